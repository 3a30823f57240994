/*
 * Declares a POST with no body to the HomeActivity config path, and reads the reply as a
 * BaseHttpResult wrapping NewCarPlatform.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.NewCarPlatform;

import retrofit2.http.POST;

import rx.Observable;

public interface NewCarPlatformService {

    @POST("/Comm/Api/ConfigInfo/HomeActivity")
    Observable<BaseHttpResult<NewCarPlatform>> getInfo();
}
