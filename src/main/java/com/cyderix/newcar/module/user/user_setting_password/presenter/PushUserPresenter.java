/*
 * Logs a user in with a phone number and a password, sending the password as an MD5Util hash
 * through UserLoginPasswordHttpMethods. Each login call replaces the held HttpSubscriber,
 * cancelling the old one first if it is still subscribed, and cancel() stops whichever one is
 * held. On a result, the listener stores the returned user in UserModel and posts a login event on
 * EventBus, but only when that user's loan id differs from the id already stored. Errors and
 * completion are ignored.
 */
package com.cyderix.newcar.module.user.user_setting_password.presenter;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.http.UserLoginPasswordHttpMethods;
import com.cyderix.newcar.utils.MD5Util;
import com.cyderix.newcar.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class PushUserPresenter extends BasePresenter<UserLoginPasswordContract.View> implements
        UserLoginPasswordContract.Presenter {
    /**
     * Subscriber of the latest login request; it stays null until the first login call.
     */
    private HttpSubscriber loginProgressSubscriber;

    @Override
    public void cancel() {
        if (loginProgressSubscriber != null) {
            loginProgressSubscriber.cancel();
        }
    }

    /**
     * 登录
     *
     * @param phoneNum
     * @param password
     */
    @Override
    public void login(String phoneNum, String password) {
        // All three branches end with a new subscriber, and only a still-subscribed old one is
        // cancelled first.
        if (loginProgressSubscriber == null) {
            createLoginProgressSubscriber();
        } else if (loginProgressSubscriber.isUnsubscribed()) {
            createLoginProgressSubscriber();
        } else {
            loginProgressSubscriber.cancel();
            createLoginProgressSubscriber();
        }
        // The password is hashed here, so the HTTP layer never gets the raw text.
        UserLoginPasswordHttpMethods.getInstance().login(loginProgressSubscriber, phoneNum, MD5Util.getMD5Str(password));
    }

    private void createLoginProgressSubscriber() {
        // Built with the application context rather than a view context, so it does not depend on
        // an attached view.
        loginProgressSubscriber = new HttpSubscriber<User>(new OnLoginClickListener(), YXCarLoanApp.getAppContext());
    }

    private class OnLoginClickListener implements SubscriberOnNextListener<User> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onNext(User user) {

            if (user != null) {
                // Compares the returned loan id with the stored id. If they are equal, the user is
                // neither stored again nor announced, so logging in again as the same user posts
                // no event.
                if (!user.getLoanUserId().equals(UserModel.getInstance().getUserId())) {
                    UserModel.getInstance().setUser(user);
                    EventBus.getDefault().post("event_main_activity_login_tag", new BaseResponseEvent());
                }
            }
        }
    }
}
