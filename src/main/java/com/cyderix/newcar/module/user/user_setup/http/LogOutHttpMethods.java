/*
 * Sends the logout request. getObservable calls LogOutService.logOut, maps its BaseHttpResult
 * through HttpResultFunc and wraps the result with getTokenObservable. logOut subscribes the
 * caller through toSubscribe. One instance, created with the class and built with TOKEN, serves
 * every caller.
 */
package com.cyderix.newcar.module.user.user_setup.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import rx.Observable;
import rx.Subscriber;

public class LogOutHttpMethods extends HttpMethods<LogOutService> {

    private static LogOutHttpMethods instance = new LogOutHttpMethods();

    private LogOutHttpMethods() {
        super(TOKEN);
    }

    /**
     * 获取单例
     */
    public static LogOutHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable() {
        return getTokenObservable(service.logOut()
                .map(new HttpMethods.HttpResultFunc<Object>()));
    }

    /**
     * Has no guard, unlike the version check, so each call sends a request.
     */
    public void logOut(Subscriber<User> subscriber) {
        toSubscribe(getObservable(), subscriber);
    }
}
