package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;

public final class LoginThirdPartModule_ProvidesThirdPartyPresenterFactory implements a_2<ThirdPartyPresenter> {

    private final LoginThirdPartModule module;
    private final javax.a.a_2<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider;

    public LoginThirdPartModule_ProvidesThirdPartyPresenterFactory(LoginThirdPartModule module, javax.a.a_2<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider) {
        assert module != null;
        this.module = module;
        assert thirdPartyModelProvider != null;
        this.thirdPartyModelProvider = thirdPartyModelProvider;
    }

    public static a_2<ThirdPartyPresenter> create(
            LoginThirdPartModule module, javax.a.a_2<ThirdPartyContract.IThirdPartyModel> thirdPartyModelProvider) {
        return new LoginThirdPartModule_ProvidesThirdPartyPresenterFactory(module, thirdPartyModelProvider);
    }

    @Override
    public ThirdPartyPresenter get() {
        return b_2.a(
                module.providesThirdPartyPresenter(thirdPartyModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
