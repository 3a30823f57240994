/*
 * Loads the car-model introduction block of the list page. getProListIntroduce replaces any
 * earlier subscriber, adds the user's city spelling from CityListModel and a fixed source value,
 * and calls ProListIntroduceHttpMethods. onGetProListInstroduceListener then shows either the data
 * or the error view.
 */
package com.cyderix.newcar.module.new_car.product_list.presenter;

import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListInstroduceContract;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;
import com.cyderix.newcar.module.new_car.product_list.http.ProListIntroduceHttpMethods;

/**
 * 列表页车型介绍部分Presenter
 */

public class ProListInstroducePresenter extends BasePresenter<ProListInstroduceContract.View> implements ProListInstroduceContract.Presenter {

    /**
     * Subscriber of the latest introduction request; it is null until the first call, and cancel()
     * skips it then.
     */
    private ProgressSubscriber mGetProlistInstroduceSubscriber;


    @Override
    public void cancel() {
        if (null != mGetProlistInstroduceSubscriber) {
            mGetProlistInstroduceSubscriber.cancel();
        }
    }

    @Override
    public void getProListIntroduce(long carId, int serialId, String dId) {
        // Only a subscriber that is still subscribed is cancelled; a missing or unsubscribed one
        // is simply replaced. Every path leaves a new subscriber in the field.
        if (mGetProlistInstroduceSubscriber == null) {
            mGetProlistInstroduceSubscriber = new ProgressSubscriber<>(new onGetProListInstroduceListener(), getBaseView().getContext());
        } else if (mGetProlistInstroduceSubscriber.isUnsubscribed()) {
            mGetProlistInstroduceSubscriber = new ProgressSubscriber<>(new onGetProListInstroduceListener(), getBaseView().getContext());
        } else {
            mGetProlistInstroduceSubscriber.cancel();
            mGetProlistInstroduceSubscriber = new ProgressSubscriber<>(new onGetProListInstroduceListener(), getBaseView().getContext());
        }
        // The city spelling is read on each call, so a city change between requests is sent with
        // the next one.
        String citySpell = CityListModel.getInstance().getMyCitySpell();
        ProListIntroduceHttpMethods.getInstance()
                .getProListIntroduce(
                        mGetProlistInstroduceSubscriber,
                        carId,
                        serialId,
                        dId,
                        citySpell,
                        "2654");  //写死

    }


    private class onGetProListInstroduceListener implements SubscriberOnNextListener<ProListIntroduce> {

        @Override
        public void onNext(ProListIntroduce proListIntroduce) {
            getBaseView().hideErrorView();
            getBaseView().updateProListInstroduce(proListIntroduce);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String msg) {
            // Any failure, whatever its code or message, shows the error view; this listener does
            // not touch data already shown.
            getBaseView().showErrorView();
        }
    }



}
