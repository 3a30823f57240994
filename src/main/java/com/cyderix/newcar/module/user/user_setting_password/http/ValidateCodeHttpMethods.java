/*
 * Requests a verification code for an account through one shared instance. The account is
 * encrypted before posting, and the reply is unwrapped as an untyped Object.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.AESUtil;

import rx.Observable;
import rx.Subscriber;

public class ValidateCodeHttpMethods extends HttpMethods<ValidateCodeService> {

    private static ValidateCodeHttpMethods instance = new ValidateCodeHttpMethods();

    protected ValidateCodeHttpMethods() {
        super(DEFAULT);
    }

    public static ValidateCodeHttpMethods getInstance(){
        return instance;
    }

    public Observable getObservable(String account){
        account = AESUtil.encode(account);
        return service.getValidateCode(account).map(new HttpResultFunc<Object>());
    }

    public void getValidateCode(Subscriber<Object> subscriber, String account){
        // No empty-input check runs here, so every call issues a request.
        toSubscribe(getObservable(account),subscriber);
    }

}
