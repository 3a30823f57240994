/*
 * Logs in with an account and password through one shared instance. login skips empty input.
 * getObservable encrypts the account and posts it with the password unchanged. The reply is
 * unwrapped to a User before subscribing.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UserLoginPasswordHttpMethods extends HttpMethods<UserLoginPasswordService> {

    private static UserLoginPasswordHttpMethods instance = new UserLoginPasswordHttpMethods();

    private UserLoginPasswordHttpMethods() {
        super(DEFAULT);
    }

    public static UserLoginPasswordHttpMethods getInstance(){
        return instance;
    }

    public Observable getObservable(String account, String password){
        account = AESUtil.encode(account);
        return service.login(account,password).map(new HttpResultFunc<User>());
    }

    public void login(Subscriber<List<User>> subscriber,String account, String password){
        // If Utils.isStringNull flags the account or the password, the method returns without a
        // request or a callback.
        if(Utils.isStringNull(account) || Utils.isStringNull(password)) return;
        toSubscribe(getObservable(account,password),subscriber);
    }
}
