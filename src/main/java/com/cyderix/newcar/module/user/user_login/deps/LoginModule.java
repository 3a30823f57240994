/*
 * Supplies the login objects: models are created fresh on each call, and each presenter is built
 * from the view given to the constructor plus the model passed in.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;
import com.cyderix.newcar.module.user.user_login.model.LoginModel;
import com.cyderix.newcar.module.user.user_login.presenter.LoginPresenter;

public class LoginModule {

    /**
     * Stored as given, null included; every presenter this module creates receives this same view.
     */
    private LoginContract.ILoginView loginView;
    public LoginModule(LoginContract.ILoginView loginView) {
        this.loginView=loginView;
    }

    public LoginContract.ILoginModel providesLoginModel(){
        return new LoginModel();
    }

    public LoginContract.ILoginPresenter providesLoginPresenter(LoginContract.ILoginModel model) {
        return new LoginPresenter(loginView,model);
    }
}
