/*
 * Singleton client for the home drive-away info. getObservable calls DriveAwayService.getInfo and
 * maps each wrapped reply through HttpResultFunc to DriveAwayInfo, and getInfo passes that stream
 * with the caller's subscriber to the inherited toSubscribe.
 */
package com.cyderix.newcar.module.new_car.home.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;

import rx.Observable;
import rx.Subscriber;

public class DriveAwayHttpMethods extends HttpMethods<DriveAwayService> {

    /**
     * Created once when the class loads; the private constructor blocks any other instance.
     */
    private static DriveAwayHttpMethods instance = new DriveAwayHttpMethods();


    private DriveAwayHttpMethods() {
        super(DEFAULT);
    }

    public static DriveAwayHttpMethods getInstance() {
        return instance;
    }


    public Observable getObservable() {
        Observable observable = service.getInfo()
                .map(new HttpMethods.HttpResultFunc<DriveAwayInfo>());
        return observable;
    }

    public void getInfo(Subscriber<DriveAwayInfo> subscriber) {
        Observable observable = getObservable();
        toSubscribe(observable, subscriber);
    }

}
