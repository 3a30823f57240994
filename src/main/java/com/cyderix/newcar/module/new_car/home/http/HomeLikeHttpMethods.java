/*
 * Fetches the home recommended-car data through one instance built ahead of use. getObservable
 * maps the wrapped reply from HomeLikeService.getInfo to HomeLike with HttpResultFunc, and getInfo
 * hands that stream and the caller's subscriber to toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;

import rx.Observable;
import rx.Subscriber;

public class HomeLikeHttpMethods extends HttpMethods<HomeLikeService> {

    private static HomeLikeHttpMethods instance = new HomeLikeHttpMethods();


    /**
     * DEFAULT is passed up to HttpMethods, and unlike the TOKEN classes, getObservable here does
     * not go through getTokenObservable.
     */
    private HomeLikeHttpMethods() {
        super(DEFAULT);
    }

    public static HomeLikeHttpMethods getInstance() {
        return instance;
    }


    public Observable getObservable() {
        Observable observable = service.getInfo()
                .map(new HttpMethods.HttpResultFunc<HomeLike>());
        return observable;
    }

    public void getInfo(Subscriber<HomeLike> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
