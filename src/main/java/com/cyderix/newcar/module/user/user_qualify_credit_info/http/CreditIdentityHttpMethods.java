/*
 * Fetches the qualification modules and their options from the base-info endpoint for a caller's
 * Subscriber. getCreditBaseInfo subscribes it to the Observable from getObservable. That
 * Observable maps the BaseHttpResult to its List<CreditBaseList> payload with HttpResultFunc and
 * is wrapped with getTokenObservable. The payload is the type
 * CreditIdentityModel.setCreditBaseList accepts.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取资质信息
 */
public class CreditIdentityHttpMethods extends HttpMethods<CreditIdentityService>{

    private static CreditIdentityHttpMethods instance = new CreditIdentityHttpMethods();

    private CreditIdentityHttpMethods() {
        super(TOKEN);
    }

    public static CreditIdentityHttpMethods getInstance() {
        return instance;
    }

    public void getCreditBaseInfo(Subscriber<List<CreditBaseList>> subscriber) {
        toSubscribe(getObservable(), subscriber);
    }

    public Observable getObservable() {
        Observable observable = service.getCreditBaseInfo()
                .map(new HttpMethods.HttpResultFunc<List<CreditBaseList>>());
        return getTokenObservable(observable);
    }
}
