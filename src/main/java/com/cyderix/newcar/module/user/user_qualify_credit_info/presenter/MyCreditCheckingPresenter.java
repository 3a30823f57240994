/*
 * Drives two independent requests for a credit-checking screen: loading the base credit option
 * lists and uploading the user's six chosen answers. Each request owns its own ProgressSubscriber
 * field, which is rebuilt on every call. The two can therefore run side by side, while a repeated
 * call of the same kind cancels its predecessor. Loaded lists are stored in the
 * CreditIdentityModel singleton before the view is filled, so other code can read them later.
 * Upload results reach the view only as a success or failure call. cancel stops both pending
 * requests and works even if neither was started.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.MyCreditCheckingContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.CreditIdentityHttpMethods;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.MyCreditCheckingHttpMethods;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.CreditIdentityModel;

import java.util.List;

public class MyCreditCheckingPresenter extends BasePresenter<MyCreditCheckingContract.View> implements MyCreditCheckingContract.Presenter {
    private ProgressSubscriber getInfoSubscriber;
    private ProgressSubscriber upMyCreditInfoSubscriber;

    /**
     * 创建rxjava 处理器
     */
    private void createSubscriber() {
        OnGetInfoClickListener OnGetInfoClickListener = new OnGetInfoClickListener();
        // The subscriber takes the current view's context, so the view must be attached before
        // getCreditBaseInfo is called.
        getInfoSubscriber = new ProgressSubscriber<List<CreditBaseList>>(OnGetInfoClickListener, getBaseView().getContext(), true);
    }

    private void createUpMyCreditInfoSubscriber() {
        OnUpMyCreditInfoClickListener OnUpMyCreditInfoClickListener = new OnUpMyCreditInfoClickListener();
        upMyCreditInfoSubscriber = new ProgressSubscriber<>(OnUpMyCreditInfoClickListener, getBaseView().getContext(), true);
    }

    @Override
    public void cancel() {
        if (null != getInfoSubscriber) {
            getInfoSubscriber.cancel();
        }
        if (null != upMyCreditInfoSubscriber) {
            upMyCreditInfoSubscriber.cancel();
        }
    }

    @Override
    public void getCreditBaseInfo() {
        // Same single-use rule as the upload path: a new subscriber is created on every call, and
        // a live one is cancelled first.
        if (null == getInfoSubscriber) {
            createSubscriber();
        } else {
            if (getInfoSubscriber.isUnsubscribed()) {
                createSubscriber();
            } else {
                getInfoSubscriber.cancel();
                createSubscriber();
            }
        }

        CreditIdentityHttpMethods.getInstance().getCreditBaseInfo(getInfoSubscriber);
    }

    /**
     * The six int codes go to the HTTP layer unchanged and in this order, with no range check
     * here.
     */
    @Override
    public void myCreditInfoChecking(int education, int maxDebtRate, int maximumRepaymentDays, int currentAddressDuration, int unitNature, int maritalStatus) {
        if (null == upMyCreditInfoSubscriber) {
            createUpMyCreditInfoSubscriber();
        } else {
            if (upMyCreditInfoSubscriber.isUnsubscribed()) {
                createUpMyCreditInfoSubscriber();
            } else {
                upMyCreditInfoSubscriber.cancel();
                createUpMyCreditInfoSubscriber();
            }
        }
        MyCreditCheckingHttpMethods.getInstance().upMyCreditInfo(upMyCreditInfoSubscriber, education,maxDebtRate, maximumRepaymentDays,currentAddressDuration,unitNature,maritalStatus);
    }

    /**
     * rxjava 处理器
     */
    private class OnGetInfoClickListener implements SubscriberOnNextListener<List<CreditBaseList>> {

        @Override
        public void onNext(List<CreditBaseList> list) {
            // A null list is ignored silently: neither the model nor the view is updated, and no
            // error view is shown.
            if (null != list) {
                // The model is filled before the view, so code triggered by initCreditIdentityInfo
                // can already read the new lists.
                CreditIdentityModel.getInstance().setCreditBaseList(list);
                getBaseView().initCreditIdentityInfo(list);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            getBaseView().showErrorView();
        }
    }

    /**
     * The upload reply body is ignored. Any onNext counts as success, and any error, whatever its
     * code, counts as failure.
     */
    private class OnUpMyCreditInfoClickListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onNext(Object o) {
            getBaseView().myCreditCheckingSuccess();

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            getBaseView().myCreditCheckingFailed();

        }
    }
}
