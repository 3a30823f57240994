/*
 * Submits a refund application with its reason for one child order. submitDrawbackReason passes
 * both values to getObservable, which posts them through SubmitDrawbackService, maps the response
 * with HttpResultFunc typed to Object and wraps it with getTokenObservable; toSubscribe then
 * attaches the subscriber. getInstance returns the single instance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-提交退款申请
 */
public class SubmitDrawbackHttpMethods extends HttpMethods<SubmitDrawbackService> {
    public static SubmitDrawbackHttpMethods getInstance() {
        return instance;
    }

    private static SubmitDrawbackHttpMethods instance = new SubmitDrawbackHttpMethods();

    private SubmitDrawbackHttpMethods() {
        super(TOKEN);
    }

    public void submitDrawbackReason(Subscriber<Object> subscriber, String childOrderId, String refundReason) {
        toSubscribe(getObservable(childOrderId, refundReason), subscriber);
    }

    public Observable getObservable(String childOrderId, String refundReason) {
        return getTokenObservable(service.submitDrawbackReason(childOrderId, refundReason)
                .map(new HttpResultFunc<Object>()));

    }
}
