/*
 * Singleton client for home brand data in DEFAULT mode. getObservable takes
 * HomeConditionService.getInfo and maps the wrapped reply through HttpResultFunc to HomeCondition,
 * while getInfo subscribes the caller through the inherited toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;

import rx.Observable;
import rx.Subscriber;

public class HomeConditionHttpMethods extends HttpMethods<HomeConditionService> {

    private static HomeConditionHttpMethods instance = new HomeConditionHttpMethods();


    private HomeConditionHttpMethods() {
        super(DEFAULT);
    }

    public static HomeConditionHttpMethods getInstance() {
        return instance;
    }


    /**
     * Returned as a raw type, so callers that subscribe directly must cast each item to
     * HomeCondition themselves.
     */
    public Observable getObservable() {
        Observable observable = service.getInfo()
                .map(new HttpMethods.HttpResultFunc<HomeCondition>());
        return observable;
    }

    public void getInfo(Subscriber<HomeCondition> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
