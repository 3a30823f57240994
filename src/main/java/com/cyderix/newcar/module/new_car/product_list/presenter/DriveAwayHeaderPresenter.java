/*
 * Loads the drive-away header for a series and pushes it to the view. getDriveAwayHeaderData
 * builds a ProgressSubscriber around onGetDriveAwayListener and hands it to
 * DriveAwayHeaderHttpMethods. The listener either hides the error view and shows the data, or
 * shows the error view.
 */
package com.cyderix.newcar.module.new_car.product_list.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_list.contract.DriveAwayHeaderContract;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;
import com.cyderix.newcar.module.new_car.product_list.http.DriveAwayHeaderHttpMethods;

/**
 * 立即购车界面presenter
 */

public class DriveAwayHeaderPresenter extends BasePresenter<DriveAwayHeaderContract.View> implements DriveAwayHeaderContract.Presenter {

    /**
     * Subscriber of the latest request, kept so cancel() and the next call can stop it; null until
     * the first request.
     */
    private ProgressSubscriber mGetDriveAwayDataSubscriber;

    @Override
    public void cancel() {
        if (null != mGetDriveAwayDataSubscriber) {
            mGetDriveAwayDataSubscriber.cancel();
        }
    }

    @Override
    public void getDriveAwayHeaderData(int seriesId) {
        // An earlier subscriber that is still subscribed is cancelled before it is replaced, so a
        // second call stops the first before starting. Both branches then build a fresh
        // subscriber.
        if (mGetDriveAwayDataSubscriber != null && !mGetDriveAwayDataSubscriber.isUnsubscribed()) {
            mGetDriveAwayDataSubscriber.cancel();
            mGetDriveAwayDataSubscriber = new ProgressSubscriber<>(new onGetDriveAwayListener(), getBaseView().getContext());
        } else {
            mGetDriveAwayDataSubscriber = new ProgressSubscriber<>(new onGetDriveAwayListener(), getBaseView().getContext());
        }

        DriveAwayHeaderHttpMethods.getInstance().getDriveAwayData(mGetDriveAwayDataSubscriber, seriesId);
    }

    private class onGetDriveAwayListener implements SubscriberOnNextListener<DriveAwayHeaderInfo> {

        @Override
        public void onNext(DriveAwayHeaderInfo driveAwayHeaderInfo) {
            getBaseView().hideErrorView();
            getBaseView().updateDriveAwayHeader(driveAwayHeaderInfo);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String msg) {
            // code and msg are ignored, so every failure shows the same error view.
            getBaseView().showErrorView();
        }
    }
}
