/*
 * Eager singleton for the tool-list configuration: getObservable builds a fresh request and maps
 * its BaseHttpResult through HttpResultFunc, and getUserToolsInfo hands it to toSubscribe.
 */
package com.cyderix.newcar.module.user.user_mine_home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class NewUserToolsHttpMethods extends HttpMethods<NewUserToolsService> {
    private static NewUserToolsHttpMethods instance;

    static {
        instance = new NewUserToolsHttpMethods();
    }

    protected NewUserToolsHttpMethods() {
        // Passes DEFAULT rather than TOKEN to the base class. Unlike the user-center call, the
        // request is not wrapped in getTokenObservable.
        super(DEFAULT);
    }

    public static NewUserToolsHttpMethods getInstance() {

        return instance;
    }

    public Observable getObservable() {
        return service.getUserToolsInfo()
                .map(new HttpResultFunc<List<UserTools>>());
    }

    public void getUserToolsInfo(Subscriber<Object> subscriber) {

        toSubscribe(getObservable(), subscriber);
    }

}
