/*
 * Loads a car list filtered by product and series. The single instance passes productId, serialId
 * and the on-sale flag to ProductAgenceDetailsListService, maps inside getTokenObservable, and
 * subscribes the caller.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

import rx.Observable;
import rx.Subscriber;

public class ProductAgenceDetailsListHttpMethods extends HttpMethods<ProductAgenceDetailsListService> {

    private static ProductAgenceDetailsListHttpMethods instance = new ProductAgenceDetailsListHttpMethods();
    private ProductAgenceDetailsListHttpMethods() {
        super(TOKEN);
    }

    public static ProductAgenceDetailsListHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(int productId, int serialId, boolean onSaleOnly) {
        return getTokenObservable(service.getProductAgenceDetails(productId, serialId, onSaleOnly )
                .map(new HttpResultFunc<ProductAgence>()));
    }

    public void getProductAgenceDetails(Subscriber<ProductAgence> subscriber, int productId, int serialId, boolean onSaleOnly) {
        // Only serialId guards the call: 0 returns with no callbacks, while a productId of 0 is
        // still sent.
        if (serialId == 0)
            return;

        toSubscribe(getObservable(productId, serialId, onSaleOnly), subscriber);
    }
}
