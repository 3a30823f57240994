/*
 * Fetches coupon information for a loan package. A single eagerly created instance sends packageId
 * through GetCouponInfoService, maps the BaseHttpResult response through HttpResultFunc to
 * CouponInfo, and hands the stream to the subscriber via toSubscribe.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;

import rx.Observable;
import rx.Subscriber;

public class GetCouponInfoHttpMethods extends HttpMethods<GetCouponInfoService> {

    private static GetCouponInfoHttpMethods instance = new GetCouponInfoHttpMethods();

    private GetCouponInfoHttpMethods() {
        super(TOKEN);
    }

    public static GetCouponInfoHttpMethods getInstance() {
        return instance;
    }

    /**
     * Unlike the other request classes here, the call is not wrapped in getTokenObservable, and
     * packageId is not checked, so 0 is sent as is.
     */
    public Observable getObservable(int packageId) {
        return service.getCouponInfo(packageId)
                .map(new HttpResultFunc<CouponInfo>());
    }

    public void getCouponInfo(Subscriber<CouponInfo> subscriber, int packageId) {
        toSubscribe(getObservable(packageId), subscriber);
    }
}
