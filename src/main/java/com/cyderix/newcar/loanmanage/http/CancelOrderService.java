/*
 * Retrofit declaration of the cancel-order endpoint, posting the child order id as a form field
 * and returning the wrapped result as an rx Observable.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-订单列表-放弃签约
 */
public interface CancelOrderService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/CancelOrder")
    Observable<BaseHttpResult<CancelOrderResult>> getCancelOrderResult(@Field("childOrderId") String childOrderId);
}
