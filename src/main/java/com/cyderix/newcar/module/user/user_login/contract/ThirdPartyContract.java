/*
 * Third-party login contract. The presenter's login takes an int type and an openId. The model
 * returns one Observable from a name and openId and another from a ThirdLoginInfo. The view opens
 * either the main screen or a screen for adding a phone number.
 */
package com.cyderix.newcar.module.user.user_login.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_login.data.ThirdLoginInfo;

import rx.Observable;

/**
 * Describe:第三方登陆的Contract
 */

public interface ThirdPartyContract {

    interface IThirdPartyModel{
        Observable getObservable(String name, String openId);

        Observable thirdLogin(ThirdLoginInfo thirdLoginInfo);

    }

    interface View extends BaseViewListener {

        void openMainActivity();

        void openAddPhoneNumActivity();

    }

    interface Presenter extends BasePresenterListener {

        void login(int type, String openId);
    }
}
