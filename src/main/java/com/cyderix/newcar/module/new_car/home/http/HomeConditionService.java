/*
 * Declares a POST with no body to the home brand-info path, and reads the reply as a
 * BaseHttpResult holding HomeCondition.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;

import retrofit2.http.POST;

import rx.Observable;

public interface HomeConditionService {

    @POST("/api/config/homebrandinfos")
    Observable<BaseHttpResult<HomeCondition>> getInfo();
}
