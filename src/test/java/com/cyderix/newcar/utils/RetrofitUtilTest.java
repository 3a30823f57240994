/*
 * Proves that the TOKEN client sends the token TokenModel holds: the stand-in answers
 * /api/user/getinfo (UserHttpMethods) for the token's user, refuses a forged token as expired
 * login, and asks for a login when no token is sent; a logged-in user's call gets a token first
 * and, once it has expired, HttpSubscriber fetches a new one.
 */
package com.cyderix.newcar.utils;

import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.http.UserHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.http.UserLoginPasswordHttpMethods;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    /** What a request's listener was given; HttpMethodsTest reads it too. */
    public static class Result<T> implements SubscriberOnNextListener<T> {
        /**
         * Stays null until onNext runs, which is one of the two signs done() checks.
         */
        public T data;
        public String error;

        @Override
        public void onNext(T t) {
            data = t;
        }

        @Override
        public void onError(String code, String message) {
            // The code and message are joined by a pipe, e.g. code 40100 with message 请先登录 gives
            // "40100|请先登录", the form the assertions compare.
            error = code + "|" + message;
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Used as the condition Waits.until polls: true once either callback has stored something.
         */
        boolean done() {
            return data != null || error != null;
        }
    }

    /**
     * Runs before and after every test so no user or token carries over between tests; the server
     * returned here is discarded, and the call is made before the models are cleared.
     */
    @Before
    @After
    public void loggedOut() {
        StandInServerApp.server();
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    /**
     * Sends the user-info request through HttpSubscriber and reduces the outcome to one string,
     * the joined error if there is one, else "user " plus the id, e.g. "user 100001", so each test
     * compares a single string.
     */
    private String userInfo() {
        Result<User> result = new Result<>();
        UserHttpMethods.getInstance().getUserInfo(new HttpSubscriber<User>(result, RuntimeEnvironment.application));
        Waits.until("user info", result::done);
        return result.error != null ? result.error : "user " + result.data.getLoanUserId();
    }

    @Test
    public void sendsTheSavedToken() {
        Result<User> login = new Result<>();
        // The password goes out as its MD5 hash; the login result's id and pwd then feed getToken.
        UserLoginPasswordHttpMethods.getInstance().login(new HttpSubscriber(login, RuntimeEnvironment.application),
                "13800138000", MD5Util.getMD5Str("123456"));
        Waits.until("login", login::done);
        Result<String> issued = new Result<>();
        TokenHttpMethods.getInstance().getToken(new HttpSubscriber<String>(issued, RuntimeEnvironment.application),
                login.data.getLoanUserId(), login.data.getPwd());
        // Waits on TokenModel and not on issued, so the token must have been saved, not only
        // returned.
        Waits.until("token", () -> !StrUtil.isEmpty(TokenModel.getInstance().getTokenString()));

        assertEquals("user 100001", userInfo());
    }

    @Test
    public void aLoggedInUserGetsATokenAndANewOneAfterItExpires() {
        // The presenter's login also gets the token, so no getToken call precedes userInfo here.
        new PushUserPresenter().login("13800138000", "123456");
        Waits.until("login", () -> UserModel.getInstance().isExistUserId());
        assertEquals("user 100001", userInfo());
        String first = TokenModel.getInstance().getTokenString();

        StandInServerApp.server().expireTokens();
        // The first call after expiry fails with the expiry as its error; the new token only
        // arrives after this call has returned.
        assertEquals("-1|40001|令牌已过期", userInfo());
        Waits.until("new token", () -> !StrUtil.isEmpty(TokenModel.getInstance().getTokenString()));
        // The renewed token differs from the first, so the success that follows was made with a
        // fresh token.
        assertNotEquals(first, TokenModel.getInstance().getTokenString());
        assertEquals("user 100001", userInfo());
    }

    @Test
    public void aForgedTokenIsRefusedAndNoTokenAsksForALogin() {
        assertEquals("40100|请先登录", userInfo());

        Token forged = new Token();
        forged.setTokenType("Bearer");
        forged.setAccessToken("0123456789abcdef");
        TokenModel.getInstance().setToken(forged);
        assertEquals("40100|登录已失效", userInfo());
    }
}
