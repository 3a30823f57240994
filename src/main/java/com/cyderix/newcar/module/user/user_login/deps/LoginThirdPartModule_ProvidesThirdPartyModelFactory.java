/*
 * Wraps LoginThirdPartModule.providesThirdPartyModel as a provider; each get() calls the module
 * again and holds no result, leaving caching to a DoubleCheck or other wrapper around it.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;

public final class LoginThirdPartModule_ProvidesThirdPartyModelFactory implements Factory<ThirdPartyContract.IThirdPartyModel> {

    private final LoginThirdPartModule module;

    public LoginThirdPartModule_ProvidesThirdPartyModelFactory(LoginThirdPartModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ThirdPartyContract.IThirdPartyModel> create(LoginThirdPartModule module) {
        return new LoginThirdPartModule_ProvidesThirdPartyModelFactory(module);
    }

    @Override
    public ThirdPartyContract.IThirdPartyModel get() {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so a null model never reaches the presenter factory.
        return Preconditions.checkNotNull(
                module.providesThirdPartyModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
