/*
 * Loads the current user's profile for the setup screen and keeps the shared user state in step.
 * getInfo builds a new ProgressSubscriber, cancelling one that is still running, and passes it to
 * UserHttpMethods. On success, OnGetUserInfoListener stores the user in the UserModel singleton
 * and shows it on the view. The remaining methods read or clear that singleton state, and
 * clearUser also clears the stored token.
 */
package com.cyderix.newcar.module.user.user_setup.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.http.UserHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;

/**
 * 展示用户信息
 */
public class SetupPresenter extends BasePresenter<SetupContract.View> implements SetupContract.Presenter {
    private SetupContract.ISetupModel setupModel;

    /**
     * api响应订阅
     */
    private ProgressSubscriber progressSubscriber;

    public SetupPresenter(SetupContract.ISetupModel setupModel)
    {
        this.setupModel = setupModel;
    }

    @Override
    public void getInfo() {
        // Same pattern as the version check: each call gets its own subscriber, and a still-active
        // one is cancelled first so its result cannot reach the view after a newer request.
        if (progressSubscriber == null) {
            createLoginProgressSubscriber();
        } else if (progressSubscriber.isUnsubscribed()) {
            createLoginProgressSubscriber();
        } else {
            cancel();
            createLoginProgressSubscriber();
        }
        UserHttpMethods.getInstance().getUserInfo( progressSubscriber);
    }


    private class OnGetUserInfoListener implements SubscriberOnNextListener<User> {

        @Override
        public void onCompleted() {}

        @Override
        public void onNext(User user) {
            // A null user leaves both the cached user and the view unchanged.
            if (user != null) {
                UserModel.getInstance().setUser(user);
                getBaseView().updateUserInfo(user);
            }
        }

        @Override
        public void onError(String errorCode,String errorMsg) {
        }
    }


    private void createLoginProgressSubscriber() {
        // Needs an attached view, since the subscriber is built with the view's context.
        progressSubscriber = new ProgressSubscriber<>(new OnGetUserInfoListener(), getBaseView().getContext());
    }

    public boolean isExist() {
        return UserModel.getInstance().isExist();
    }

    @Override
    public void cancel() {
        if (progressSubscriber != null) {
            progressSubscriber.cancel();
        }
    }


    /**
     * Clears both stores in one call, so callers cannot reset the user without also dropping the
     * token.
     */
    public void clearUser() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    public User getUser() {
        return UserModel.getInstance().getUser();
    }
}
