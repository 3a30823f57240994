/*
 * Singleton wrapper that sends a brand-filter request through CalculatorChooseBrandService and
 * hands the result to a caller's subscriber. getObservable builds the Retrofit call and maps its
 * BaseHttpResult envelope through HttpResultFunc. getChooseCarInfo then passes that Observable to
 * the inherited toSubscribe.
 */
package com.cyderix.newcar.car.calculator.http;

import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class CalculatorChooseBrandHttpMethods  extends HttpMethods<CalculatorChooseBrandService>{
    private static CalculatorChooseBrandHttpMethods instance = new CalculatorChooseBrandHttpMethods();

    private CalculatorChooseBrandHttpMethods() {
        super(DEFAULT);
    }

    public static CalculatorChooseBrandHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(String type,boolean onlyOnSale) {
        return service.getChooseCarBrand
                (type,
                        onlyOnSale
                )
                .map(new HttpMethods.HttpResultFunc<CalculatorChooseCar>());

    }

    public void getChooseCarInfo(Subscriber<CalculatorChooseCar> subscriber,String type,boolean onlyOnSale) {
        // A null type skips the request entirely, so the subscriber is never subscribed and gets
        // no callback at all, not even an error.
        if(type != null)
        {

            Observable observable = getObservable(type,onlyOnSale);

            toSubscribe(observable,subscriber);

        }

    }
}
