/*
 * Retrofit interface for the form-encoded POST to /api/statistics/producttrace. The form field
 * names are all lowercase (carid, productid, carprice), unlike the camelCase Java parameters.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.ProductTraceBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductTraceService {

    //上传产品跟踪
    @FormUrlEncoded
    @POST("/api/statistics/producttrace")
    Observable<BaseHttpResult<ProductTraceBean>> uploadProductTracet(@Field("carid") int carId,@Field("productid") int productId, @Field("carprice") double carPrice);


}
