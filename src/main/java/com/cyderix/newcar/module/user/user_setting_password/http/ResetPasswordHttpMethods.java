/*
 * Submits a new password for a mobile number through one shared instance built with the TOKEN
 * configuration. The three-argument path encrypts the mobile and posts the password, the mobile
 * and the third value as the code field. The five-argument path first fetches a token with the
 * account and password. It then chains into the same request, so the reset runs only after the
 * token request emits.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ResetPasswordHttpMethods extends HttpMethods<ResetPasswordService> {

    private static ResetPasswordHttpMethods instance = new ResetPasswordHttpMethods();

    private ResetPasswordHttpMethods() {
        super(TOKEN);
    }

    public static ResetPasswordHttpMethods getInstance(){
        return instance;
    }

    public Observable getObservable(final String newPassword,String phoneNum,String userId){
        // When Utils.isStringNull flags the mobile, it is sent without encryption.
        if(!Utils.isStringNull(phoneNum))
            phoneNum = AESUtil.encode(phoneNum);
        // userId fills the service's code parameter, so the server receives it as the verification
        // code.
        return service.login(newPassword,phoneNum,userId).map(new HttpResultFunc<User>());
    }

    public Observable getTokenObservable(final String newPassword, String account, String password, final String mobile, final String code){
        return TokenHttpMethods.getInstance().getObservable(account,password).flatMap(new Func1<Token, Observable<User>>() {
            @Override
            public Observable<User> call(Token token) {
                // The token value itself is not used; mobile and code become the phone number and
                // code of the reset.
                return getObservable(newPassword,mobile,code);
            }
        });
    }

    public void login(Subscriber<User> subscriber, String newPassword,String phoneNum,String userId){
        // Empty input returns silently; the subscriber gets no callback.
        if(Utils.isStringNull(newPassword) || Utils.isStringNull(phoneNum) || Utils.isStringNull(userId)) return;
        toSubscribe(getObservable(newPassword,phoneNum,userId),subscriber);
    }

    public void login(Subscriber<User> subscriber,String newPassword,String account,String password,String mobile,String code){
        // Only the account and the new password are checked here; the password, mobile and code
        // may still be empty.
        if(Utils.isStringNull(account) || Utils.isStringNull(newPassword)) return;
        toSubscribe(getTokenObservable(newPassword,account,password,mobile,code),subscriber);
    }
}
