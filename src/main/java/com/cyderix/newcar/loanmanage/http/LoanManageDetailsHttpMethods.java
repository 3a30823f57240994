/*
 * Loads the loan details of one order: getLoanManageDetails hands the order id, buyer id and user
 * mobile to getObservable, which encodes the mobile and builds the request, and toSubscribe
 * attaches the caller's subscriber. The single instance is reached through getInstance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.AESUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-贷款详情
 */
public class LoanManageDetailsHttpMethods extends HttpMethods<LoanManageDetailsService> {
    public static LoanManageDetailsHttpMethods getInstance() {
        return instance;
    }

    private static LoanManageDetailsHttpMethods instance = new LoanManageDetailsHttpMethods();

    private LoanManageDetailsHttpMethods() {
        super(TOKEN);
    }

    public void getLoanManageDetails(Subscriber<LoanManageDetails> subscriber, String orderId, String buyerId, String userMobile) {
        toSubscribe(getObservable(orderId, buyerId, userMobile), subscriber);
    }

    public Observable getObservable(String orderId, String buyerId, String userMobile) {
        // The mobile number goes through AESUtil.encode first, so only the encoded form is placed
        // in the request's mobile field.
        String mobile = AESUtil.encode(userMobile);
        return getTokenObservable(service.getLoanManageDetails(orderId, buyerId, mobile)
                .map(new HttpResultFunc<LoanManageDetails>()));

    }
}
