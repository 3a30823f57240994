/*
 * Retrofit declaration of the form-encoded POST that sends seriesId and returns the header data
 * wrapped in BaseHttpResult.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DriveAwayHeaderService {

    @FormUrlEncoded
    @POST("/api/product/listkifirst")
    Observable<BaseHttpResult<DriveAwayHeaderInfo>> getDriveAwayData(@Field("seriesId") int seriesId);

}
