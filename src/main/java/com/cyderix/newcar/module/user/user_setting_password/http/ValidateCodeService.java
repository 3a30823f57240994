/*
 * Retrofit endpoint that posts the encrypted account under the mobile key to the get-code path;
 * the result payload is untyped.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ValidateCodeService {

    @FormUrlEncoded
    @POST("/api/login/getcode")
    Observable<BaseHttpResult<Object>> getValidateCode(@Field("mobile") String account);
}
