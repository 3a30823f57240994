/*
 * Checks a verification code for a phone number through one shared instance. retrievePassword
 * rejects empty input. getObservable encrypts the number and posts it with the code. The reply is
 * unwrapped to a User before the subscriber receives it.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;

public class RetrievePasswordHttpMethods extends HttpMethods<RetrievePasswordService> {

    private static RetrievePasswordHttpMethods instance = new RetrievePasswordHttpMethods();

    private RetrievePasswordHttpMethods() {
        super(DEFAULT);
    }

    public static RetrievePasswordHttpMethods getInstance(){
        return instance;
    }

    public Observable getObservable(String phoneNum, String validateCode){
        phoneNum = AESUtil.encode(phoneNum);
        return service.retrievePassword(phoneNum,validateCode).map(new HttpResultFunc<User>());
    }

    public void retrievePassword(Subscriber<User> subscriber, String phoneNum, String validateCode){
        // If Utils.isStringNull flags either value, the method returns silently and the subscriber
        // gets no callback.
        if(Utils.isStringNull(phoneNum) || Utils.isStringNull(validateCode)) return;
        toSubscribe(getObservable(phoneNum,validateCode),subscriber);
    }

}
