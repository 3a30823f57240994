/*
 * Eagerly created singleton that fetches the home dynamic list. getObservable posts the tagIds
 * string through the service and maps the wrapped result with HttpResultFunc, and getInfo passes
 * that Observable with the caller's Subscriber to toSubscribe. The constructor is private, so
 * getInstance is the only way in.
 */
package com.cyderix.newcar.module.main.main_splash.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HomeDynamicHttpMethods extends HttpMethods<HomeDynamicService> {

    private HomeDynamicHttpMethods() {
        super(DEFAULT);
    }

    private static HomeDynamicHttpMethods instance = new HomeDynamicHttpMethods();

    public static HomeDynamicHttpMethods getInstance() {
        return instance;
    }

    public void getInfo(Subscriber<List<HomeDynamic>> subscriber, String tagIds) {
        Observable observable = getObservable(tagIds);
        toSubscribe(observable, subscriber);
    }

    public Observable getObservable(String tagIds) {
        Observable retrunObservable = service.getInfo(tagIds)
                .map(new HttpResultFunc<>());
        return retrunObservable;
    }

}
