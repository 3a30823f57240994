/*
 * Declares the main-API endpoints as Retrofit POST calls that return RxJava Observables: a
 * multipart token request built from a map of named parts, plus form-encoded calls to request an
 * SMS code and to log in by code, password or third-party identity. Each path starts with "/", so
 * Retrofit resolves it from the root of the base URL's host.
 */
package com.cyderix.newcar.network;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {

    @Multipart
    @POST("/api/token/issuer")
    Observable<Token> getToken(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/api/login/getcode")
    Observable<BaseHttpResult<Object>> getValidateCode(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("/api/login/bycode")
    Observable<BaseHttpResult<User>> login(@Field("mobile") String mobile,@Field("code")String code);

    @FormUrlEncoded
    @POST("/api/login/bypwd")
    Observable<BaseHttpResult<User>> loginpwd(@Field("mobile") String mobile,@Field("pwd")String pwd);

    @FormUrlEncoded
    @POST("/api/login/getthirdparty")
    Observable<BaseHttpResult<User>> loginForThird(@Field("thirdType") int thirdType, @Field("openID")String openID);

}
