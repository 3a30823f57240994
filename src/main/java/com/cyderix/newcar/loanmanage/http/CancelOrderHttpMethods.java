/*
 * Sends the cancel-signing request for one child order: getCancelOrderResult builds the call
 * through getObservable and hands it, with the caller's subscriber, to the inherited toSubscribe.
 * The single instance is reached through getInstance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-订单列表-取消签约
 */
public class CancelOrderHttpMethods extends HttpMethods<CancelOrderService> {
    public static CancelOrderHttpMethods getInstance() {
        return instance;
    }

    private static CancelOrderHttpMethods instance = new CancelOrderHttpMethods();

    private CancelOrderHttpMethods() {
        super(TOKEN);
    }

    public void getCancelOrderResult(Subscriber<CancelOrderResult> subscriber, String childOrderId) {
        toSubscribe(getObservable(childOrderId), subscriber);
    }

    /**
     * The service response is mapped with HttpResultFunc before getTokenObservable wraps it, so
     * callers can compose it without subscribing.
     */
    public Observable getObservable(String childOrderId) {
        return getTokenObservable(service.getCancelOrderResult(childOrderId)
                .map(new HttpResultFunc<CancelOrderResult>()));

    }
}
