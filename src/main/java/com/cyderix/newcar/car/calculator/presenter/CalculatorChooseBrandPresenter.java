/*
 * Presenter for the brand-choice screen that requests brand data over HTTP. On success it stores
 * the data in the shared model singleton, then asks the view to refresh its brand and hot-brand
 * sections. Each getInfo call creates a new progress subscriber, first cancelling the previous one
 * if it is still subscribed. A request error shows the view's error screen.
 */
package com.cyderix.newcar.car.calculator.presenter;

import com.cyderix.newcar.car.calculator.contract.CalculatorChooseCarContract;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;
import com.cyderix.newcar.car.calculator.http.CalculatorChooseBrandHttpMethods;
import com.cyderix.newcar.car.calculator.model.CalculatorChooseCarModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

public class CalculatorChooseBrandPresenter extends BasePresenter<CalculatorChooseCarContract.View>
        implements CalculatorChooseCarContract.Presenter {

    private ProgressSubscriber getInfoSubscriber;

    private void createLoginSubscriber() {
        getInfoSubscriber = new ProgressSubscriber(new OnGetPlaybackPositionListener(), getBaseView().getContext(),true);
    }

    @Override
    public void cancel() {
        if (getInfoSubscriber != null) {
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo(String type,boolean onlyOnSale) {
        // A subscriber that has unsubscribed cannot be subscribed again in RxJava, so every branch
        // ends with a fresh one; only the still-active case needs an explicit cancel first.
        if (getInfoSubscriber == null) {
            createLoginSubscriber();
        } else if (getInfoSubscriber.isUnsubscribed()) {
            createLoginSubscriber();
        } else {
            getInfoSubscriber.cancel();
            createLoginSubscriber();
        }

        CalculatorChooseBrandHttpMethods.getInstance().getChooseCarInfo(getInfoSubscriber,type,onlyOnSale);
    }


    private class OnGetPlaybackPositionListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onError(String errorMsg, String code) {
            getBaseView().showErrorView();
        }
        @Override
        public void onNext(Object data) {
            // The model is filled before the two view callbacks, so any read of the model made
            // during those callbacks sees the new brands.
            if (data != null && data instanceof CalculatorChooseCar) {
               CalculatorChooseCarModel.getInstance().setChooseCar((CalculatorChooseCar)data);
               getBaseView().updateCarBrandInfo();
               getBaseView().updateHotBrandInfo();
            }

        }
        @Override
        public void onCompleted() {

        }
    }
}
