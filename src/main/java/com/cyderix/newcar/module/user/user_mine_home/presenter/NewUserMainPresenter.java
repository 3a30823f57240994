/*
 * Loads the user-center summary and the tool list for the user home screen and passes them to the
 * contract view. Each request kind keeps its own ProgressSubscriber, built with the view's context
 * and a listener that forwards results. Every new request replaces that subscriber, cancelling the
 * previous one first if it is still subscribed, so only the newest reply of each kind reaches the
 * view. cancel stops both.
 */
package com.cyderix.newcar.module.user.user_mine_home.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_mine_home.contract.NewUserCenterContract;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;
import com.cyderix.newcar.module.user.user_mine_home.http.NewUserMainHttpMethods;
import com.cyderix.newcar.module.user.user_mine_home.http.NewUserToolsHttpMethods;

import java.util.List;

public class NewUserMainPresenter extends BasePresenter<NewUserCenterContract.View> implements NewUserCenterContract.Presenter {

    /**
     * Current subscriber for the user-center request; null until the first call.
     */
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber toolsSubscriber;
    private void createLoginProgressSubscriber() {
        progressSubscriber = new ProgressSubscriber<UserCenter>(new OnGetUserCenterInfoListener(), getBaseView().getContext());
    }

    private void createToolsSubscriber() {
        toolsSubscriber = new ProgressSubscriber<List<UserTools>>(new OnGetUserToolsInfoListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {

        if (progressSubscriber != null) {
            progressSubscriber.cancel();
        }

        if (toolsSubscriber != null) {
            toolsSubscriber.cancel();
        }
    }

    @Override
    public void getUserCenterInfo() {
        // All three branches end with a new subscriber. An earlier one that is still subscribed is
        // cancelled first; one already unsubscribed is simply dropped.
        if (progressSubscriber == null) {
            createLoginProgressSubscriber();
        } else if (progressSubscriber.isUnsubscribed()) {
            createLoginProgressSubscriber();
        } else {
            progressSubscriber.cancel();
            createLoginProgressSubscriber();
        }
        NewUserMainHttpMethods.getInstance().getUserCenterInfo(progressSubscriber);
    }

    @Override
    public void getUserToolsInfo() {
        // Same replacement rule as getUserCenterInfo, applied to the tool-list subscriber.
        if (toolsSubscriber == null) {
            createToolsSubscriber();
        } else if (toolsSubscriber.isUnsubscribed()) {
            createToolsSubscriber();
        } else {
            toolsSubscriber.cancel();
            createToolsSubscriber();
        }
        NewUserToolsHttpMethods.getInstance().getUserToolsInfo(toolsSubscriber);
    }

    /**
     * Tool-list results: a non-null list updates the view, errors call onError whatever the code
     * and message, and completion does nothing.
     */
    private class OnGetUserToolsInfoListener implements SubscriberOnNextListener<List<UserTools>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String code, String msg) {
            getBaseView().onError();
        }

        @Override
        public void onNext(List<UserTools> loginResult) {
            if (loginResult!=null) {
                getBaseView().updateUserToolsInfo(loginResult);
            }
        }
    }

    /**
     * Unlike the tool listener, completion reports success to the view, and it does so even when
     * onNext received null.
     */
    private class OnGetUserCenterInfoListener implements SubscriberOnNextListener<UserCenter> {

        @Override
        public void onCompleted() {
            getBaseView().updateUserCenterInfoSuccess();
        }

        @Override
        public void onError(String code, String msg) {
            getBaseView().onError();
        }

        @Override
        public void onNext(UserCenter loginResult) {
            if (loginResult != null) {
                getBaseView().updateUserCenterInfo(loginResult);
            }

        }
    }

}
