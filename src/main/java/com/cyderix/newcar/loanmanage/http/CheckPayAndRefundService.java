/*
 * Retrofit declaration that posts childOrderId and loanUserId as form fields to the order-detail
 * endpoint, returning the wrapped pay-and-refund check result as an rx Observable.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-查看流水 and 订单列表是否可以退款
 */
public interface CheckPayAndRefundService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/GetDetailByChildOrderId")
    Observable<BaseHttpResult<CheckPayRefundResult>> getCheckPayRefundResult(@Field("childOrderId") String childOrderId, @Field("loanUserId") String loanUserId);
}
