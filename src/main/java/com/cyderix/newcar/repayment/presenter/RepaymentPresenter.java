/*
 * Loads the repayment overview for one order. getInfo swaps in a new HttpSubscriber, cancelling
 * the previous one if it is still active, and passes it to the shared RepaymentHttpMethods
 * instance. The inner listener sends the result to updateHotBrandInfo. On error it calls
 * getDataCompleted, which in RepaymentActivity stops the pull-to-refresh indicator.
 */
package com.cyderix.newcar.repayment.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.repayment.contract.RepaymentContract;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.repayment.http.RepaymentHttpMethods;

public class RepaymentPresenter extends BasePresenter<RepaymentContract.View> implements RepaymentContract.Presenter {

    private HttpSubscriber getInfoSubscriber;

    private void createSubscriber(){
        getInfoSubscriber = new HttpSubscriber<Repayment>(new OnGetRepaymentListener(),getBaseView().getContext(),true);
    }

    @Override
    public void cancel() {
        if(getInfoSubscriber != null){
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo(String yxOrderID) {

        // Every branch ends with a new subscriber; the last branch first cancels a request that is
        // still running.
        if(getInfoSubscriber == null){
            createSubscriber();
        }else if(getInfoSubscriber.isUnsubscribed()){
            createSubscriber();
        }else {
            getInfoSubscriber.cancel();
            createSubscriber();
        }
        RepaymentHttpMethods.getInstance().getRepayment(getInfoSubscriber,yxOrderID);
    }

    private class OnGetRepaymentListener implements SubscriberOnNextListener<Repayment> {

        @Override
        public void onNext(Repayment data) {
            getBaseView().updateHotBrandInfo(data);
        }

        @Override
        public void onError(final String errCode, final String errMessage) {
            // On failure only the refresh state is cleared, and the data already shown stays in
            // place.
            getBaseView().getDataCompleted();
        }

        @Override
        public void onCompleted() {

        }

    }
}
