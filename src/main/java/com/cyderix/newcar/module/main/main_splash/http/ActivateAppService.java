/*
 * Retrofit interface for the activation call: posts the parameter object as the serialized request
 * body and returns the wrapped result as an Observable.
 */
package com.cyderix.newcar.module.main.main_splash.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.main.main_splash.data.ActivityAppParam;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ActivateAppService {

    @POST("/api/statistics/activation")
    Observable<BaseHttpResult<Object>> activateApp(@Body ActivityAppParam activityAppParam);

}
