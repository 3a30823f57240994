/*
 * Silent login asked by an H5 page: the pushUser bridge handler, given the phone and the
 * AES-encoded password as the page sends them, logs the user in through PushUserPresenter
 * (/api/login/bypwd) and posts the login event.
 */
package com.cyderix.newcar.module.user.user_setting_password;

import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.PushUserUtil;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushUserTest {

    /**
     * Counts login events posted while this test is registered on EventBus.
     */
    private int logins;

    /**
     * Receives only events posted under the main activity's login tag, delivered on the main
     * thread.
     */
    @Subscribe(tag = "event_main_activity_login_tag", threadMode = ThreadMode.MainThread)
    public void onLogin(BaseResponseEvent event) {
        logins++;
    }

    @Test
    public void theBridgeLogsTheUserInSilently() {
        // Starts logged out so that any login can only come from the bridge handler.
        Accounts.logOut();
        // Adds the user on the server directly; its id is compared with the stored one at the end.
        String id = StandInServerApp.server().addUser("13900001201", "push1234");
        // The pushUser handler must be added before the push below can look it up.
        PushUserUtil.addPushUserBridgeHanlder();
        // Registered before the push so the login event cannot be missed; the finally block
        // unregisters even if the wait fails.
        EventBus.getDefault().register(this);
        try {
            // The password is AES-encoded with AESUtil.encode, as the page sends it.
            push("{\"tel\":\"13900001201\",\"token\":\"" + AESUtil.encode("push1234") + "\"}");
            Waits.until("the login event", () -> logins == 1);
            assertEquals(id, UserModel.getInstance().readUserId());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Looks up the "pushUser" handler in the application's bridge map and calls it with the JSON
     * and a null second argument.
     */
    private static void push(String json) {
        BridgeHanlderManger.getInstance().getBridgeHanlderMap(RuntimeEnvironment.getApplication())
                .get("pushUser").handler(json, null);
    }
}
