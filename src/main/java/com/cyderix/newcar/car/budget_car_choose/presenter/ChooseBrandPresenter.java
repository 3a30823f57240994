/*
 * Presenter for the brand-selection screen. getInfo starts a request through
 * ChooseBrandHttpMethods with a fresh ProgressSubscriber and cancels any one still running, so
 * only the latest request reports back. A ChooseCar result is stored in ChooseCarModel before the
 * view is told to refresh, so the view reads the new data. Any error shows the error view.
 */
package com.cyderix.newcar.car.budget_car_choose.presenter;

import com.cyderix.newcar.car.budget_car_choose.contract.ChooseCarContract;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.budget_car_choose.http.ChooseBrandHttpMethods;
import com.cyderix.newcar.car.budget_car_choose.model.ChooseCarModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

public class ChooseBrandPresenter extends BasePresenter<ChooseCarContract.View>
        implements ChooseCarContract.Presenter{

    private ProgressSubscriber getInfoSubscriber;

    /**
     * getBaseView must return an attached view here, because the subscriber takes its context.
     */
    private void createLoginSubscriber() {
        getInfoSubscriber = new ProgressSubscriber<>(new ChooseBrandPresenter.OnGetPlaybackPositionListener(),
                getBaseView().getContext(), true);
    }

    @Override
    public void cancel() {
        if (getInfoSubscriber != null) {
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo(String type, boolean onlyOnSale) {
        // All three branches create a new subscriber; only one that is still subscribed is
        // cancelled first.
        if (getInfoSubscriber == null) {
            createLoginSubscriber();
        } else if (getInfoSubscriber.isUnsubscribed()) {
            createLoginSubscriber();
        } else {
            getInfoSubscriber.cancel();
            createLoginSubscriber();
        }
        ChooseBrandHttpMethods.getInstance().getChooseCarInfo(getInfoSubscriber, type, onlyOnSale);
    }


    private class OnGetPlaybackPositionListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onNext(Object response) {
            // Null responses, and responses of any type other than ChooseCar, are ignored.
            if (response != null) {
                if (response instanceof ChooseCar) {
                    ChooseCarModel.getInstance().setChooseCar(((ChooseCar) response));
                    getBaseView().updateCarBrandInfo();
                    getBaseView().updateHotBrandInfo();
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            getBaseView().showErrorView();
        }

        @Override
        public void onCompleted() {
        }
    }
}
