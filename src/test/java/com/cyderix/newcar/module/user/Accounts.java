/*
 * Test set-up for the account screens: a user registered on the stand-in and logged in through
 * the app's own login model (user saved by UserModel, token by the token request), or logged out;
 * taps on the views that ButterKnife binds; and the SMS code that a code screen asked for.
 */
package com.cyderix.newcar.module.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_login.model.LoginModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.MD5Util;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

public final class Accounts {

    private Accounts() {
    }

    /**
     * A tap as a user makes it, some time after the last one: ButterKnife's click listeners ignore
     * a tap until the main looper has run the re-enable that the previous tap posted, and a post
     * left when an earlier test ended is dropped with its looper, so the flag is set back first.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the phone on a code screen, asks for the SMS code and gives the code that the server sent. */
    public static String askCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.tel)).setText(phone);
        tap(screen.findViewById(R.id.validate_code));
        Waits.until("an SMS code", () -> StandInServerApp.server().lastSmsCode(phone) != null);
        return StandInServerApp.server().lastSmsCode(phone);
    }

    /** The main screen, in the default city, with its My tab open. */
    public static ActivityController<MainActivity> myTab() {
        CityListModel.getInstance().updateDefaultMyCity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.my_layout).performClick();
        Waits.idleFor(100);
        return main;
    }

    public static void logOut() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    /** Registers a new user with this phone and logs in with its password; gives the user id. */
    public static String newUserLoggedIn(String phone) {
        StandInServerApp.server().addUser(phone, "abc12345");
        LoginInfo info = new LoginInfo();
        info.setMobile(AESUtil.encode(phone));
        info.setCode(MD5Util.getMD5Str("abc12345"));
        LoginModel model = new LoginModel();
        User user = (User) model.LoginForPwd(info).toBlocking().first();
        UserModel.getInstance().setUser(user);
        model.getObservable(user.getLoanUserId(), UserModel.getInstance().readUserPassword()).toBlocking().first();
        return user.getLoanUserId();
    }
}
