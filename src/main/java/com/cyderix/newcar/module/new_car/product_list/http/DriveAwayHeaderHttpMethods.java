/*
 * Builds and starts the request for one series' drive-away header data. getDriveAwayData hands the
 * Observable from getObservable to toSubscribe together with the caller's subscriber.
 * getObservable maps each BaseHttpResult through HttpResultFunc before wrapping the stream with
 * getTokenObservable.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;

import rx.Observable;
import rx.Subscriber;

public class DriveAwayHeaderHttpMethods extends HttpMethods<DriveAwayHeaderService> {

    /**
     * Single instance, created when the class loads and returned by getInstance; the private
     * constructor stops any other from being made.
     */
    private static DriveAwayHeaderHttpMethods mProListIntroduceHttpMethods = new DriveAwayHeaderHttpMethods();


    public static DriveAwayHeaderHttpMethods getInstance() {
        return mProListIntroduceHttpMethods;
    }

    private DriveAwayHeaderHttpMethods() {
        super(TOKEN);
    }

    /**
     * 添加订阅请求
     *
     * @param subscriber Subscriber<DriveAwayHeaderInfo>
     * @param seriesId
     */
    public void getDriveAwayData(Subscriber<DriveAwayHeaderInfo> subscriber, int seriesId) {
        toSubscribe(getObservable(seriesId), subscriber);
    }

    /**
     * 获取Observable
     *
     * @param seriesId
     * @return
     */
    public Observable getObservable(int seriesId) {
        return getTokenObservable(service.getDriveAwayData(seriesId)
                .map(new HttpResultFunc<DriveAwayHeaderInfo>()));
    }
}
