/*
 * Retrofit POST endpoint with no body, returning grouped city lists wrapped in BaseHttpResult as
 * an RxJava Observable.
 */
package com.cyderix.newcar.city.http;

import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface CityService {

    // 获取城市数据
    @POST("/api/city/getgroupinglist")
    Observable<BaseHttpResult<List<CityList>>> getCity();
}
