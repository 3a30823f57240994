/*
 * Requests the list-page condition data for one serial id. getProListIntroduce passes the
 * Observable from getObservable, together with the subscriber, to toSubscribe.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;

import rx.Observable;
import rx.Subscriber;

/**
 * 列表页条件HttpMethods
 */
public class ProListConditionHttpMethods extends HttpMethods<ProListConditionService> {


    /**
     * Single instance, created when the class loads; getInstance always returns it, and the
     * private constructor passes TOKEN to HttpMethods.
     */
    private static ProListConditionHttpMethods mProListConditionHttpMethods = new ProListConditionHttpMethods();


    public static ProListConditionHttpMethods getInstance() {
        return mProListConditionHttpMethods;
    }

    private ProListConditionHttpMethods() {
        super(TOKEN);
    }

    /**
     * 添加订阅请求
     *
     * @param subscriber Subscriber<ProListIntroduce>
     * @param serialId
     */
    public void getProListIntroduce(Subscriber<ProListIntroduce> subscriber, int serialId) {
        toSubscribe(getObservable(serialId), subscriber);
    }

    /**
     * 获取Observable
     *
     * @param serialId
     * @return
     */
    public Observable getObservable(int serialId) {
        // Here getTokenObservable wraps the raw service call and HttpResultFunc is applied to its
        // result, as in ProListDataHttpMethods; DriveAwayHeaderHttpMethods and
        // ProListIntroduceHttpMethods map before wrapping.
        return getTokenObservable(service.getProListConditon(serialId))
                .map(new HttpResultFunc<>());
    }


}
