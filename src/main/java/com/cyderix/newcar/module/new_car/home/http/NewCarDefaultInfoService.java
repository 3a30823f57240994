/*
 * Declares a POST with no body to the product default-info path, which sits under /app/api rather
 * than /api/config. Replies are read as a BaseHttpResult wrapping NewCarDefaultInfo.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.NewCarDefaultInfo;

import retrofit2.http.POST;

import rx.Observable;

/**
 * 请求接口采用retrofit2请求接口的方法实现
 */

public interface NewCarDefaultInfoService {

    @POST("/app/api/product/defaultInfo")
    Observable<BaseHttpResult<NewCarDefaultInfo>> getDefaultInfo();

}
