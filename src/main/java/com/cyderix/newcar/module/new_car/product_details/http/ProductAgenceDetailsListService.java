/*
 * Declares a form-encoded POST to /api/car/list, the same path ProductAgenceListService uses,
 * sending ProductId, serialId and OnlyOnSale with those exact capitalisations and returning an
 * Observable of BaseHttpResult wrapping ProductAgence.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductAgenceDetailsListService {

    @FormUrlEncoded
    @POST("/api/car/list")
    Observable<BaseHttpResult<ProductAgence>> getProductAgenceDetails(@Field("ProductId") int ProductId, @Field("serialId") int serialId, @Field("OnlyOnSale") boolean OnlyOnSale);
}
