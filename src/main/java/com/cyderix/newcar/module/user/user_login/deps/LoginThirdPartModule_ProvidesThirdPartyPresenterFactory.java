/*
 * Wraps LoginThirdPartModule.providesThirdPartyPresenter as a provider: each get() pulls a model
 * from thirdPartyModelProvider, then has the module build a ThirdPartyPresenter from it. The
 * factory holds no result, so each call builds a new presenter unless it is wrapped in a caching
 * provider.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;

public final class LoginThirdPartModule_ProvidesThirdPartyPresenterFactory implements Factory<ThirdPartyPresenter> {

    private final LoginThirdPartModule module;
    private final javax.inject.Provider<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider;

    /**
     * The asserts run only with assertions enabled; with them off, a null argument is stored and
     * fails later on get().
     */
    public LoginThirdPartModule_ProvidesThirdPartyPresenterFactory(LoginThirdPartModule module, javax.inject.Provider<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider) {
        assert module != null;
        this.module = module;
        assert thirdPartyModelProvider != null;
        this.thirdPartyModelProvider = thirdPartyModelProvider;
    }

    public static Factory<ThirdPartyPresenter> create(
            LoginThirdPartModule module, javax.inject.Provider<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider) {
        return new LoginThirdPartModule_ProvidesThirdPartyPresenterFactory(module, thirdPartyModelProvider);
    }

    @Override
    public ThirdPartyPresenter get() {
        // A new model request is made on each call; a caching model provider makes successive
        // presenters share one model, a plain one gives each its own.
        return Preconditions.checkNotNull(
                module.providesThirdPartyPresenter(thirdPartyModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
