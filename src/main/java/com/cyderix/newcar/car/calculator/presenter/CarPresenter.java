/*
 * Presenter that fetches one car's details by serial id, passes a non-null result to the view's
 * updateCar, and shows the error view on failure. Each getInfo call creates a new progress
 * subscriber, first cancelling the previous one if it is still subscribed; cancel stops the
 * current subscriber.
 */
package com.cyderix.newcar.car.calculator.presenter;

import com.cyderix.newcar.car.calculator.contract.CarContract;
import com.cyderix.newcar.car.calculator.data.Car;
import com.cyderix.newcar.car.calculator.http.CarHttpMethods;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

public class CarPresenter extends BasePresenter<CarContract.View>
        implements CarContract.Presenter {

    private ProgressSubscriber getInfoSubscriber;

    private void createInfoSubscriber() {
        getInfoSubscriber = new ProgressSubscriber(new OnGetInfoClickListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if (getInfoSubscriber != null) {
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo(int serialId) {
        if (getInfoSubscriber == null) {
            createInfoSubscriber();
        } else if (getInfoSubscriber.isUnsubscribed()) {
            createInfoSubscriber();
        } else {
            getInfoSubscriber.cancel();
            createInfoSubscriber();
        }

        CarHttpMethods.getInstance().getCarInfo(getInfoSubscriber,serialId);
    }


    private class OnGetInfoClickListener implements SubscriberOnNextListener<Car> {

        @Override
        public void onError(String errorMsg, String code) {
            getBaseView().showErrorView();
        }
        @Override
        public void onNext(Car data) {
            // A null payload is dropped without calling either the view update or the error path,
            // so the screen keeps what it already shows.
            if (data != null) {
               getBaseView().updateCar(data);
            }

        }
        @Override
        public void onCompleted() {

        }
    }
}
