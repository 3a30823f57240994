/*
 * Singleton client for claiming a coupon. It builds the claim request from ReceiveCouponService,
 * maps the result with HttpResultFunc typed to ReceiveCouponState, and passes the stream to
 * toSubscribe with the caller's Subscriber.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.ReceiveCouponState;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import rx.Observable;
import rx.Subscriber;

public class ReceiveCouponHttpMethods  extends HttpMethods<ReceiveCouponService>{

    private static ReceiveCouponHttpMethods instance=new ReceiveCouponHttpMethods();

    private ReceiveCouponHttpMethods() {
        // Passes the TOKEN constant, like ProductListV3HttpMethods.
        super(TOKEN);
    }

    public static ReceiveCouponHttpMethods getInstance(){
        return instance;
    }

    /**
     * 领取优惠券
     * @param packageId packageId
     * @param couponCardId couponCardId
     */
    public Observable getObservable(int packageId, int couponCardId, String cardFrom){
        // The service observable is used as is, without getTokenObservable, and cardFrom is
        // forwarded exactly as the caller gives it.
        return service.receiveCoupon(packageId,couponCardId, cardFrom)
                .map(new HttpResultFunc<ReceiveCouponState>());
    }

    /**
     * 领取优惠券
     * @param packageId packageId
     * @param couponCardId couponCardId
     */
    public void receiveCoupon(Subscriber<User> subscriber, int packageId, int couponCardId, String cardFrom){
        // There is no guard here like the carId check in the list client, so every call sends a
        // request.
        toSubscribe(getObservable(packageId, couponCardId, cardFrom),subscriber);
    }


}
