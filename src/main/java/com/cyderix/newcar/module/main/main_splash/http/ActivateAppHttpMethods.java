/*
 * Eagerly created singleton that sends the activation request. getObservable builds the POST
 * through the inherited service and maps the wrapped result with HttpResultFunc. activateApp
 * passes that Observable and the caller's Subscriber to toSubscribe.
 */
package com.cyderix.newcar.module.main.main_splash.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.main.main_splash.data.ActivityAppParam;

import rx.Observable;
import rx.Subscriber;

public class ActivateAppHttpMethods extends HttpMethods<ActivateAppService> {

    protected ActivateAppHttpMethods() {
        super(DEFAULT);
    }

    private static ActivateAppHttpMethods instance = new ActivateAppHttpMethods();

    public static ActivateAppHttpMethods getInstance() {
        return instance;
    }

    public void activateApp(Subscriber<Object> subscriber, ActivityAppParam activityAppParam) {
        Observable observable = getObservable(activityAppParam);
        toSubscribe(observable, subscriber);
    }

    /**
     * Building the Observable sends nothing; Retrofit issues the request only once it is
     * subscribed.
     */
    public Observable getObservable(ActivityAppParam activityAppParam) {
        Observable retrunObservable = service.activateApp(activityAppParam)
                .map(new HttpResultFunc<>());
        return retrunObservable;
    }

}
