/*
 * Sends an app activation request as an Rx observable, retries it after a fixed delay whenever it
 * fails, and delivers the result on the main thread to an HttpSubscriber whose listener ignores
 * it. The activateAppSubscriber field is shared by activateApp and cancel. Each activateApp call
 * cancels any subscriber that is still live and builds a fresh one, so an earlier request stops
 * before a new one starts. cancel stops whichever subscriber is current.
 */
package com.cyderix.newcar.module.main.main_splash.presenter;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.main.main_splash.contract.ActivateAppContract;
import com.cyderix.newcar.module.main.main_splash.data.ActivityAppParam;
import com.cyderix.newcar.module.main.main_splash.http.ActivateAppHttpMethods;
import com.cyderix.newcar.utils.Logger;
import com.cyderix.newcar.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class ActivateAppPresenter extends BasePresenter<ActivateAppContract.View>
        implements ActivateAppContract.Presenter {

    private HttpSubscriber activateAppSubscriber;

    @Override
    public void cancel() {
        if (activateAppSubscriber != null) {
            activateAppSubscriber.cancel();
        }
    }

    @Override
    public void activateApp(ActivityAppParam activityAppParam) {
        // An Rx subscriber that has unsubscribed stays that way, so a new one is always needed. A
        // live one is cancelled first so its pending result is dropped.
        if (activateAppSubscriber == null) {
            createSubscriber();
        } else if (activateAppSubscriber.isUnsubscribed()) {
            createSubscriber();
        } else {
            activateAppSubscriber.cancel();
            createSubscriber();
        }
        ActivateAppHttpMethods.getInstance()
                .getObservable(activityAppParam)
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        // Each error is turned into a 5-second timer, and each tick makes
                        // retryWhen resubscribe to the source. Failures therefore retry with no
                        // limit, and an error never reaches the subscriber's onError.
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                Logger.e("", "---------------- 5秒");
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(activateAppSubscriber);
    }

    private void createSubscriber() {
        activateAppSubscriber = new HttpSubscriber(new OnActivateAppClickListener(), YXCarLoanApp.getAppContext(), true);
    }

    /**
     * All three callbacks are empty, so the outcome of activation is neither stored nor shown.
     */
    private class OnActivateAppClickListener implements SubscriberOnNextListener<Object> {
        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onCompleted() {

        }
    }

}
