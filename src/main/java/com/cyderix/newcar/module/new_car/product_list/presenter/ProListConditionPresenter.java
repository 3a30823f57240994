/*
 * Loads the list page's condition bar for one serial id. getProListConditon wraps
 * onGetProListConditionListener in a ProgressSubscriber and passes it to
 * ProListConditionHttpMethods. The listener shows either the conditions or the error view.
 */
package com.cyderix.newcar.module.new_car.product_list.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListConditionContract;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.module.new_car.product_list.http.ProListConditionHttpMethods;

/**
 * 列表页条件选择栏Presenter
 */

public class ProListConditionPresenter extends BasePresenter<ProListConditionContract.View> implements ProListConditionContract.Presenter {

    /**
     * Holds only the latest subscriber; cancel() does nothing before the first request.
     */
    private ProgressSubscriber mGetProlistConditionSubscriber;


    @Override
    public void cancel() {
        if (null != mGetProlistConditionSubscriber) {
            mGetProlistConditionSubscriber.cancel();
        }
    }

    @Override
    public void getProListConditon(int serialId) {
        // The field is overwritten without cancelling a subscriber from an earlier call, so
        // cancel() reaches only the newest request.
        mGetProlistConditionSubscriber = new ProgressSubscriber<>(new onGetProListConditionListener(), getBaseView().getContext());
        ProListConditionHttpMethods.getInstance().getProListIntroduce(mGetProlistConditionSubscriber, serialId);
    }


    private class onGetProListConditionListener implements SubscriberOnNextListener<ProListCondition> {

        @Override
        public void onNext(ProListCondition data) {
            getBaseView().hideErrorView();
            getBaseView().updateConditionView(data);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String msg) {
            // Every error code leads to the same error view.
            getBaseView().showErrorView();
        }
    }


}
