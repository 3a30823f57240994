package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;

public final class LoginThirdPartModule_ProvidesThirdPartyModelFactory implements a_2<ThirdPartyContract.IThirdPartyModel> {

    private final LoginThirdPartModule module;

    public LoginThirdPartModule_ProvidesThirdPartyModelFactory(LoginThirdPartModule module) {
        assert module != null;
        this.module = module;
    }

    public static a_2<ThirdPartyContract.IThirdPartyModel> create(LoginThirdPartModule module) {
        return new LoginThirdPartModule_ProvidesThirdPartyModelFactory(module);
    }

    @Override
    public ThirdPartyContract.IThirdPartyModel get() {
        return b_2.a(
                module.providesThirdPartyModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
