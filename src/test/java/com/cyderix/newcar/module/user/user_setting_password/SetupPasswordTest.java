/*
 * A user who logged in by SMS code has no password (setPwdTag 0): the settings' password row opens
 * SetupPasswordActivity (106), which sets a first password with the user's token; the saved user
 * now has a password.
 */
package com.cyderix.newcar.module.user.user_setting_password;

import android.content.Intent;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_login.model.LoginModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.ui.SetupPasswordActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.utils.AESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupPasswordTest {

    private static final String PHONE = "13900000952";

    @Test
    public void aCodeLoginUserSetsAFirstPassword() {
        // Logging out gives a clean start, so the user saved below comes only from this SMS login.
        Accounts.logOut();
        LoginModel model = new LoginModel();
        // The phone is sent AES-encoded, in the same form as the mobile in LoginInfo. Blocking on
        // the first emission ensures the code has been issued before lastSmsCode reads it.
        model.getValidate(AESUtil.encode(PHONE)).toBlocking().first();
        LoginInfo info = new LoginInfo();
        info.setMobile(AESUtil.encode(PHONE));
        // The code is read straight from StandInServerApp's server rather than from any screen.
        info.setCode(StandInServerApp.server().lastSmsCode(PHONE));
        // The SMS login's result is saved as the current user. The later getSetPwdTag reads depend
        // on this saved user.
        UserModel.getInstance().setUser((User) model.LoginForSms(info).toBlocking().first());
        model.getObservable(UserModel.getInstance().readUserId(), UserModel.getInstance().readUserPassword()).toBlocking().first();
        // Tag 0 is the precondition for the password row opening the first-password screen. The
        // test relies on the row leading there for such a user.
        assertEquals(0, UserModel.getInstance().getUser().getSetPwdTag());

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Accounts.tap(setup.findViewById(R.id.password_layout));
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(SetupPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetupPasswordActivity page = Robolectric.buildActivity(SetupPasswordActivity.class, next).setup().get();
        ((EditText) page.findViewById(R.id.password)).setText("first123");
        Accounts.tap(page.findViewById(R.id.ok));
        Waits.until("the screen to close", page::isFinishing);
        // The server check proves the password was stored.
        assertTrue(StandInServerApp.server().passwordIs(PHONE, "first123"));
        // The tag check proves the locally saved user was also updated, from 0 to 1, without
        // another login.
        assertEquals(1, UserModel.getInstance().getUser().getSetPwdTag());
    }
}
