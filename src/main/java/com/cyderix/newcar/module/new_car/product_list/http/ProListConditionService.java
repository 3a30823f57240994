/*
 * Retrofit declaration of the form-encoded POST that sends serialId and returns the list-page
 * conditions wrapped in BaseHttpResult.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProListConditionService {

    @FormUrlEncoded
    @POST("/api/product/listcondition")
    Observable<BaseHttpResult<ProListCondition>> getProListConditon(@Field("serialId") int serialId);

}
