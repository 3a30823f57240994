/*
 * Declares the Retrofit endpoint for new-car product details: a form-encoded POST to
 * /api/product/detail with car, product, price, dealer, city spelling and source fields, returning
 * an Observable of BaseHttpResult wrapping NewCarProductDetails. The field keys are case-sensitive
 * as written.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NewCarProductDetailsService {

    @FormUrlEncoded
    @POST("/api/product/detail")
    Observable<BaseHttpResult<NewCarProductDetails>> getNewCarDetails(@Field("carId") int CarId, @Field("productId") int ProductId, @Field("carPrice") double CarPrice, @Field("dealerId") int DealerId, @Field("citySpell") String CitySpell, @Field("source") String Source);
}
