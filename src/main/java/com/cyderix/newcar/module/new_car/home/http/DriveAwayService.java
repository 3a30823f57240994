/*
 * Declares a POST with no body to the home drive-away path, and reads its reply as a
 * BaseHttpResult wrapping DriveAwayInfo.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;

import retrofit2.http.POST;

import rx.Observable;

public interface DriveAwayService {

    @POST("/api/config/homedriveawayinfos")
    Observable<BaseHttpResult<DriveAwayInfo>> getInfo();
}
