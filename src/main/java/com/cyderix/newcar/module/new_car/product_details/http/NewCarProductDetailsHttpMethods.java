/*
 * Requests new-car product details. The single instance builds the detail call from
 * NewCarProductDetailsService, wraps it with getTokenObservable, maps the result through
 * HttpResultFunc, and subscribes the caller via toSubscribe.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.Product;

import rx.Observable;
import rx.Subscriber;

public class NewCarProductDetailsHttpMethods extends HttpMethods<NewCarProductDetailsService> {

    private static NewCarProductDetailsHttpMethods instance = new NewCarProductDetailsHttpMethods();

    private NewCarProductDetailsHttpMethods() {
        super(TOKEN);
    }

    public static NewCarProductDetailsHttpMethods getInstance() {
        return instance;
    }

    /**
     * The map is applied to the stream that getTokenObservable returns, not inside it, and all six
     * inputs are passed through unchanged.
     */
    public Observable getObservable(int carId, int productId, double carPrice, int dealerId, String citySpell, String source) {
        return getTokenObservable(service.getNewCarDetails(carId, productId, carPrice, dealerId, citySpell, source))
                .map(new HttpResultFunc<NewCarProductDetails>());
    }

    public void getNewCarProductDetails(Subscriber<Product> subscriber, int carId, int productId, double carPrice, int dealerId, String citySpell, String source) {
        // A carId of 0 returns without subscribing, so the subscriber receives no onNext, onError
        // or onCompleted, and any loading state it shows must be cleared by the caller.
        if (carId == 0)
            return;

        toSubscribe(getObservable(carId, productId, carPrice, dealerId, citySpell, source), subscriber);
    }
}
