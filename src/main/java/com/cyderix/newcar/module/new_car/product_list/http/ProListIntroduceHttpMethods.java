/*
 * Fetches the car-model introduction block of the list page. getProListIntroduce forwards car id,
 * serial id, dealer id, city spelling and source to getObservable. That method calls the service,
 * maps each BaseHttpResult through HttpResultFunc and wraps the mapped stream with
 * getTokenObservable; toSubscribe then starts it for the given subscriber.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;

import rx.Observable;
import rx.Subscriber;

/**
 * 列表页车型介绍区域HttpMethods
 */
public class ProListIntroduceHttpMethods extends HttpMethods<ProListIntroduceService> {

    /**
     * Single instance, created when the class loads; the private constructor passes TOKEN to
     * HttpMethods.
     */
    private static ProListIntroduceHttpMethods mProListIntroduceHttpMethods = new ProListIntroduceHttpMethods();


    public static ProListIntroduceHttpMethods getInstance() {
        return mProListIntroduceHttpMethods;
    }

    private ProListIntroduceHttpMethods() {
        super(TOKEN);
    }

    /**
     * 添加订阅请求
     *
     * @param subscriber Subscriber<ProListIntroduce>
     * @param carId
     * @param serialId
     * @param dId
     * @param citySpell
     * @param source
     */
    public void getProListIntroduce(Subscriber<ProListIntroduce> subscriber, long carId, int serialId,
                                    String dId, String citySpell, String source) {
        toSubscribe(getObservable(carId, serialId, dId, citySpell, source), subscriber);
    }

    /**
     * 获取Observable
     *
     * @param carId
     * @param serialId
     * @param dId
     * @param citySpell
     * @param source
     * @return
     */
    public Observable getObservable(long carId, int serialId, String dId, String citySpell, String source) {
        // The map call sits inside the getTokenObservable argument, so the wrapper is given the
        // already mapped stream.
        return getTokenObservable(service.getProListIntroduce(carId, serialId, dId, citySpell, source)
                .map(new HttpResultFunc<ProListIntroduce>()));
    }


}
