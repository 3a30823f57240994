/*
 * Requests the secondary detail data for a new-car product through NewCarProductDetailsSubService.
 * It uses the same flow as the main detail request (a single instance, a token-wrapped call and
 * HttpResultFunc mapping) with the same six inputs.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;

import rx.Observable;
import rx.Subscriber;

public class NewCarProductDetailsSubHttpMethods extends HttpMethods<NewCarProductDetailsSubService> {

    private static NewCarProductDetailsSubHttpMethods instance = new NewCarProductDetailsSubHttpMethods();
    private NewCarProductDetailsSubHttpMethods() {
        super(TOKEN);
    }

    public static NewCarProductDetailsSubHttpMethods getInstance() {
        return instance;
    }

    /**
     * Token wrapping is applied to the service call before mapping, so the mapping works on the
     * stream getTokenObservable returns.
     */
    public Observable getObservable(int carId, int productId, double carPrice, int dealerId, String citySpell, String source) {
        return getTokenObservable(service.getNewCarDetailsSub(carId, productId, carPrice, dealerId, citySpell, source))
                .map(new HttpResultFunc<NewCarProductSubDetails>());
    }

    public void getNewCarProductDetailsSub(Subscriber<NewCarProductSubDetails> subscriber, int carId, int productId, double carPrice, int dealerId, String citySpell, String source) {
        // A carId of 0 returns silently: no request is made and the subscriber is never called.
        if (carId == 0)
            return;

        toSubscribe(getObservable(carId, productId, carPrice, dealerId, citySpell, source), subscriber);
    }
}
