/*
 * Retrofit interface for the repayment details request. It posts yxOrderID, periods and enterflag
 * as form fields and returns a BaseHttpResult wrapping RepaymentDetail.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.repayment.data.RepaymentDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @desc 还款详情Http请求服务层
 */

public interface RepaymentDetailService {

    /**
     * The relative path is appended to whatever path the base URL has.
     */
    @FormUrlEncoded
    @POST("Order/Api/Repayment/Details")
    Observable<BaseHttpResult<RepaymentDetail>> getRepaymentDetail(@Field("yxOrderID") String yxOrderID ,@Field("periods") String periods,@Field("enterflag") int enterflag);


}
