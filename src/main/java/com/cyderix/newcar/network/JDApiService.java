/*
 * Declares one POST to "/oauth/token" that sends all six OAuth parameters, client_secret included,
 * as URL query parameters rather than a form body. It returns the parsed JdDefaultInfo as an
 * Observable.
 */
package com.cyderix.newcar.network;

import com.cyderix.newcar.module.user.user_login.data.JdDefaultInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface JDApiService {

    @POST("/oauth/token")
    Observable<JdDefaultInfo> getDefaultInfo(@Query("grant_type")String grant_type, @Query("client_id")String client_id, @Query("redirect_uri")String redirect_uri,
                                             @Query("code")String code, @Query("state")String state, @Query("client_secret")String client_secret);

}
