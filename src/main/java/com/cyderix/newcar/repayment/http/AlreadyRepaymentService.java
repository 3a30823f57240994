/*
 * Retrofit interface for the already-repaid bill request. It sends yxOrderID as a form field and
 * expects a BaseHttpResult wrapping a list of AlreadyRepayment.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @desc 已还款信息Http请求服务层
 */

public interface AlreadyRepaymentService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/Order/Api/Repayment/Bill")
    Observable<BaseHttpResult<List<AlreadyRepayment>>> getAlreadyRepayment(@Field("yxOrderID") String yxOrderID);
}
