/*
 * Retrofit interface with one form-encoded POST to the prepayment details path. It sends yxOrderID
 * and returns a BaseHttpResult wrapping RepaymentDetailPrepayment.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @desc 提前还款Http请求服务层
 */

public interface RepaymentDetailPrepaymentService {
    /**
     * Without a leading slash, this path is resolved relative to the base URL's own path.
     */
    @FormUrlEncoded
    @POST("Order/Api/Repayment/PrepaymentDetail")
    Observable<BaseHttpResult<RepaymentDetailPrepayment>> getRepaymentDetailPrepayment(@Field("yxOrderID") String yxOrderID);
}
