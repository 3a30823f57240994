/*
 * Declares the Retrofit call for brand picker data: a form-encoded POST of one type field, parsed
 * into a BaseHttpResult wrapping a QuotationCarBrand.
 */
package com.cyderix.newcar.car.search_and_user_choose.http;

import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QuotationCarBrandService {
    /**
     * The endpoint returns both the brand lists and the Filter block in one reply.
     */
    @POST("/api/car/selectcarandfilter")
    @FormUrlEncoded
    Observable<BaseHttpResult<QuotationCarBrand>> getCarBrand(@Field("type") String type);
}
