/*
 * Login contract for verification-code and password login. The model builds Observables from a
 * LoginInfo and a phone number, the presenter's methods take no arguments, and the view supplies
 * the entered values and reports errors per field.
 */
package com.cyderix.newcar.module.user.user_login.contract;

import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.network.IRxLifecycle;

import rx.Observable;

/**
 * Describe:登录contract
 */

public interface LoginContract {

    interface ILoginModel{

        /**
         * 验证码登录，传递登陆信息
         */
        Observable LoginForSms(LoginInfo loginInfo);

        /**
         * 密码登录，传递登录信息
         */
        Observable LoginForPwd(LoginInfo loginInfo);

        /**
         * 获取登录需要的基本参数
         */
        Observable getObservable(String pageName, String isv);

        /**
         * 获取验证码
         */
        Observable getValidate(String phoneNum);




    }

    /**
     * None of these methods takes input, while the view below exposes getters for the account,
     * password, phone and code.
     */
    interface ILoginPresenter{
        /**
         * 获取验证码
         */
        void getValidateCode();

        /**
         * 密码登录
         */
        void loginForPwd();

        /**
         * 验证码登录
         */
        void loginForSms();
    }
    /**
     * This view extends IRxLifecycle, not the BaseViewListener used by the other contracts.
     */
    interface ILoginView extends IRxLifecycle{

        void showPhoneNumErr();

        void showPasswordErr();

        void showValidateCodeErr();

        /**
         * Phone numbers have two getters, getPasswordTel and getAccount, and there are two
         * separate error-image methods below.
         */
        String getPasswordTel();

        String getAccount();

        String getPassword();

        String getVerificationCode();

        void openMainActivity();

        void showPasswordTelErrorImage();

        void showTelErrImage();


    }
}
