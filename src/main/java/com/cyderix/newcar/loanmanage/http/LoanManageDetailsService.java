/*
 * Retrofit declaration of the order-detail endpoint. The Java parameter names differ from the form
 * field names: orderId is sent as childOrderId, buyerId as yxOrderId and userMobile as mobile.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-贷款详情
 */
public interface LoanManageDetailsService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/OrderDetail")
    Observable<BaseHttpResult<LoanManageDetails>> getLoanManageDetails(@Field("childOrderId") String orderId, @Field("yxOrderId") String buyerId, @Field("mobile") String userMobile);
}
