/*
 * Drives the loan-approval details screen with three independent requests: the order details, a
 * check of whether the order can be refunded, and order cancellation. Each request keeps its own
 * subscriber field, which a public method replaces before handing it with its arguments to a
 * singleton HTTP helper. On success each listener stores the result in the LoanManageDetailsModel
 * singleton and then updates the view, so code reading that model sees the latest reply. cancel
 * stops whichever subscribers exist.
 */
package com.cyderix.newcar.loanmanage.presenter;

import com.cyderix.newcar.loanmanage.contract.LoanManageDetailsContact;
import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.loanmanage.http.CancelOrderHttpMethods;
import com.cyderix.newcar.loanmanage.http.CheckPayAndRefundHttpMethods;
import com.cyderix.newcar.loanmanage.http.LoanManageDetailsHttpMethods;
import com.cyderix.newcar.loanmanage.model.LoanManageDetailsModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

//贷款审批详情接口
public class LoanManageDetailsPresenter extends BasePresenter<LoanManageDetailsContact.View> implements LoanManageDetailsContact.Presenter {

    /**
     * Details and cancellation use ProgressSubscriber while the refund check uses HttpSubscriber;
     * the fields are independent, so starting one request never cancels another.
     */
    private ProgressSubscriber getLoanManageDetailsSubscriber;
    //回退查询
    private HttpSubscriber getPayAndRefundResultSubscriber;
    //取消订单查询
    private ProgressSubscriber getCancelOrderSubscriber;

    @Override
    public void cancel() {

        // Each field is null until its request has been made once.
        if (getLoanManageDetailsSubscriber != null) {
            getLoanManageDetailsSubscriber.cancel();
        }

        if (getPayAndRefundResultSubscriber != null) {
            getPayAndRefundResultSubscriber.cancel();
        }

        if (getCancelOrderSubscriber != null) {
            getCancelOrderSubscriber.cancel();
        }

    }


    //创建Subscriber
    private void createLoanManageDetailsSubscriber() {
        // All three factories read the view's context, so they need an attached view at call time.
        getLoanManageDetailsSubscriber = new ProgressSubscriber<LoanManageDetails>(new OnGetLoanManageDetailsClickListener(), getBaseView().getContext(), true);
    }


    //创建Subscriber
    private void createPayAndRefundResultSubscriber() {
        getPayAndRefundResultSubscriber = new HttpSubscriber<CheckPayRefundResult>(new OnGetPayAndRefundResultClickListener(), getBaseView().getContext(), true);
    }

    //创建Subscriber
    private void createCancelOrderSubscriber() {
        getCancelOrderSubscriber = new ProgressSubscriber<CancelOrderResult>(new OnGetCancelOrderClickListener(), getBaseView().getContext(), true);
    }

    //初始化页面数据
    @Override
    public void getLoanManageDetailsInfo(String orderId, String status, String loginUserId) {

        // A details subscriber still active is cancelled before its replacement, so only the
        // latest call's subscriber stays referenced.
        if (getLoanManageDetailsSubscriber == null) {
            createLoanManageDetailsSubscriber();
        } else if (getLoanManageDetailsSubscriber.isUnsubscribed()) {
            createLoanManageDetailsSubscriber();
        } else {
            //先取消掉再初始化
            getLoanManageDetailsSubscriber.cancel();
            createLoanManageDetailsSubscriber();
        }
        // orderId, status and loginUserId are passed to the helper unchanged.
        LoanManageDetailsHttpMethods.getInstance().getLoanManageDetails(getLoanManageDetailsSubscriber, orderId, status, loginUserId);
    }

    //检查用户是否可以退款
    @Override
    public void getCheckPayRefundResultInfo(String orderId, String applyId) {

        // Same replace rule for the refund check; the order id and apply id go to the helper as
        // given.
        if (getPayAndRefundResultSubscriber == null) {
            createPayAndRefundResultSubscriber();
        } else if (getPayAndRefundResultSubscriber.isUnsubscribed()) {
            createPayAndRefundResultSubscriber();
        } else {
            //先取消掉再初始化
            getPayAndRefundResultSubscriber.cancel();
            createPayAndRefundResultSubscriber();
        }
        CheckPayAndRefundHttpMethods.getInstance().getCheckPayRefundResult(getPayAndRefundResultSubscriber, orderId, applyId);
    }


    @Override
    public void getCancelOrderResultInfo(String orderId) {

        // Same replace rule for cancellation, which needs only the order id.
        if (getCancelOrderSubscriber == null) {
            createCancelOrderSubscriber();
        } else if (getCancelOrderSubscriber.isUnsubscribed()) {
            createCancelOrderSubscriber();
        } else {
            //先取消掉再初始化
            getCancelOrderSubscriber.cancel();
            createCancelOrderSubscriber();
        }
        CancelOrderHttpMethods.getInstance().getCancelOrderResult(getCancelOrderSubscriber, orderId);
    }


    //贷款审批详情回调类
    private class OnGetLoanManageDetailsClickListener implements SubscriberOnNextListener<LoanManageDetails> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
            // A failed details load switches the view to its error state.
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(LoanManageDetails data) {
            if (data != null) {
                if (data != null) {
                    // The model is updated before the view, so when the view reacts it can already
                    // read the new details from LoanManageDetailsModel.
                    LoanManageDetailsModel.getInstance().setLoanManageDetails(data);
                    getBaseView().initLoanManageDetailsInfoView(data);
                }
            }
        }
    }


    //检查用户是否可以退款回调类
    private class OnGetPayAndRefundResultClickListener implements SubscriberOnNextListener<CheckPayRefundResult> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
        }

        @Override
        public void onNext(CheckPayRefundResult data) {
            if (data != null) {
                if (data != null) {
                    // The refund result is stored in the model first, then passed to
                    // checkPayAndRefundJumpView on the view.
                    LoanManageDetailsModel.getInstance().setCheckPayRefundResult(data);
                    getBaseView().checkPayAndRefundJumpView(data);
                }
            }
        }
    }


    //取消订单回调类
    private class OnGetCancelOrderClickListener implements SubscriberOnNextListener<CancelOrderResult> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
        }

        @Override
        public void onNext(CancelOrderResult data) {
            if (data != null) {
                if (data != null) {
                    // The cancellation result is stored before the view is told the cancel
                    // succeeded; only non-null results reach either.
                    LoanManageDetailsModel.getInstance().setCancelOrderResult(data);
                    getBaseView().updateCancelOrderSuccess(data);
                }
            }
        }
    }


}
