/*
 * Supplies the third-party login objects: a new LoginThirdPartyModel per call, and a new
 * ThirdPartyPresenter wrapped around whatever model is passed in.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.model.LoginThirdPartyModel;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;

public class LoginThirdPartModule {
    public ThirdPartyContract.IThirdPartyModel providesThirdPartyModel(){
        return new LoginThirdPartyModel();
    }

    /**
     * The module keeps no state, so the presenter depends only on the model argument; sharing
     * comes from the caller's provider.
     */
    public ThirdPartyPresenter providesThirdPartyPresenter(ThirdPartyContract.IThirdPartyModel model) {
        return new ThirdPartyPresenter(model);
    }
}
