/*
 * Declares a POST with no body to /api/user/logout whose wrapped result carries an untyped
 * payload.
 */
package com.cyderix.newcar.module.user.user_setup.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.POST;

import rx.Observable;

public interface LogOutService {

    @POST("/api/user/logout")
    Observable<BaseHttpResult<Object>> logOut();
}
