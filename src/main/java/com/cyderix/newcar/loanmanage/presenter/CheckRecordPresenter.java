/*
 * Fetches the review records of one order and hands the resulting list to the view. getCheckRecord
 * builds a fresh ProgressSubscriber bound to the inner listener, then passes it with the order id
 * to the CheckRecordHttpMethods singleton. The listener's callbacks route the list or a failure
 * back to the view.
 */
package com.cyderix.newcar.loanmanage.presenter;

import com.cyderix.newcar.loanmanage.contract.CheckRecordContract;
import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.loanmanage.http.CheckRecordHttpMethods;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

import java.util.List;

//审查记录
public class CheckRecordPresenter extends BasePresenter<CheckRecordContract.View> implements CheckRecordContract.Presenter {

    /**
     * Holds the subscriber of the latest request only; each getCheckRecord call replaces it.
     */
    private ProgressSubscriber checkRecordProgressSubscriber;


    @Override
    public void cancel() {

    }


    //创建Subscriber
    private void createDrawbackReasonProgressSubscriber() {
        // Built from the view's context, so a view must be attached when a request starts.
        checkRecordProgressSubscriber = new ProgressSubscriber<List<CheckRecordBean>>(new OnCheckRecordClickListener(), getBaseView().getContext());
    }


    @Override
    public void getCheckRecord(String orderId) {

        // A subscriber that is still active is cancelled before being replaced, while a null or
        // already unsubscribed one is simply replaced.
        if (checkRecordProgressSubscriber == null) {
            createDrawbackReasonProgressSubscriber();
        } else if (checkRecordProgressSubscriber.isUnsubscribed()) {
            createDrawbackReasonProgressSubscriber();
        } else {
            //先取消掉再初始化
            checkRecordProgressSubscriber.cancel();
            createDrawbackReasonProgressSubscriber();
        }
        CheckRecordHttpMethods.getInstance().submitDrawbackReason(checkRecordProgressSubscriber, orderId);
    }


    //审查记录回调类
    private class OnCheckRecordClickListener implements SubscriberOnNextListener<List<CheckRecordBean>> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
            // A failed load switches the view to its error state.
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(List<CheckRecordBean> data) {
            // A null list is ignored, leaving the view as it is.
            if (data != null) {
                getBaseView().initCheckRecordList(data);
            }
        }
    }
}
