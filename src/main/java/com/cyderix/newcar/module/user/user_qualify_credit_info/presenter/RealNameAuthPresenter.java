/*
 * Loads the current user for a real-name verification screen and submits the entered name and
 * identity document for checking. getRealNameContent fetches the user through UserHttpMethods,
 * caches it in the UserModel singleton and then fills the view. realNameIditify uploads the name,
 * id type and id code through RealNameIditifyHttpMethods. Each request keeps its own subscriber
 * field, which is recreated on every call with any live one cancelled first. cancel stops both
 * requests and works even if neither was started.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.presenter;

import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.http.UserHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.RealNameAuthContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.RealNameIditifyHttpMethods;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.View> implements RealNameAuthContract.Presenter {
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber upRealNameSubscriber;

    /**
     * 创建rxjava 处理器
     */
    private void createLoginProgressSubscriber() {
        OnGetUserInfoListener onGetUserInfoListener = new OnGetUserInfoListener();
        progressSubscriber = new ProgressSubscriber<User>(onGetUserInfoListener, getBaseView().getContext());
    }

    private void createUpRealNameSubscriber() {
        OnUpRealNameListener onUpRealNameListener = new OnUpRealNameListener();
        upRealNameSubscriber = new ProgressSubscriber<>(onUpRealNameListener, getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if (null != upRealNameSubscriber) {
            upRealNameSubscriber.cancel();
        }

        if (null != progressSubscriber) {
            progressSubscriber.cancel();
        }
    }

    @Override
    public void getRealNameContent() {
        // A subscriber is used once: a missing or finished one is replaced, and a running one is
        // cancelled and then replaced. Repeated taps therefore leave a single live fetch.
        if (null == progressSubscriber) {
            createLoginProgressSubscriber();
        } else {
            if (progressSubscriber.isUnsubscribed()) {
                createLoginProgressSubscriber();
            } else {
                progressSubscriber.cancel();
                createLoginProgressSubscriber();
            }
        }

        UserHttpMethods.getInstance().getUserInfo(progressSubscriber);
    }

    /**
     * The arguments are not validated here, and the id type is sent as the raw int given.
     */
    @Override
    public void realNameIditify(String real_name, int id_type, String id_code) {
        if (null == upRealNameSubscriber) {
            createUpRealNameSubscriber();
        } else {
            if (upRealNameSubscriber.isUnsubscribed()) {
                createUpRealNameSubscriber();
            } else {
                upRealNameSubscriber.cancel();
                createUpRealNameSubscriber();
            }
        }

        RealNameIditifyHttpMethods.getInstance().upRealNameIditify(upRealNameSubscriber, real_name, id_type, id_code);
    }

    /**
     * 处理器
     */
    private class OnGetUserInfoListener implements SubscriberOnNextListener<User> {

        @Override
        public void onNext(User user) {
            // A null user updates nothing and shows no error view.
            if (null != user) {
                // The user is cached before the view is filled, so code triggered by
                // initRealNameContent sees the same object in UserModel.
                UserModel.getInstance().setUser(user);
                getBaseView().initRealNameContent(user);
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

    private class OnUpRealNameListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onNext(Object o) {
            // The reply body is ignored, and any onNext counts as a passed verification.
            getBaseView().realNameIditifySuccess();

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // Only the REALNAME_NO_PASS_ERROR code reaches the view. Any other error is dropped
            // with no callback, so the view gets neither success nor failure, nor an error view.
            if (errorCode.equals(ErrorCode.REALNAME_NO_PASS_ERROR.toString())) {
                getBaseView().realNameIditifyFail();
            }
        }
    }
}
