/*
 * Retrofit interface: a parameterless POST to /api/config/tools whose reply is parsed into a
 * BaseHttpResult holding a list of UserTools, emitted as an RxJava Observable.
 */
package com.cyderix.newcar.module.user.user_mine_home.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface NewUserToolsService {

    // 获取工具列表配置
    @POST("/api/config/tools")
    Observable<BaseHttpResult<List<UserTools>>> getUserToolsInfo();

}
