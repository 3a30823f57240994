package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;

public final class LoginModule_ProvidesLoginPresenterFactory implements a_2<LoginContract.ILoginPresenter> {
    private final LoginModule module;
    private final javax.a.a_2<LoginContract.ILoginModel> loginModelProvider;

    public LoginModule_ProvidesLoginPresenterFactory(LoginModule module, javax.a.a_2<LoginContract.ILoginModel> loginModelProvider) {
        assert module != null;
        this.module = module;
        assert loginModelProvider != null;
        this.loginModelProvider = loginModelProvider;
    }

    public static a_2<LoginContract.ILoginPresenter> create(
            LoginModule module, javax.a.a_2<LoginContract.ILoginModel> loginModelProvider) {
        return new LoginModule_ProvidesLoginPresenterFactory(module, loginModelProvider);
    }

    @Override
    public LoginContract.ILoginPresenter get() {
        return b_2.a(
                module.providesLoginPresenter(loginModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
