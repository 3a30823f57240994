/*
 * Password login contract: the presenter's login receives the phone number and password directly,
 * while the view can report an error for either field, return both values and open the main
 * screen.
 */
package com.cyderix.newcar.module.user.user_login.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface UserLoginPasswordContract {

    interface Presenter extends BasePresenterListener {

        void login(String phoneNum, String passwrod);
    }

    interface View extends BaseViewListener {

        void showPhoneNumErr();

        void showPasswordErr();

        String getPassword();

        String getAccount();

        void openMainActivity();

    }
}
