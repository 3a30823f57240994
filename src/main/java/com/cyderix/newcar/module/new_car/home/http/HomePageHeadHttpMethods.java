/*
 * Fetches the home banner data. getObservable maps the wrapped reply from
 * HomePageHeadService.getInfo through HttpResultFunc to HomePageHeadImg, and getInfo subscribes
 * the caller through the inherited toSubscribe. One instance is built when the class loads and is
 * shared through getInstance.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;

import rx.Observable;
import rx.Subscriber;

/**
 * 这个是请求首页轮播图的类
 */

public class HomePageHeadHttpMethods extends HttpMethods<HomePageHeadService> {

    private static HomePageHeadHttpMethods instance = new HomePageHeadHttpMethods();


    private HomePageHeadHttpMethods() {
        super(DEFAULT);
    }

    public static HomePageHeadHttpMethods getInstance() {
        return instance;
    }


    public Observable getObservable() {
        Observable observable = service.getInfo()
                .map(new HttpMethods.HttpResultFunc<HomePageHeadImg>());
        return observable;
    }

    /**
     * Each call builds a new stream from getObservable rather than reusing an earlier one.
     */
    public void getInfo(Subscriber<HomePageHeadImg> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
