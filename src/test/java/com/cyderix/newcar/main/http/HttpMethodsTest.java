/*
 * Proves the error paths of the Retrofit calls: HttpResultFunc turns the stand-in's error head for
 * bad input into ApiException and HttpSubscriber hands its code and message to the listener; a
 * server that hangs up (MonitorLogInterceptor passes the IOException on) ends in the app's error
 * handling too, with its no-network message.
 */
package com.cyderix.newcar.main.http;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.RetrofitUtilTest;
import com.cyderix.newcar.module.user.user_setting_password.http.UserLoginPasswordHttpMethods;
import com.cyderix.newcar.module.user.user_setting_password.http.UserLoginPasswordService;
import com.cyderix.newcar.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each test waits on a RetrofitUtilTest.Result, which ends up holding either the data or an error
 * text passed to the subscriber.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    /** The login call of UserLoginPasswordHttpMethods, made on a client for another host. */
    static class HangUpMethods extends HttpMethods<UserLoginPasswordService> {
        HangUpMethods(String baseUrl) {
            // DEFAULT is passed on to HttpMethods together with a custom base URL, so the login
            // goes to the local socket below.
            super(DEFAULT, baseUrl);
        }

        void login(HttpSubscriber<User> subscriber) {
            // Keeps the same HttpResultFunc mapping as the real login; the phone and password do
            // not matter, as the server never answers.
            toSubscribe(service.login("13800138000", "x").map(new HttpResultFunc<User>()), subscriber);
        }
    }

    /**
     * Returns "user <loanUserId>" on success or the error text on failure, so both outcomes
     * compare as one string.
     */
    private String login(String phone, String password) {
        RetrofitUtilTest.Result<User> result = new RetrofitUtilTest.Result<>();
        UserLoginPasswordHttpMethods.getInstance().login(new HttpSubscriber(result, RuntimeEnvironment.application),
                phone, MD5Util.getMD5Str(password));
        // Waits for either the success or the error callback.
        Waits.until("login reply", () -> result.data != null || result.error != null);
        return result.error != null ? result.error : "user " + result.data.getLoanUserId();
    }

    @Test
    public void badInputGetsTheServersErrorHead() {
        assertEquals("user 100001", login("13800138000", "123456"));
        // Errors come back as "code|message", for example code 10002 with the server's message for
        // a wrong password.
        assertEquals("10002|密码错误", login("13800138000", "654321"));
        assertEquals("10003|该手机号未注册", login("13900000000", "123456"));
        assertEquals("10003|手机号格式不正确", login("1380013", "123456"));
    }

    @Test
    public void aServerThatHangsUpReachesTheErrorHandling() throws Exception {
        // Port 0 lets the system pick a free port.
        final ServerSocket hangUp = new ServerSocket(0);
        Thread closer = new Thread(() -> {
            try {
                // Accepts each connection and closes it at once, so the client sees the connection
                // end before any response.
                while (true) {
                    Socket s = hangUp.accept();
                    s.close();
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive; closing the socket in finally makes accept
        // throw, which ends the loop.
        closer.setDaemon(true);
        closer.start();
        try {
            RetrofitUtilTest.Result<User> result = new RetrofitUtilTest.Result<>();
            new HangUpMethods("http://127.0.0.1:" + hangUp.getLocalPort())
                    .login(new HttpSubscriber<User>(result, RuntimeEnvironment.application));
            Waits.until("error", () -> result.error != null);

            // The error text is also the assertion message, so a failure shows what came back.
            assertTrue(result.error, result.error.startsWith("-1|"));
            // The error handling also shows a no-network toast.
            assertEquals(RuntimeEnvironment.application.getString(R.string.err_no_network),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            hangUp.close();
        }
    }
}
