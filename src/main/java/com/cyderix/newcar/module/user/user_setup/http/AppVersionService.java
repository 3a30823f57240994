/*
 * Declares the version check as a form-encoded POST to /api/start/checkversion that sends
 * currentVersion as a field and returns the wrapped AppVersionBean.
 */
package com.cyderix.newcar.module.user.user_setup.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppVersionService {

    @POST("/api/start/checkversion")
    @FormUrlEncoded
    Observable<BaseHttpResult<AppVersionBean>> getAppVersion(@Field("currentVersion") String currentVersion);
}
