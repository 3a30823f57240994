/*
 * Loads the loan order list, which takes no parameters. getLoanManageList uses toSubscribe to
 * subscribe the caller's subscriber to the Observable from getObservable, which maps the response
 * with HttpResultFunc and wraps it with getTokenObservable. The single instance is reached through
 * getInstance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-订单列表
 */
public class LoanManageListHttpMethods extends HttpMethods<LoanManageListService> {
    public static LoanManageListHttpMethods getInstance() {
        return instance;
    }

    private static LoanManageListHttpMethods instance = new LoanManageListHttpMethods();

    private LoanManageListHttpMethods() {
        super(TOKEN);
    }

    public void getLoanManageList(Subscriber<LoanManageList> subscriber) {
        toSubscribe(getObservable(), subscriber);
    }

    public Observable getObservable() {
        return getTokenObservable(service.getLoanManageList()
                .map(new HttpResultFunc<LoanManageList>()));

    }
}
