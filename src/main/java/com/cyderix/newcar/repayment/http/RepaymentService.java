/*
 * Retrofit interface posting yxOrderID as a form field to the repayment plan path. It returns a
 * BaseHttpResult wrapping Repayment.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.repayment.data.Repayment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @desc 此刻还款Http请求服务器层
 */

public interface RepaymentService {
    /**
     * The leading slash makes this path resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/Order/Api/Repayment/Plan")
    Observable<BaseHttpResult<Repayment>> getRepayment(@Field("yxOrderID") String yxOrderID);
}
