/*
 * Runs the paged filter search through the shared HttpMethods base in DEFAULT mode. getInfo checks
 * the filter string, then getObservable builds the POST through ChooseCarResultService and maps it
 * through HttpResultFunc, and toSubscribe starts the request for the given subscriber.
 */
package com.cyderix.newcar.car.search_and_user_choose.http;

import android.text.TextUtils;

import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class ChooseCarResultHttpMethods extends HttpMethods<ChooseCarResultService> {

    private static ChooseCarResultHttpMethods instance = new ChooseCarResultHttpMethods();

    private ChooseCarResultHttpMethods() {
        // DEFAULT mode, and getObservable uses no getTokenObservable wrap, unlike
        // CarInfoHttpMethods.
        super(DEFAULT);
    }

    public static ChooseCarResultHttpMethods getInstance() {
        return instance;
    }

    public void getInfo(Subscriber<ChooseCarResult> subscriber, String parsDict, int pageIndex, int pageSize) {
        // A null or empty parsDict sends no request, and the subscriber is never notified.
        if (!TextUtils.isEmpty(parsDict)) {
            toSubscribe(getObservable(parsDict, pageIndex, pageSize), subscriber);
        }
    }

    public Observable getObservable(String parsDict, int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed through unchanged; paging values are not checked here.
        return service.getChooseCarResult(parsDict, pageIndex, pageSize)
                .map(new HttpResultFunc<ChooseCarResult>());
    }
}
