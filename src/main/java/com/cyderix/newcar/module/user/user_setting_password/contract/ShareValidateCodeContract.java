/*
 * Declares the view and presenter contract for the verification-code screen. The view supplies the
 * account and code, shows a code error, or moves to the reset or main screen. The presenter
 * requests codes, checks them, or binds a phone number to a third-party login.
 */
package com.cyderix.newcar.module.user.user_setting_password.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface ShareValidateCodeContract {

    interface View extends BaseViewListener{

        String getAccount();

        String getVerificationCode();

        void showValidateCodeErr();

        void openResetPasswordActivity();

        void openMainActivity();
    }

    interface Presenter extends BasePresenterListener{
        void retrievePassword(String account, String code);

        void getValidateCode(String account);

        /**
         * 第三方登录关联手机号
         * @param mobile
         * @param code
         * @param thirdType
         * @param openId
         */
        void addPhoneNum(String mobile,String code,int thirdType,String openId);
    }

}
