/*
 * Declares the view and presenter contract for a password reset: the view supplies the new
 * password, reports errors and can open the main screen, while the presenter submits the reset.
 */
package com.cyderix.newcar.module.user.user_setting_password.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface ResetPasswordContract {

    interface View extends BaseViewListener{

        String getNewPassword();

        void openMainActivity();

        void errMsg(String msg);
    }

    interface Presenter extends BasePresenterListener{

        void resetPassword(String newPassword, String mobile, String userId);
    }

}
