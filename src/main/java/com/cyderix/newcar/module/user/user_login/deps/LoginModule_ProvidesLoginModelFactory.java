/*
 * Wraps LoginModule.providesLoginModel as a provider; each get() calls the module again, so
 * without outside caching every call yields a new LoginModel.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;

public final class LoginModule_ProvidesLoginModelFactory implements Factory<LoginContract.ILoginModel> {
    private final LoginModule module;

    public LoginModule_ProvidesLoginModelFactory(LoginModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<LoginContract.ILoginModel> create(LoginModule module) {
        return new LoginModule_ProvidesLoginModelFactory(module);
    }

    @Override
    public LoginContract.ILoginModel get() {
        // A null result from the module is turned into a NullPointerException carrying this
        // message instead of being returned.
        return Preconditions.checkNotNull(
                module.providesLoginModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
