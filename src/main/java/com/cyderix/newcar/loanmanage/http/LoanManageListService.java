/*
 * Retrofit declaration of the order-list endpoint, posted without form fields. Its leading slash
 * makes Retrofit resolve the path against the base URL's host root.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理页面-贷款管理-订单列表
 */
public interface LoanManageListService {
    @POST("/Order/Api/OrderInfo/List")
    Observable<BaseHttpResult<LoanManageList>> getLoanManageList();
}
