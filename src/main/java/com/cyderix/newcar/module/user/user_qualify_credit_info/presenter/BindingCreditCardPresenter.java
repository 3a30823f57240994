/*
 * Sends a bind or unbind request for a credit card number and turns the reply into calls on the
 * attached view. bindingCreditCard records the requested type in BindType, replaces any earlier
 * subscriber with a fresh ProgressSubscriber and hands it to BindingCreditCardHttpMethod. The
 * inner listener reads BindType when the reply arrives to decide how to route it. attachView must
 * run before bindingCreditCard, because the subscriber is built from the view's context. cancel
 * may be called at any time, even before the first request.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.presenter;

import android.widget.Toast;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.BindingCreditCardContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.BindingCreditCardHttpMethod;

public class BindingCreditCardPresenter  extends BasePresenter<BindingCreditCardContract.View> implements BindingCreditCardContract.Presenter{
    private ProgressSubscriber bindingProgressSubscriber;
    /**
     * Type of the latest request, 0 to unbind and 1 to bind. It is read by the listener when a
     * reply arrives rather than kept per request, so each new call overwrites it.
     */
    private int BindType;

    /**
     * 创建rxjava 处理器
     **/
    private void createBindingProgressSubscriber() {
        OnBindingProgressSubscriber OnBindingProgressSubscriber = new OnBindingProgressSubscriber();
        bindingProgressSubscriber = new ProgressSubscriber<CreditCardBean>(OnBindingProgressSubscriber, getBaseView().getContext());
    }

    /**
     * 绑定信用卡或者解绑信用卡
     * @param bankNumber  卡号
     * @param bindType    0解绑 1 绑定
     */
    @Override
    public void bindingCreditCard(String bankNumber, int bindType) {
        BindType = bindType;
        // Every call ends with a new subscriber, whether the old one is missing, already finished
        // or still running. A running one is cancelled first, so only the newest request stays
        // live.
        if (null == bindingProgressSubscriber) {
            createBindingProgressSubscriber();
        } else {
            if (bindingProgressSubscriber.isUnsubscribed()) {
                createBindingProgressSubscriber();
            } else {
                bindingProgressSubscriber.cancel();
                createBindingProgressSubscriber();
            }
        }
        BindingCreditCardHttpMethod.getInstance().bindingCreditCard(bindingProgressSubscriber, bankNumber, bindType);
    }

    /**
     * 取消Subscriber
     */
    @Override
    public void cancel() {
        if (null != bindingProgressSubscriber) {
            bindingProgressSubscriber.cancel();
        }
    }

    /**
     * rxjava 处理器
     */
    private class OnBindingProgressSubscriber implements SubscriberOnNextListener<CreditCardBean> {

        @Override
        public void onNext(CreditCardBean creditCardBean) {
            if (null != creditCardBean) {
                // An authState of -1 only shows a toast, so finishBindingCreditCard is not
                // reached.
                if (-1 == creditCardBean.getAuthState()) {
                    Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.error_bank), Toast.LENGTH_SHORT).show();
                } else {
                    // For an unbind the view receives null, which CreditCardActivity treats as the
                    // sign that the unbind succeeded.
                    if (BindType == 0) {
                        getBaseView().toCreditCardActivity(null);
                    } else {
                        // For a bind, authState 0 replaces the bank name with a fixed label before
                        // the bean is passed on. Any other state passes the bean unchanged.
                        if (creditCardBean.getAuthState() == 0) {
                            creditCardBean.setBankName("信用卡");
                            getBaseView().toCreditCardActivity(creditCardBean);
                        } else {
                            getBaseView().toCreditCardActivity(creditCardBean);
                                                     }
                    }
                    getBaseView().finishBindingCreditCard();
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // Every error code leads to the same error view, and errorMessage is not shown.
            getBaseView().showErrorView();

        }
    }
}
