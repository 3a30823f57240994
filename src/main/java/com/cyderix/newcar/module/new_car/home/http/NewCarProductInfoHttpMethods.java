/*
 * Loads the home hot-car data in TOKEN mode through one shared instance. getObservable wraps the
 * service request with the inherited getTokenObservable, then maps the wrapped reply through
 * HttpResultFunc to NewCarProductInfo. getProductInfo subscribes the caller with toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取首页热卖车型信息
 */

public class NewCarProductInfoHttpMethods extends HttpMethods<NewCarProductInfoService> {

    private static NewCarProductInfoHttpMethods instance = new NewCarProductInfoHttpMethods();


    /**
     * TOKEN is passed up to HttpMethods, matching the getTokenObservable wrap used in
     * getObservable.
     */
    private NewCarProductInfoHttpMethods() {
        super(TOKEN);
    }

    public static NewCarProductInfoHttpMethods getInstance() {
        return instance;
    }


    public Observable getObservable() {
        Observable observable = getTokenObservable(service.getProductInfo())
                .map(new HttpMethods.HttpResultFunc<NewCarProductInfo>());
        return observable;
    }

    public void getProductInfo(Subscriber<NewCarProductInfo> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
