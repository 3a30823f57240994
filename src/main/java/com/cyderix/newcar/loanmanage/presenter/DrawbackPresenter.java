/*
 * Loads the reason a store refused an order and submits a refusal reason, each through its own
 * ProgressSubscriber field. getDrawbackReason and submitDrawback follow the same pattern: stop any
 * subscriber still active, build a new one tied to an inner listener, and pass it to a singleton
 * HTTP helper. Loaded data fills the view, a successful submit hides it, and failures are shown as
 * toasts. cancel stops whichever of the two subscribers exists.
 */
package com.cyderix.newcar.loanmanage.presenter;

import android.widget.Toast;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.loanmanage.contract.DrawbackContract;
import com.cyderix.newcar.loanmanage.data.DrawbackBean;
import com.cyderix.newcar.loanmanage.http.DrawbackHttpMethods;
import com.cyderix.newcar.loanmanage.http.SubmitDrawbackHttpMethods;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

//提交门店拒绝原因
public class DrawbackPresenter extends BasePresenter<DrawbackContract.View> implements DrawbackContract.Presenter {

    /**
     * One field per request type, so a load and a submit can run at once without cancelling each
     * other.
     */
    private ProgressSubscriber drawbackReasonProgressSubscriber;
    private ProgressSubscriber submitDrawbackReasonProgressSubscriber;

    @Override
    public void cancel() {
        // Either field stays null until its request is first made, hence the null checks.
        if (drawbackReasonProgressSubscriber != null) {
            drawbackReasonProgressSubscriber.cancel();
        }
        if (submitDrawbackReasonProgressSubscriber != null) {
            submitDrawbackReasonProgressSubscriber.cancel();
        }
    }


    //创建Subscriber
    private void createDrawbackReasonProgressSubscriber() {
        // Built from the view's context, so a view must be attached when the load starts.
        drawbackReasonProgressSubscriber = new ProgressSubscriber<DrawbackBean>(new OnDrawbackReasonClickListener(), getBaseView().getContext(), true);
    }

    private void createSubmitDrawbackReasonProgressSubscriber() {
        submitDrawbackReasonProgressSubscriber = new ProgressSubscriber<Object>(new OnSubmitDrawbackReasonClickListener(), getBaseView().getContext(), true);
    }

    @Override
    public void getDrawbackReason(String orderId) {

        // A load still running is cancelled before a new subscriber replaces it; a null or already
        // unsubscribed one is just replaced.
        if (drawbackReasonProgressSubscriber == null) {
            createDrawbackReasonProgressSubscriber();
        } else if (drawbackReasonProgressSubscriber.isUnsubscribed()) {
            createDrawbackReasonProgressSubscriber();
        } else {
            //先取消掉再初始化
            drawbackReasonProgressSubscriber.cancel();
            createDrawbackReasonProgressSubscriber();
        }
        DrawbackHttpMethods.getInstance().getDrawbackReason(drawbackReasonProgressSubscriber, orderId);
    }

    @Override
    public void submitDrawback(String orderId, String drawbackReason) {

        // Same replace-and-restart rule as the load, applied to the submit subscriber only.
        if (submitDrawbackReasonProgressSubscriber == null) {
            createSubmitDrawbackReasonProgressSubscriber();
        } else if (submitDrawbackReasonProgressSubscriber.isUnsubscribed()) {
            createSubmitDrawbackReasonProgressSubscriber();
        } else {
            //先取消掉再初始化
            submitDrawbackReasonProgressSubscriber.cancel();
            createSubmitDrawbackReasonProgressSubscriber();
        }
        SubmitDrawbackHttpMethods.getInstance().submitDrawbackReason(submitDrawbackReasonProgressSubscriber, orderId, drawbackReason);
    }


    //门店拒单原因回调类
    private class OnDrawbackReasonClickListener implements SubscriberOnNextListener<DrawbackBean> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String ErrorCode, String e) {
            // The error text e is shown through the application context, which does not depend on
            // the view still being attached.
            Toast.makeText(YXCarLoanApp.getAppContext(), e, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(DrawbackBean data) {
            // Null data leaves the view untouched.
            if (data != null) {
                getBaseView().initViewData(data);
            }
        }
    }

    //提交门店拒单回调类
    private class OnSubmitDrawbackReasonClickListener implements SubscriberOnNextListener<Object> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorCode, String e) {
            Toast.makeText(YXCarLoanApp.getAppContext(), e, Toast.LENGTH_LONG).show();
            // Besides the toast, the view is hidden when the error code matches
            // ORDER_HAS_PAYBACK_ERROR, compared by its toString form; any other code leaves the
            // view open.
            if (errorCode.equals(ErrorCode.ORDER_HAS_PAYBACK_ERROR.toString())) {
                getBaseView().hiden();
            }
        }

        @Override
        public void onNext(Object data) {
            // Any successful reply, whatever its payload, hides the view.
            getBaseView().hiden();
        }
    }
}
