/*
 * Retrofit interface that posts tagIds as a form-encoded field, which Retrofit allows only with
 * FormUrlEncoded; the reply is a wrapped list of HomeDynamic entries.
 */
package com.cyderix.newcar.module.main.main_splash.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeDynamicService {

    @FormUrlEncoded
    @POST("/api/config/dynamic")
    Observable<BaseHttpResult<List<HomeDynamic>>> getInfo(@Field("tagIds") String tagIds);

}
