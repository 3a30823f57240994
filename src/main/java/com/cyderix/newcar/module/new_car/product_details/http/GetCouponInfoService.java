/*
 * Declares the Retrofit endpoint for coupon info: a form-encoded POST sending packageId as a form
 * field and returning an Rx Observable of BaseHttpResult wrapping CouponInfo.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetCouponInfoService {

    @FormUrlEncoded
    @POST("/api/product/getcardinfo")
    Observable<BaseHttpResult<CouponInfo>> getCouponInfo(@Field("packageId") int PackageId);
}
