/*
 * Binds a phone number to a third-party login through one shared instance. login checks the inputs
 * and subscribes. getObservable encrypts the number and posts it with the code, third-party type
 * and open id. The reply is unwrapped to a User before the subscriber receives it.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;

public class AddPhoneNumHttpMethods extends HttpMethods<AddPhoneNumService> {

    private static AddPhoneNumHttpMethods instance = new AddPhoneNumHttpMethods();

    private AddPhoneNumHttpMethods() {
        super(DEFAULT);
    }

    public static AddPhoneNumHttpMethods getInstance(){
        return instance;
    }

    /**
     * The number is encrypted here, so callers pass it in plain form.
     */
    public Observable getObservable(String phoneNum, String validateCode, int thirdType, String openId){
        phoneNum = AESUtil.encode(phoneNum);
        return service.login(phoneNum,validateCode,thirdType,openId).map(new HttpResultFunc<User>());
    }

    public void login(Subscriber<User> subscriber, String phoneNum, String validateCode, int thirdType, String openId){
        // If Utils.isStringNull flags the number, code or open id, the method returns without a
        // request and the subscriber gets no callback; thirdType is not checked.
        if(Utils.isStringNull(phoneNum) || Utils.isStringNull(phoneNum) || Utils.isStringNull(validateCode) || Utils.isStringNull(openId)) return;
        toSubscribe(getObservable(phoneNum,validateCode,thirdType,openId),subscriber);
    }

}
