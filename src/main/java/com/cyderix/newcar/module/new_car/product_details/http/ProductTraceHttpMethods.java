/*
 * Singleton client that reports a product trace made of car id, product id and car price. It
 * builds the call from ProductTraceService, maps the result with HttpResultFunc typed to
 * ProductTraceBean, and passes the stream to toSubscribe with the caller's Subscriber.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.ProductTraceBean;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import rx.Observable;
import rx.Subscriber;

public class ProductTraceHttpMethods extends HttpMethods<ProductTraceService> {

    private static ProductTraceHttpMethods instance=new ProductTraceHttpMethods();

    private ProductTraceHttpMethods() {
        // Uses the DEFAULT constant rather than TOKEN, which the list and coupon clients pass.
        super(DEFAULT);
    }

    public static ProductTraceHttpMethods getInstance(){
        return instance;
    }

    public Observable getObservable(int carId, int productId, double carPrice) {
        // Unlike the product list call, the service observable is mapped directly without being
        // wrapped in getTokenObservable.
        return service.uploadProductTracet(carId, productId, carPrice).map(new HttpResultFunc<ProductTraceBean>());
    }

    public void uploadProductTrace(Subscriber<User> subscriber, int carId, int productId, double carPrice) {
        toSubscribe(getObservable(carId, productId, carPrice), subscriber);
    }


}
