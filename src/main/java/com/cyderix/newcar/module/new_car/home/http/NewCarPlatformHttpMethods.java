/*
 * Singleton client for the home activity data in DEFAULT mode. getObservable maps the wrapped
 * reply from NewCarPlatformService.getInfo through HttpResultFunc to NewCarPlatform, and getInfo
 * passes that stream and the caller's subscriber to the inherited toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.NewCarPlatform;

import rx.Observable;
import rx.Subscriber;

public class NewCarPlatformHttpMethods extends HttpMethods<NewCarPlatformService> {

    private static NewCarPlatformHttpMethods instance = new NewCarPlatformHttpMethods();


    private NewCarPlatformHttpMethods() {
        super(DEFAULT);
    }

    public static NewCarPlatformHttpMethods getInstance() {
        return instance;
    }


    /**
     * Mapped straight from the service call, with no getTokenObservable step.
     */
    public Observable getObservable() {
        Observable observable = service.getInfo()
                .map(new HttpMethods.HttpResultFunc<NewCarPlatform>());
        return observable;
    }

    public void getInfo(Subscriber<NewCarPlatform> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
