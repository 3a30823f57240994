/*
 * Loads brand picker data through the shared HttpMethods base in DEFAULT mode. getCarInfo passes
 * type straight to getObservable, which calls QuotationCarBrandService and maps the reply through
 * HttpResultFunc typed to QuotationCarBrand. toSubscribe then starts the request for a subscriber
 * declared as ChooseCar.
 */
package com.cyderix.newcar.car.search_and_user_choose.http;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class QuotationCarBrandHttpMethods extends HttpMethods<QuotationCarBrandService>{

    private static QuotationCarBrandHttpMethods instance = new QuotationCarBrandHttpMethods();

    private QuotationCarBrandHttpMethods() {
        super(DEFAULT);
    }

    public static QuotationCarBrandHttpMethods getInstance() {
        return instance;
    }

    /**
     * Unlike the other request classes, this has no guard, so a null or empty type is still sent.
     */
    public void getCarInfo(Subscriber<ChooseCar> subscriber , String type){
        toSubscribe(getObservable(type), subscriber);
    }

    public Observable getObservable(String type){
        // Returns a raw Observable, so the QuotationCarBrand result reaches the ChooseCar
        // subscriber without a compile-time type check.
        return service.getCarBrand(type).map(new HttpResultFunc<QuotationCarBrand>());
    }
}
