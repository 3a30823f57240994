/*
 * Declares a POST with no body to the recommended-car path, and reads the reply as a
 * BaseHttpResult wrapping HomeLike.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;

import retrofit2.http.POST;

import rx.Observable;

public interface HomeLikeService {

    @POST("/api/config/homerecommendcarinfos")
    Observable<BaseHttpResult<HomeLike>> getInfo();
}
