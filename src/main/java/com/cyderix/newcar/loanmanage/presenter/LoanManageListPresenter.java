/*
 * Drives the loan-approval list screen: loads the order list together with the user's profile, and
 * checks whether an order can be refunded. getLoanManageListInfo merges the list and user
 * observables into one stream, run on IO and delivered on the main thread by RxUtils, so a single
 * subscriber receives both replies in whichever order they arrive. The listener tells them apart
 * by type, stores each in its model singleton and updates the view. The refund check follows the
 * replace-then-request pattern with its own HttpSubscriber field.
 */
package com.cyderix.newcar.loanmanage.presenter;

import com.cyderix.newcar.loanmanage.contract.LoanManageListContract;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.loanmanage.http.CheckPayAndRefundHttpMethods;
import com.cyderix.newcar.loanmanage.http.LoanManageListHttpMethods;
import com.cyderix.newcar.loanmanage.model.LoanManageListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.http.UserHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.RxUtils;

import rx.Observable;

//贷款审批接口
public class LoanManageListPresenter extends BasePresenter<LoanManageListContract.View> implements LoanManageListContract.Presenter {

    private ProgressSubscriber getLoanManageListSubscriber;
    private HttpSubscriber getPayAndRefundResultSubscriber;

    @Override
    public void cancel() {
        // Fields stay null until their request first runs; cancel stops either that exists.
        if (getLoanManageListSubscriber != null) {
            getLoanManageListSubscriber.cancel();
        }

        if (getPayAndRefundResultSubscriber != null) {
            getPayAndRefundResultSubscriber.cancel();
        }
    }


    //创建Subscriber
    private void createLoanManageListSubscriber() {
        // Typed Object because the merged stream carries both LoanManageList and User values.
        getLoanManageListSubscriber = new ProgressSubscriber<Object>(new OnGetLoanManageListClickListener(), getBaseView().getContext(), true);
    }


    //初始化页面数据
    @Override
    public void getLoanManageListInfo() {

        // Any active list subscriber is cancelled before the replacement is subscribed to the new
        // merged stream.
        if (getLoanManageListSubscriber == null) {
            createLoanManageListSubscriber();
        } else if (getLoanManageListSubscriber.isUnsubscribed()) {
            createLoanManageListSubscriber();
        } else {
            //先取消掉再初始化
            getLoanManageListSubscriber.cancel();
            createLoanManageListSubscriber();
        }
        // Observable.merge subscribes to both sources at once and forwards items as they come, so
        // the list and the user may arrive in either order; an error from either source ends the
        // merged stream and reaches onError.
        Observable.merge(LoanManageListHttpMethods.getInstance().getObservable(), UserHttpMethods.getInstance().getObservable())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(getLoanManageListSubscriber);
    }


    //创建Subscriber
    private void createPayAndRefundResultSubscriber() {
        getPayAndRefundResultSubscriber = new HttpSubscriber<CheckPayRefundResult>(new OnGetPayAndRefundResultClickListener(), getBaseView().getContext(), true);
    }


    @Override
    public void getCheckPayRefundResultInfo(String orderId, String applyId) {

        // Same replace rule for the refund-check subscriber; order id and apply id pass through
        // unchanged.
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


    //贷款审批列表与用户信息回调类
    private class OnGetLoanManageListClickListener implements SubscriberOnNextListener<Object> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(Object data) {
            // A null item shows the no-order view, and items of any other type are ignored. For
            // example, if the list arrives before the user, the view gets
            // initLoanManageListInfoView and then initUserInfo.
            if (data == null) {
                getBaseView().noOrderView();
            } else if (data instanceof User) {
                // The user is saved in UserModel before the view reads it.
                UserModel.getInstance().setUser((User) data);
                getBaseView().initUserInfo((User) data);
            } else if (data instanceof LoanManageList) {
                LoanManageListModel.getInstance().setLoanManageList((LoanManageList) data);
                getBaseView().initLoanManageListInfoView((LoanManageList) data);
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
                    // Stored in LoanManageListModel before the view receives it.
                    LoanManageListModel.getInstance().setCheckPayRefundResult(data);
                    getBaseView().checkPayAndRefundJumpView(data);
                }
            }
        }
    }

}
