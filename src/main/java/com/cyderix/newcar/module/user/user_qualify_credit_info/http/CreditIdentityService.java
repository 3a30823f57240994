/*
 * Retrofit declaration of a parameterless POST to /api/user/baseinfo whose BaseHttpResult carries
 * the list of qualification modules.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface CreditIdentityService {
    @POST("/api/user/baseinfo")
    Observable<BaseHttpResult<List<CreditBaseList>>> getCreditBaseInfo();
}
