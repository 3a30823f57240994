/*
 * Retrofit endpoint that posts an encrypted mobile and a code to the check-only path and emits the
 * wrapped User result.
 */
package com.cyderix.newcar.module.user.user_setting_password.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RetrievePasswordService {

    @FormUrlEncoded
    @POST("/api/login/onlycheckcode")
    Observable<BaseHttpResult<User>> retrievePassword(@Field("mobile") String phoneNum, @Field("code") String validateCode);

}
