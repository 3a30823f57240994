package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;

public final class LoginModule_ProvidesLoginModelFactory implements a_2<LoginContract.ILoginModel> {
    private final LoginModule module;

    public LoginModule_ProvidesLoginModelFactory(LoginModule module) {
        assert module != null;
        this.module = module;
    }

    public static a_2<LoginContract.ILoginModel> create(LoginModule module) {
        return new LoginModule_ProvidesLoginModelFactory(module);
    }

    @Override
    public LoginContract.ILoginModel get() {
        return b_2.a(
                module.providesLoginModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
