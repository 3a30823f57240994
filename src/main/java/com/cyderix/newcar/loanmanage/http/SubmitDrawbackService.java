/*
 * Retrofit declaration of the submit-refund endpoint, posting childOrderId and refundReason as
 * form fields. The payload type is Object, so no particular result shape is declared.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-提交退款申请
 */
public interface SubmitDrawbackService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/SubmitRefundOrder")
    Observable<BaseHttpResult<Object>> submitDrawbackReason(@Field("childOrderId") String childOrderId, @Field("refundReason") String refundReason);
}
