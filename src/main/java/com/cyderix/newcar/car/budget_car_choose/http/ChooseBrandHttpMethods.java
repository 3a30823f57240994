/*
 * Singleton that sends the brand-selection request through ChooseBrandService. It delivers the
 * mapped ChooseCar to the caller's subscriber through the inherited toSubscribe.
 */
package com.cyderix.newcar.car.budget_car_choose.http;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class ChooseBrandHttpMethods extends HttpMethods<ChooseBrandService> {

    private static ChooseBrandHttpMethods instance = new ChooseBrandHttpMethods();

    private ChooseBrandHttpMethods() {
        super(DEFAULT);
    }

    public static ChooseBrandHttpMethods getInstance() {
        return instance;
    }

    /**
     * 预算选车的品牌信息
     * @param subscriber
     */
    public void getChooseCarInfo(Subscriber<ChooseCar> subscriber, String type, boolean onlyOnSale) {
        // A null type sends no request, so the subscriber gets no callback from this call.
        if (type != null) {
            Observable observable = getObservable(type, onlyOnSale);
            toSubscribe(observable, subscriber);
        }
    }

    /**
     * Builds the POST observable and applies HttpResultFunc to its BaseHttpResult wrapper, without
     * subscribing to it.
     */
    public Observable getObservable(String type, boolean onlyOnSale) {
        return service.getChooseCarBrand(type, onlyOnSale)
                .map(new HttpResultFunc<ChooseCar>());
    }
}
