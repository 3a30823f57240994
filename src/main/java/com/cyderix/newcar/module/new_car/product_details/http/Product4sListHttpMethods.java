/*
 * Loads the dealer list for one car. The single instance calls Product4sListService, maps the
 * result through HttpResultFunc to Product4s, then wraps that mapped stream with
 * getTokenObservable before subscribing the caller.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;

import rx.Observable;
import rx.Subscriber;

public class Product4sListHttpMethods extends HttpMethods<Product4sListService> {

    private static Product4sListHttpMethods instance = new Product4sListHttpMethods();

    private Product4sListHttpMethods() {
        super(TOKEN);
    }

    public static Product4sListHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(int carId) {
        return getTokenObservable(service.getProduct4s(carId)
                .map(new HttpResultFunc<Product4s>()));
    }

    public void getProduct4s(Subscriber<Product4s> subscriber, int carId) {
        // A carId of 0 skips the request and leaves the subscriber without any callback.
        if (carId == 0)
            return;

        toSubscribe(getObservable(carId), subscriber);
    }
}
