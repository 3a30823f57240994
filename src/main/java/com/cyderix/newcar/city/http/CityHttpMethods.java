/*
 * Singleton HTTP wrapper for the city endpoint, built on the shared HttpMethods base with its
 * DEFAULT setting and the CityService interface.
 */
package com.cyderix.newcar.city.http;

import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.main.http.HttpMethods;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CityHttpMethods extends HttpMethods<CityService> {
    // 单例化 CityHttpMethods
    private static CityHttpMethods instance = new CityHttpMethods();


    private CityHttpMethods() {
        super(DEFAULT);
    }


    public static CityHttpMethods getInstance() {
        return instance;
    }


    public void getCity(Subscriber<List<CityList>> subscriber) {
        toSubscribe(getObservable(), subscriber);
    }


    /**
     * Unwraps the BaseHttpResult envelope with HttpResultFunc, leaving just the list of city
     * groups; getCity passes this stream to toSubscribe.
     */
    public Observable getObservable() {
        return service.getCity()
                .map(new HttpMethods.HttpResultFunc<List<CityList>>());
    }

}
