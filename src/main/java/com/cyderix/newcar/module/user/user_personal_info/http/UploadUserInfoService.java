/*
 * Declares the form-encoded POST to /api/user/updateuserinfo. Parameter names differ from the wire
 * keys: date is sent as birthday, adCode as cityID and sex as gender. Retrofit omits any field
 * whose value is null.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UploadUserInfoService {
    @FormUrlEncoded
    @POST("/api/user/updateuserinfo")
    Observable<BaseHttpResult<Object>> uploadUserInfo(@Field("nickName") String nickName, @Field("birthday") String date,
                                                      @Field("constellation") String constellation, @Field("address") String address,
                                                      @Field("cityID") String adCode, @Field("gender") String sex);
}
