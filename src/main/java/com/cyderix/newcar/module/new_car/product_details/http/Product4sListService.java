/*
 * Declares the form-encoded POST to /api/car/cardealer that sends carId and returns an Observable
 * of BaseHttpResult wrapping Product4s.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface Product4sListService {

    @FormUrlEncoded
    @POST("/api/car/cardealer")
    Observable<BaseHttpResult<Product4s>> getProduct4s(@Field("carId") int CarId);
}
