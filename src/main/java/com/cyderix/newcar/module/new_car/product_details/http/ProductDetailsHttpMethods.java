/*
 * Fetches product details for a car, price and dealer. The single instance builds the call from
 * ProductDetailsService, wraps it with getTokenObservable, maps the result through HttpResultFunc
 * to Product, and subscribes the caller.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.Product;

import rx.Observable;
import rx.Subscriber;

public class ProductDetailsHttpMethods extends HttpMethods<ProductDetailsService> {

    private static ProductDetailsHttpMethods instance = new ProductDetailsHttpMethods();

    private ProductDetailsHttpMethods() {
        super(TOKEN);
    }

    public static ProductDetailsHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(int carId, int productId, double carPrice, int dealerId) {
        return getTokenObservable(service.getProductDetail(carId, productId, carPrice, dealerId))
                .map(new HttpResultFunc<Product>());
    }

    public void getProductDetails(Subscriber<Product> subscriber, int carId, int productId, double carPrice, int dealerId) {
        // A carId of 0 stops here with no request and no subscriber callback, while the other
        // inputs, including a zero dealerId or price, are sent unchecked.
        if (carId == 0)
            return;

        toSubscribe(getObservable(carId, productId, carPrice, dealerId), subscriber);
    }
}
