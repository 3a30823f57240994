/*
 * Singleton that requests an order's already-repaid bill. getObservable wraps the service call in
 * getTokenObservable and maps each BaseHttpResult through an HttpResultFunc typed to
 * List<AlreadyRepayment>. getAlreadyRepayment hands that stream and the subscriber to toSubscribe.
 */
package com.cyderix.newcar.repayment.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;
import com.cyderix.newcar.repayment.data.Repayment;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * @desc 已还款信息Http数据层
 */

public class AlreadyRepaymentHttpMethods extends HttpMethods<AlreadyRepaymentService> {
    /**
     * Created once when the class loads. The private constructor keeps getInstance as the only way
     * to reach it.
     */
    private static AlreadyRepaymentHttpMethods instance = new AlreadyRepaymentHttpMethods();

    private AlreadyRepaymentHttpMethods() {
        super(TOKEN);
    }

    public static AlreadyRepaymentHttpMethods getInstance() {
        return instance;
    }

    public void getAlreadyRepayment(Subscriber<Repayment> subscriber, String yxOrderID) {
        toSubscribe(getObservable(yxOrderID), subscriber);
    }

    /**
     * Returns a raw Observable, so the element type is not checked against the subscriber at
     * compile time.
     */
    public Observable getObservable(String yxOrderID) {
        Observable observable = getTokenObservable(service.getAlreadyRepayment(yxOrderID))
                .map(new HttpResultFunc<List<AlreadyRepayment>>());
        return observable;
    }
}
