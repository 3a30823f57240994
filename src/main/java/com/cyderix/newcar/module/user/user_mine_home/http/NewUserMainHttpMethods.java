/*
 * Eager singleton for the user-center request: the static block creates the one instance,
 * getObservable builds the call, and getUserCenterInfo subscribes the given subscriber to it
 * through the base class's toSubscribe.
 */
package com.cyderix.newcar.module.user.user_mine_home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;

import rx.Observable;
import rx.Subscriber;

public class NewUserMainHttpMethods extends HttpMethods<NewUserMainService> {
    private static NewUserMainHttpMethods instance;

    static {
        instance = new NewUserMainHttpMethods();
    }

    protected NewUserMainHttpMethods() {
        super(TOKEN);
    }

    public static NewUserMainHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable() {
        // The service call goes through getTokenObservable, and HttpResultFunc<UserCenter> then
        // maps its BaseHttpResult.
        return getTokenObservable(service.getUserCenterInfo())
                .map(new HttpResultFunc<UserCenter>());
    }

    public void getUserCenterInfo(Subscriber<UserCenter> subscriber) {

        toSubscribe(getObservable(), subscriber);
    }

}
