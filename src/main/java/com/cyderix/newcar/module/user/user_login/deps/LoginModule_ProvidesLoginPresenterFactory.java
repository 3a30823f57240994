/*
 * Wraps LoginModule.providesLoginPresenter as a provider: each get() takes a model from
 * loginModelProvider and passes it to the module, which pairs it with the view stored in the
 * module.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginContract.ILoginPresenter> {
    private final LoginModule module;
    private final javax.inject.Provider<LoginContract.ILoginModel> loginModelProvider;

    /**
     * Both asserts run only with assertions enabled; otherwise a null module or provider shows up
     * as a NullPointerException on the first get().
     */
    public LoginModule_ProvidesLoginPresenterFactory(LoginModule module, javax.inject.Provider<LoginContract.ILoginModel> loginModelProvider) {
        assert module != null;
        this.module = module;
        assert loginModelProvider != null;
        this.loginModelProvider = loginModelProvider;
    }

    public static Factory<LoginContract.ILoginPresenter> create(
            LoginModule module, javax.inject.Provider<LoginContract.ILoginModel> loginModelProvider) {
        return new LoginModule_ProvidesLoginPresenterFactory(module, loginModelProvider);
    }

    @Override
    public LoginContract.ILoginPresenter get() {
        // The model provider is queried on every call, so each presenter shares a model only if
        // that provider caches, for example through DoubleCheck.
        return Preconditions.checkNotNull(
                module.providesLoginPresenter(loginModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
