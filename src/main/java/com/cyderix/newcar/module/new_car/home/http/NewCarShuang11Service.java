/*
 * Declares a POST with no body, and reads the reply as a BaseHttpResult wrapping Shuang11Info.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.home.data.Shuang11Info;

import retrofit2.http.POST;

import rx.Observable;

public interface NewCarShuang11Service {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @POST("Comm/Api/ConfigInfo/ActivytShuan11")
    Observable<BaseHttpResult<Shuang11Info>> getShuang11Info();
}
