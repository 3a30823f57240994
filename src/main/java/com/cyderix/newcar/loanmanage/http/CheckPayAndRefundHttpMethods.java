/*
 * Fetches the pay-and-refund check result of one child order for a given loan user:
 * getCheckPayRefundResult passes both ids to getObservable and subscribes the caller's subscriber
 * through toSubscribe. The single instance comes from getInstance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-查看流水 and 订单列表是否可以退款
 */
public class CheckPayAndRefundHttpMethods extends HttpMethods<CheckPayAndRefundService> {
    public static CheckPayAndRefundHttpMethods getInstance() {
        return instance;
    }

    private static CheckPayAndRefundHttpMethods instance = new CheckPayAndRefundHttpMethods();

    private CheckPayAndRefundHttpMethods() {
        super(TOKEN);
    }

    public void getCheckPayRefundResult(Subscriber<CheckPayRefundResult> subscriber, String childOrderId, String loanUserId) {
        toSubscribe(getObservable(childOrderId, loanUserId), subscriber);
    }

    /**
     * Both ids go to the service unchanged, childOrderId first and loanUserId second; the response
     * is mapped with HttpResultFunc before getTokenObservable wraps it.
     */
    public Observable getObservable(String childOrderId, String loanUserId) {
        return getTokenObservable(service.getCheckPayRefundResult(childOrderId, loanUserId)
                .map(new HttpResultFunc<CheckPayRefundResult>()));
    }
}
