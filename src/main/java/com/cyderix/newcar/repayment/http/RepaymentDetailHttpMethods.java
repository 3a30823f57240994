/*
 * Singleton that requests the repayment details for one order and period. getObservable wraps the
 * service call in getTokenObservable and maps the result through an HttpResultFunc typed to
 * RepaymentDetail. getRepaymentDetail subscribes the caller's subscriber to that stream through
 * toSubscribe.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.repayment.data.RepaymentDetail;

import rx.Observable;
import rx.Subscriber;

/**
 * @desc还款详情Http数据层
 */

public class RepaymentDetailHttpMethods extends HttpMethods<RepaymentDetailService> {
    private static RepaymentDetailHttpMethods instance = new RepaymentDetailHttpMethods();

    private RepaymentDetailHttpMethods() {
        super(TOKEN);
    }

    public static RepaymentDetailHttpMethods getInstance() {
        return instance;
    }

    /**
     * The order id, periods string and enterflag are passed unchanged as the three form fields of
     * the request.
     */
    public void getRepaymentDetail(Subscriber<RepaymentDetail> subscriber, String yxOrderID, String periods,int enterflag) {
        toSubscribe(getObservable(yxOrderID, periods, enterflag), subscriber);
    }

    public Observable getObservable(String yxOrderID, String periods, int enterflag) {
        return getTokenObservable(service.getRepaymentDetail(yxOrderID, periods, enterflag)).map(new HttpResultFunc<RepaymentDetail>());
    }
}
