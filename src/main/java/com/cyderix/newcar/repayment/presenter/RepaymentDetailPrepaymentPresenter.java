/*
 * Fetches the prepayment figures for one order and passes any non-null result to
 * updateRepaymentDetailPrepaymentInfo on the attached view. Each call to
 * getRepaymentDetailPrepaymentInfo cancels a request that is still active. It then builds a new
 * ProgressSubscriber from the view's context and hands it, with the order id, to the shared
 * RepaymentDetailPrepaymentHttpMethods instance. Errors and completion reach the inner listener
 * but change nothing on the view.
 */
package com.cyderix.newcar.repayment.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.repayment.contract.RepaymentDetailPrepaymentContract;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;
import com.cyderix.newcar.repayment.http.RepaymentDetailPrepaymentHttpMethods;

public class RepaymentDetailPrepaymentPresenter extends BasePresenter<RepaymentDetailPrepaymentContract.View> implements RepaymentDetailPrepaymentContract.Presenter{

    /**
     * Holds only the most recent request; cancel() stops that request and does nothing before the
     * first fetch.
     */
    private ProgressSubscriber repaymentDetailPrepaymentProgressSubscriber;

    private void createRepaymentDetailPrepaymentProgressSubscriber(){
        repaymentDetailPrepaymentProgressSubscriber = new ProgressSubscriber<RepaymentDetailPrepayment>(new OnRepaymentDetailPrepaymentClickListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if(repaymentDetailPrepaymentProgressSubscriber != null){
            repaymentDetailPrepaymentProgressSubscriber.cancel();
        }
    }

    @Override
    public void getRepaymentDetailPrepaymentInfo(String yxOrderID) {
        // A null or unsubscribed subscriber only needs a replacement; the last branch also cancels
        // the one still running before it is replaced.
        if(repaymentDetailPrepaymentProgressSubscriber ==null){
            createRepaymentDetailPrepaymentProgressSubscriber();
        }else if(repaymentDetailPrepaymentProgressSubscriber.isUnsubscribed()){
            createRepaymentDetailPrepaymentProgressSubscriber();
        }else {
            repaymentDetailPrepaymentProgressSubscriber.cancel();
            createRepaymentDetailPrepaymentProgressSubscriber();
        }

        RepaymentDetailPrepaymentHttpMethods.getInstance().getRepaymentDetailPrepayment(repaymentDetailPrepaymentProgressSubscriber,yxOrderID);
    }

    private class OnRepaymentDetailPrepaymentClickListener implements SubscriberOnNextListener<RepaymentDetailPrepayment> {

        @Override
        public void onNext(RepaymentDetailPrepayment data) {
            // A null payload is dropped, and the view keeps what it already shows.
            if(data!=null){
                getBaseView().updateRepaymentDetailPrepaymentInfo(data);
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
