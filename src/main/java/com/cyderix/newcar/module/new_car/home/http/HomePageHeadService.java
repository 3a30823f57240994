/*
 * Declares a POST with no body to the home banners path, and reads its reply as a BaseHttpResult
 * holding HomePageHeadImg.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;

import retrofit2.http.POST;

import rx.Observable;

public interface HomePageHeadService {

    @POST("/api/config/homebanners")
    Observable<BaseHttpResult<HomePageHeadImg>> getInfo();
}
