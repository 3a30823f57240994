/*
 * Retrofit interface: a parameterless POST to /api/user/index whose reply is parsed into
 * BaseHttpResult<UserCenter> and emitted through an RxJava Observable.
 */
package com.cyderix.newcar.module.user.user_mine_home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;

import retrofit2.http.POST;

import rx.Observable;

public interface NewUserMainService {

    // 获取个人中心信息
    @POST("/api/user/index")
    Observable<BaseHttpResult<UserCenter>> getUserCenterInfo();

}
