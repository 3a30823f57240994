/*
 * Submits the user's six qualification choices to the add-qualification endpoint, each as an int:
 * career, credit, house state, funds, insurance and income. The outcome goes to a
 * Subscriber<Object>. upMyCreditInfo hands the arguments in the same order to getObservable, which
 * calls the service, unwraps the result with HttpResultFunc and wraps it with getTokenObservable.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class MyCreditCheckingHttpMethods extends HttpMethods<MyCreditCheckingService> {

    private static MyCreditCheckingHttpMethods instance = new MyCreditCheckingHttpMethods();

    private MyCreditCheckingHttpMethods() {
        super(TOKEN);
    }

    public static MyCreditCheckingHttpMethods getInstance() {
        return instance;
    }

    public void upMyCreditInfo(Subscriber<Object> subscriber, int career, int credit, int houseState, int funds, int insurance, int income) {
        toSubscribe(getObservable(career, credit, houseState, funds, insurance, income), subscriber);
    }

    public Observable getObservable(int mCareer, int mCredit, int mHouseState, int mFunds, int mInsurance, int mIncome) {
        Observable observable = service.upMyCreditInfo(mCareer, mCredit, mHouseState, mFunds, mInsurance, mIncome)
                .map(new HttpMethods.HttpResultFunc<Object>());
        return getTokenObservable(observable);
    }
}
