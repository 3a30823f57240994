/*
 * Loads the list of paid instalments for one order and hands it to the attached view. getInfo
 * builds a fresh ProgressSubscriber from the view's context and passes it, with the order id, to
 * the shared AlreadyRepaymentHttpMethods instance. The inner listener then sends the list to
 * updateAlreadyRepaymentInfo, or calls showErrorView on failure. attachView must run before
 * getInfo, because building the subscriber reads getBaseView().
 */
package com.cyderix.newcar.repayment.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.repayment.contract.AlreadyRepaymentContract;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;
import com.cyderix.newcar.repayment.http.AlreadyRepaymentHttpMethods;

import java.util.List;

public class AlreadyRepaymentPresenter extends BasePresenter<AlreadyRepaymentContract.View> implements AlreadyRepaymentContract.Presenter {

    /**
     * Subscriber of the latest request; cancel() acts on this one, and getInfo replaces it on
     * every call.
     */
    private ProgressSubscriber getInfoSubscriber;

    private void createSubscriber(){
        getInfoSubscriber = new ProgressSubscriber<List<AlreadyRepayment>>(new OnGetAlreadyRepaymentListener(), getBaseView().getContext(),true);
    }

    @Override
    public void cancel() {
        if(getInfoSubscriber != null){
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo(String yxOrderID) {
        if(getInfoSubscriber == null){
            createSubscriber();
        }else if(getInfoSubscriber.isUnsubscribed()){
            createSubscriber();
        }else {
            getInfoSubscriber.cancel();
            createSubscriber();
        }
        AlreadyRepaymentHttpMethods.getInstance().getAlreadyRepayment(getInfoSubscriber,yxOrderID);
    }

    private class OnGetAlreadyRepaymentListener implements SubscriberOnNextListener<List<AlreadyRepayment>> {

        @Override
        public void onNext(List<AlreadyRepayment> data) {
            getBaseView().updateAlreadyRepaymentInfo(data);
        }

        @Override
        public void onError(final String errCode, final String errMessage) {
            getBaseView().showErrorView();
        }

        @Override
        public void onCompleted() {

        }

    }
}
