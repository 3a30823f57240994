/*
 * Singleton that requests one order's prepayment details. getObservable wraps the service call in
 * getTokenObservable and maps each BaseHttpResult through an HttpResultFunc typed to
 * RepaymentDetailPrepayment. getRepaymentDetailPrepayment passes that stream and the given
 * subscriber to toSubscribe.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.repayment.data.RepaymentDetail;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;

import rx.Observable;
import rx.Subscriber;

/**
 * @desc 还款详情(提前还款)Http数据层
 */

public class RepaymentDetailPrepaymentHttpMethods extends HttpMethods<RepaymentDetailPrepaymentService> {

    private static RepaymentDetailPrepaymentHttpMethods instance = new RepaymentDetailPrepaymentHttpMethods();

    private RepaymentDetailPrepaymentHttpMethods() {
        super(TOKEN);
    }

    public static RepaymentDetailPrepaymentHttpMethods getInstance() {
        return instance;
    }

    public void getRepaymentDetailPrepayment(Subscriber<RepaymentDetail> subscriber, String yxOrderID) {
        toSubscribe(getObservable(yxOrderID), subscriber);
    }

    /**
     * A raw Observable is returned, so callers must cast the emitted item to the type they expect.
     */
    public Observable getObservable(String yxOrderID) {
        return getTokenObservable(service.getRepaymentDetailPrepayment(yxOrderID)).map(new HttpResultFunc<RepaymentDetailPrepayment>());
    }
}
