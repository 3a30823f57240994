/*
 * Singleton that requests an order's repayment plan. getObservable wraps the service call in
 * getTokenObservable and maps the result through an HttpResultFunc typed to Repayment.
 * getRepayment subscribes the given subscriber to that stream via toSubscribe.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.repayment.data.Repayment;

import rx.Observable;
import rx.Subscriber;

/**
 * @desc 此刻还款Http数据层
 */

public class RepaymentHttpMethods extends HttpMethods<RepaymentService> {
    /**
     * Built eagerly at class load, with the constructor private.
     */
    private static RepaymentHttpMethods instance = new RepaymentHttpMethods();

    private RepaymentHttpMethods() {
        super(TOKEN);
    }

    public static RepaymentHttpMethods getInstance() {
        return instance;
    }

    public void getRepayment(Subscriber<Repayment> subscriber, String yxOrderID) {
        toSubscribe(getObservable(yxOrderID), subscriber);
    }

    public Observable getObservable(String yxOrderID) {
        Observable observable = getTokenObservable(service.getRepayment(yxOrderID))
                .map(new HttpResultFunc<Repayment>());
        return observable;
    }
}
