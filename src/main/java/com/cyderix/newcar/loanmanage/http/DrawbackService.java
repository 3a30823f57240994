/*
 * Retrofit declaration of the refund-order endpoint, posting the child order id as a form field
 * and returning a wrapped DrawbackBean as an rx Observable.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.DrawbackBean;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-退款
 */
public interface DrawbackService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/RefundOrder")
    Observable<BaseHttpResult<DrawbackBean>> getDrawbackReason(@Field("childOrderId") String childOrderId);
}
