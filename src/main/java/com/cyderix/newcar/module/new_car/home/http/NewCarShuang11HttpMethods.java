/*
 * Singleton client in DEFAULT mode for Shuang11Info. getObservable maps the wrapped reply from
 * NewCarShuang11Service.getShuang11Info through HttpResultFunc, and getShuang11Info passes the
 * stream and the caller's subscriber to the inherited toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.Shuang11Info;

import rx.Observable;
import rx.Subscriber;

public class NewCarShuang11HttpMethods extends HttpMethods<NewCarShuang11Service> {


    /**
     * Built once when the class loads; getInstance always returns this same object.
     */
    private static NewCarShuang11HttpMethods instance = new NewCarShuang11HttpMethods();


    private NewCarShuang11HttpMethods() {
        super(DEFAULT);
    }

    public static NewCarShuang11HttpMethods getInstance() {
        return instance;
    }


    public Observable getObservable() {
        Observable observable = service.getShuang11Info()
                .map(new HttpMethods.HttpResultFunc<Shuang11Info>());
        return observable;
    }

    public void getShuang11Info(Subscriber<Shuang11Info> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
