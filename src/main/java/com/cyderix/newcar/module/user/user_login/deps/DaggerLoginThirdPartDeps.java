/*
 * Builds the object graph that fills a LoginThirdPartyView's injected members. build() supplies a
 * default LoginThirdPartModule when none was set, then the constructor creates, in order, a cached
 * model provider, a cached presenter provider fed by it, and the members injector that inject()
 * delegates to. With DoubleCheck around both providers, every view injected through the same
 * instance of this class shares one ThirdPartyPresenter and one model, each created on first use.
 * A separate instance builds its own pair.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;
import com.cyderix.newcar.module.user.user_login.ui.LoginThirdPartyView;
import com.cyderix.newcar.module.user.user_login.ui.LoginThirdPartyView_MembersInjector;

public  final class DaggerLoginThirdPartDeps implements LoginThirdPartDeps {

    private MembersInjector<LoginThirdPartyView> loginThirdPartyViewMembersInjector;
    private javax.inject.Provider<ThirdPartyContract.IThirdPartyModel> providesThirdPartyModelProvider;
    private javax.inject.Provider<ThirdPartyPresenter> providesThirdPartyPresenterProvider;

    private DaggerLoginThirdPartDeps(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static LoginThirdPartDeps create() {
        return builder().build();
    }


    /**
     * The presenter provider captures providesThirdPartyModelProvider when it is created, so that
     * field must already be set; reordering these assignments would pass null into the presenter
     * factory.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck calls the module at most once per provider; later get() calls return the
        // stored model.
        this.providesThirdPartyModelProvider =
                DoubleCheck.provider(
                        LoginThirdPartModule_ProvidesThirdPartyModelFactory.create(
                                builder.loginThirdPartModule));

        this.providesThirdPartyPresenterProvider =
                DoubleCheck.provider(
                        LoginThirdPartModule_ProvidesThirdPartyPresenterFactory.create(
                                builder.loginThirdPartModule, providesThirdPartyModelProvider));

        // The injector receives the presenter provider rather than a presenter, so nothing is
        // built until the first view is injected.
        this.loginThirdPartyViewMembersInjector =
                LoginThirdPartyView_MembersInjector.create(providesThirdPartyPresenterProvider);
    }

    @Override
    public void inject(LoginThirdPartyView loginThirdPartyView) {
        loginThirdPartyViewMembersInjector.injectMembers(loginThirdPartyView);
    }

    public static final class Builder {
        private LoginThirdPartModule loginThirdPartModule;

        private Builder() {
        }

        public LoginThirdPartDeps build() {
            // A missing module is not an error: build() creates a new LoginThirdPartModule, which
            // is how create() works with no arguments.
            if (loginThirdPartModule == null) {
                this.loginThirdPartModule = new LoginThirdPartModule();
            }
            return new DaggerLoginThirdPartDeps(this);
        }

        public Builder loginThirdPartModule(LoginThirdPartModule loginThirdPartModule) {
            // Explicitly passing null fails here with NullPointerException instead of selecting
            // the default module.
            this.loginThirdPartModule = Preconditions.checkNotNull(loginThirdPartModule);
            return this;
        }
    }
}
