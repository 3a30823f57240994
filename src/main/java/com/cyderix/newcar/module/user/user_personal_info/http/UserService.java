/*
 * Declares a parameterless POST to /api/user/getinfo whose response body is read as a
 * BaseHttpResult wrapping a User.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import retrofit2.http.POST;

import rx.Observable;

public interface UserService {
    @POST("/api/user/getinfo")
    Observable<BaseHttpResult<User>> getUserInfo();
}
