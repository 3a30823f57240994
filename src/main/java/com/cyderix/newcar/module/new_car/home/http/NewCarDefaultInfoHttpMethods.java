/*
 * Shared singleton that loads NewCarDefaultInfo in TOKEN mode. getObservable first passes the
 * service request through the inherited getTokenObservable and only then maps the wrapped reply
 * through HttpResultFunc. getDefaultInfo hands the result, with the caller's subscriber, to
 * toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.NewCarDefaultInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取默认信息的方法实现
 */

public class NewCarDefaultInfoHttpMethods extends HttpMethods<NewCarDefaultInfoService> {

    private static NewCarDefaultInfoHttpMethods instance = new NewCarDefaultInfoHttpMethods();


    private NewCarDefaultInfoHttpMethods() {
        super(TOKEN);
    }

    public static NewCarDefaultInfoHttpMethods getInstance() {
        return instance;
    }


    /**
     * The token wrap comes before map, so the unwrapping runs on whatever getTokenObservable
     * emits.
     */
    public Observable getObservable() {
        Observable observable = getTokenObservable(service.getDefaultInfo())
                .map(new HttpMethods.HttpResultFunc<NewCarDefaultInfo>());
        return observable;
    }

    public void getDefaultInfo(Subscriber<NewCarDefaultInfo> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
