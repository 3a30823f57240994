/*
 * Declares a form-encoded POST to /Product/Api/Product/DetailByErCar sending CarId, ProductId,
 * CarPrice and DealerId with capitalised keys and returning an Observable of BaseHttpResult
 * wrapping Product. Because of the leading slash, Retrofit resolves the path against the host root
 * of the base URL.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.Product;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductDetailsService {

    @FormUrlEncoded
    @POST("/Product/Api/Product/DetailByErCar")
    Observable<BaseHttpResult<Product>> getProductDetail(@Field("CarId") int carId, @Field("ProductId") int productId, @Field("CarPrice") double carPrice, @Field("DealerId") int dealerId);
}
