/*
 * Requests the detail of one repayment entry and shows it through updateRepaymentDetailInfo on the
 * attached view. getRepaymentDetailInfo replaces the held ProgressSubscriber, cancelling it first
 * if it is still active. It passes the new subscriber, with the order id, big and small, to the
 * shared RepaymentDetailHttpMethods instance. A null result or any error leaves the view
 * unchanged.
 */
package com.cyderix.newcar.repayment.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.repayment.contract.RepaymentDetailContract;
import com.cyderix.newcar.repayment.data.RepaymentDetail;
import com.cyderix.newcar.repayment.http.RepaymentDetailHttpMethods;

public class RepaymentDetailPresenter extends BasePresenter<RepaymentDetailContract.View> implements RepaymentDetailContract.Presenter {

    /**
     * Subscriber of the current request, rebuilt on every call; it is null until the first
     * request, and cancel() allows for that.
     */
    private ProgressSubscriber repaymentDetailProgressSubscriber;

    private void createRepaymentDetailProgressSubscriber(){
        repaymentDetailProgressSubscriber = new ProgressSubscriber<RepaymentDetail>(new OnRepaymentDetailClickListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if (repaymentDetailProgressSubscriber != null) {
            repaymentDetailProgressSubscriber.cancel();
        }
    }

    @Override
    public void getRepaymentDetailInfo(String yxOrderID, String big, int small) {

        // Only the still-active case needs an explicit cancel before the replacement is built.
        if(repaymentDetailProgressSubscriber ==null){
            createRepaymentDetailProgressSubscriber();
        }else if(repaymentDetailProgressSubscriber.isUnsubscribed()){
            createRepaymentDetailProgressSubscriber();
        }else {
            repaymentDetailProgressSubscriber.cancel();
            createRepaymentDetailProgressSubscriber();
        }

        RepaymentDetailHttpMethods.getInstance().getRepaymentDetail(repaymentDetailProgressSubscriber,yxOrderID,big,small);
    }

    private class OnRepaymentDetailClickListener implements SubscriberOnNextListener<RepaymentDetail> {

        @Override
        public void onNext(RepaymentDetail data) {
            if(data!=null){
                getBaseView().updateRepaymentDetailInfo(data);
            }
        }

        @Override
        public void onError(final String errCode, final String errMessage) {

        }

        @Override
        public void onCompleted() {

        }

    }
}
