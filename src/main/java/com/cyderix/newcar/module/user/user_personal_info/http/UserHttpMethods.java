/*
 * Fetches profile data from /api/user/getinfo. getObservable wraps the UserService call with
 * getTokenObservable and maps it through HttpResultFunc, and getUserInfo subscribes the caller's
 * Subscriber<User> to that chain. The single instance is built eagerly when the class loads.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import rx.Observable;
import rx.Subscriber;

public class UserHttpMethods extends HttpMethods<UserService> {
    private static UserHttpMethods instance = new UserHttpMethods();

    public static UserHttpMethods getInstance() {
        return instance;
    }

    protected UserHttpMethods() {
        super(TOKEN);
    }

    public Observable getObservable() {
        return getTokenObservable(service.getUserInfo()).map(new HttpResultFunc());
    }

    public void getUserInfo(Subscriber<User> subscriber) {
        toSubscribe(getObservable(), subscriber);
    }
}
