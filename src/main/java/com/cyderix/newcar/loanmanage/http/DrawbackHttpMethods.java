/*
 * Sends the refund request for one child order: getDrawbackReason passes the id to getObservable,
 * which calls DrawbackService, maps the response with HttpResultFunc typed to DrawbackBean and
 * wraps it with getTokenObservable; toSubscribe then attaches the caller's subscriber.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.DrawbackBean;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-退款
 */
public class DrawbackHttpMethods extends HttpMethods<DrawbackService> {
    public static DrawbackHttpMethods getInstance() {
        return instance;
    }

    private static DrawbackHttpMethods instance = new DrawbackHttpMethods();

    private DrawbackHttpMethods() {
        super(TOKEN);
    }

    public void getDrawbackReason(Subscriber<String> subscriber, String childOrderId) {
        toSubscribe(getObservable(childOrderId), subscriber);
    }

    public Observable getObservable(String childOrderId) {
        return getTokenObservable(service.getDrawbackReason(childOrderId)
                .map(new HttpResultFunc<DrawbackBean>()));

    }
}
