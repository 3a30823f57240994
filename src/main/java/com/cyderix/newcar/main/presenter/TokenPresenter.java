/*
 * Fetches an auth token for the current user and stores it in TokenModel. getToken reuses one
 * HttpSubscriber until it has been unsubscribed, reads the user from UserModel, and hands the
 * subscriber to TokenHttpMethods. OnTokenListener receives the parsed Token.
 */
package com.cyderix.newcar.main.presenter;

import android.content.Context;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

public class TokenPresenter {
    private Context context;
    private HttpSubscriber tokenSubscriber;

    public TokenPresenter(Context context) {
        this.context=context;
    }

    private void createTokenSubscriber() {
        tokenSubscriber = new HttpSubscriber<>(new OnTokenListener(), context);
    }

    /**
     * An Rx subscriber stays unsubscribed once it finishes, so a fresh one is built when the field
     * is null or already unsubscribed.
     */
    public void getToken() {
        if (tokenSubscriber == null) {
            createTokenSubscriber();
        }else if(tokenSubscriber.isUnsubscribed()){
            createTokenSubscriber();
        }
        User user= UserModel.getInstance().getUser();
        // The user's loan id is sent as a string together with the stored password as the
        // credentials.
        TokenHttpMethods.getInstance().getToken(tokenSubscriber, String.valueOf(user.getLoanUserId()), user.getPwd());
    }

    private class OnTokenListener implements SubscriberOnNextListener<Token> {

        /**
         * Only onNext acts. Errors and completion are ignored here, so a failed fetch leaves
         * TokenModel unchanged. HttpSubscriber still shows its own toast when a context is
         * present.
         */
        @Override
        public void onNext(Token token) {
            TokenModel.getInstance().setToken(token);
        }

        @Override
        public void onError(String errCode, String errMessage) {
        }

        @Override
        public void onCompleted() {
        }
    }
}
