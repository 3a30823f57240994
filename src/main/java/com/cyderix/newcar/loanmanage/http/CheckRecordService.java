/*
 * Retrofit declaration of the order-history endpoint: it posts the child order id as a form field
 * and returns the wrapped list of history records as an rx Observable.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-查看流程
 */
public interface CheckRecordService {
    @FormUrlEncoded
    @POST("Order/Api/OrderInfo/OrderHistory")
    Observable<BaseHttpResult<List<CheckRecordBean>>> getCheckRecord(@Field("childOrderId") String childOrderId);
}
