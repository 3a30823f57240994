/*
 * Singleton wrapper that posts a serial id through CarService and subscribes the caller to the
 * response. getObservable maps the BaseHttpResult envelope through HttpResultFunc, and getCarInfo
 * passes the resulting raw Observable to the inherited toSubscribe.
 */
package com.cyderix.newcar.car.calculator.http;

import com.google.android.gms.analytics.ecommerce.Product;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class CarHttpMethods  extends HttpMethods<CarService> {
    private static CarHttpMethods instance = new CarHttpMethods();

    private CarHttpMethods() {
        super(DEFAULT);
    }

    public static CarHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(int serialId) {
        return service.getCarInfo(
                serialId
        )
                .map(new HttpResultFunc<>());

    }

    public void getCarInfo(Subscriber<Product> subscriber,int serialId) {

        Observable observable = getObservable(serialId);

            toSubscribe(observable,subscriber);


    }
}
