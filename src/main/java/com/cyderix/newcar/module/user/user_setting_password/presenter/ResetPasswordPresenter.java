/*
 * Sends a new password with the current user's loan id, the stored password, the phone number and
 * the verification code through ResetPasswordHttpMethods. The new password is AES-encrypted first.
 * Each call replaces the held ProgressSubscriber, cancelling the old one if it is still
 * subscribed. The returned user replaces the one in UserModel, and on completion the view is asked
 * to open the main screen. A user must already be stored in UserModel, because its fields are read
 * before the request.
 */
package com.cyderix.newcar.module.user.user_setting_password.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.contract.ResetPasswordContract;
import com.cyderix.newcar.module.user.user_setting_password.http.ResetPasswordHttpMethods;
import com.cyderix.newcar.utils.AESUtil;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {
    /**
     * Holds the subscriber of the reset request, not of a login, despite its name.
     */
    private ProgressSubscriber loginProgressSubscriber;

    @Override
    public void cancel() {
        if (loginProgressSubscriber != null) {
            loginProgressSubscriber.cancel();
        }
    }

    /**
     * 重置密码
     *
     * @param newPassword
     */
    @Override
    public void resetPassword(String newPassword, String mobile, String code) {
        if (loginProgressSubscriber == null) {
            createLoginProgressSubscriber();
        } else if (loginProgressSubscriber.isUnsubscribed()) {
            createLoginProgressSubscriber();
        } else {
            loginProgressSubscriber.cancel();
            createLoginProgressSubscriber();
        }

        // The loan id and stored password of this user go into the request, so UserModel must hold
        // a user here.
        User user = UserModel.getInstance().getUser();

        ResetPasswordHttpMethods.getInstance().login(loginProgressSubscriber,
                AESUtil.aes(newPassword),
                String.valueOf(user.getLoanUserId()),
                user.getPwd(),
                mobile,
                code);
    }

    private void createLoginProgressSubscriber() {
        // Uses the attached view's context, so attachView must have run before the first
        // resetPassword call.
        loginProgressSubscriber = new ProgressSubscriber<User>(new OnResetPasswordListener(), getBaseView().getContext());
    }

    private class OnResetPasswordListener implements SubscriberOnNextListener<User> {
        @Override
        public void onCompleted() {
            getBaseView().openMainActivity();
        }

        @Override
        public void onError(String code, String message) {

        }

        @Override
        public void onNext(User token) {
            // The user stored here is in place before onCompleted opens the main screen.
            UserModel.getInstance().setUser(token);
        }
    }

}
