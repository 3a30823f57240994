/*
 * Loads a page of the product list and routes the outcome to the view. getProListData replaces any
 * earlier subscriber with a new ProgressSubscriber around OnGetProListDataListener and passes it,
 * with the request, to ProListDataHttpMethods. The listener then shows the list, a no-data view or
 * an error view.
 */
package com.cyderix.newcar.module.new_car.product_list.presenter;

import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListDataContract;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListDataRequest;
import com.cyderix.newcar.module.new_car.product_list.http.ProListDataHttpMethods;

/**
 * 列表页数据列表Presenter
 */

public class ProListDataPresenter extends BasePresenter<ProListDataContract.View> implements ProListDataContract.Presenter {

    /**
     * Subscriber of the most recent list request, used by cancel() and checked by the next
     * getProListData call.
     */
    private ProgressSubscriber mGetProListDataSubscriber;


    @Override
    public void cancel() {
        if (mGetProListDataSubscriber != null) {
            mGetProListDataSubscriber.cancel();
        }
    }

    @Override
    public void getProListData(ProListDataRequest request) {
        // There are three cases: no subscriber yet, an earlier one already unsubscribed, or one
        // still subscribed. Only the last is cancelled first, and each case ends with a new
        // subscriber in the field.
        if (mGetProListDataSubscriber == null) {
            mGetProListDataSubscriber = new ProgressSubscriber<>(new OnGetProListDataListener(), getBaseView().getContext());
        } else if (mGetProListDataSubscriber.isUnsubscribed()) {
            mGetProListDataSubscriber = new ProgressSubscriber<>(new OnGetProListDataListener(), getBaseView().getContext());
        } else {
            mGetProListDataSubscriber.cancel();
            mGetProListDataSubscriber = new ProgressSubscriber<>(new OnGetProListDataListener(), getBaseView().getContext());
        }

        ProListDataHttpMethods.getInstance().getProList(mGetProListDataSubscriber, request);
    }


    /**
     * 获取列表页数据监听
     */
    private class OnGetProListDataListener implements SubscriberOnNextListener<ProListData> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String msg) {
            // An error code equal to the string form of ErrorCode.NO_DATA shows the empty-list
            // view; any other code shows the generic error view.
            if (code.equals(ErrorCode.NO_DATA.toString())) {
                getBaseView().showNoDataView();
            } else {
                getBaseView().showErrorView();
            }

        }

        @Override
        public void onNext(ProListData proListData) {
            // Skips the update when getBaseView() returns null.
            if (getBaseView() != null) {
                getBaseView().hideErrorView();
                getBaseView().updateProListData(proListData);
            }
        }
    }


}
