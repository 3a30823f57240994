/*
 * Loads the car list for a series without a product filter. The single instance sends serialId and
 * the on-sale flag through ProductAgenceListService, maps the result to ProductAgence inside
 * getTokenObservable, and subscribes the caller.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

import rx.Observable;
import rx.Subscriber;

public class ProductAgenceListHttpMethods extends HttpMethods<ProductAgenceListService> {

    private static ProductAgenceListHttpMethods instance = new ProductAgenceListHttpMethods();
    private ProductAgenceListHttpMethods() {
        super(TOKEN);
    }

    public static ProductAgenceListHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(int serialId, boolean onsaleOnly) {
        return getTokenObservable(service.getProductAgence(serialId, onsaleOnly)
                .map(new HttpResultFunc<ProductAgence>()));
    }

    public void getProductAgence(Subscriber<ProductAgence> subscriber, int serialId, boolean onlySaleOnly) {
        // A serialId of 0 returns before any request, so the subscriber never receives a callback.
        if (serialId == 0)
            return;

        toSubscribe(getObservable(serialId, onlySaleOnly), subscriber);
    }
}
