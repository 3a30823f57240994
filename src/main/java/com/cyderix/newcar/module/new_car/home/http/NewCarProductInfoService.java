/*
 * Declares a POST with no body to the home hot-car path, and reads the reply as a BaseHttpResult
 * holding NewCarProductInfo.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;

import retrofit2.http.POST;

import rx.Observable;

public interface NewCarProductInfoService {

    @POST("/api/config/homehotcarinfos")
    Observable<BaseHttpResult<NewCarProductInfo>> getProductInfo();
}
