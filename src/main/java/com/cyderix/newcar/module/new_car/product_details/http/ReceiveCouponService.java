/*
 * Retrofit interface for the form-encoded coupon claim POST to /api/user/receivecard. It sends
 * packageId, couponCardId and cardFrom as form fields and returns an Observable of BaseHttpResult
 * wrapping ReceiveCouponState.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.ReceiveCouponState;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReceiveCouponService {

    /**
     * 领取优惠券
     * @param packageId 优惠券包id
     * @param couponCardId 优惠券id
     */
    @FormUrlEncoded
    @POST("/api/user/receivecard")
    Observable<BaseHttpResult<ReceiveCouponState>> receiveCoupon(@Field("packageId") int packageId, @Field("couponCardId") int couponCardId, @Field("cardFrom") String cardFrom);

}
