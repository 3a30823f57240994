/*
 * Declares the Retrofit call for the paged filter search: a form-encoded POST of the filter string
 * and paging values, parsed into a BaseHttpResult wrapping a ChooseCarResult.
 */
package com.cyderix.newcar.car.search_and_user_choose.http;

import android.support.annotation.Nullable;

import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChooseCarResultService {
    /**
     * pageSize is a primitive int, so it is always sent even though it is marked Nullable.
     */
    @POST("/Comm/Api/Car/GetSerialByFilter")
    @FormUrlEncoded
    Observable<BaseHttpResult<ChooseCarResult>>
    getChooseCarResult(@Field("ParsDict") String parsDict,
                       @Field("pageIndex") int pageIndex,
                       @Nullable @Field("pageSize") int pageSize);
}
