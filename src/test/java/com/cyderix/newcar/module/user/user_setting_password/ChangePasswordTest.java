/*
 * Change password from the settings: logged in, SetupActivity's password row opens the code check
 * as type 103; the user's own phone and code lead to the new-password screen (105), which sets the
 * password with the user's token; the user stays logged in and the new password logs in.
 */
package com.cyderix.newcar.module.user.user_setting_password;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.ui.ResetPasswordActivity;
import com.cyderix.newcar.module.user.user_setting_password.ui.ShareValidateCodeActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * The same phone is used to log in, to ask for the code and to check the new password on the
     * server.
     */
    private static final String PHONE = "13900000951";

    @Test
    public void settingsChangeThePasswordOfTheLoggedInUser() {
        // The user id from the login is kept to show at the end that the same user is still logged
        // in.
        String id = Accounts.newUserLoggedIn(PHONE);
        // Grants these three permissions on the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Accounts.tap(setup.findViewById(R.id.password_layout));
        Intent next = shadowOf(setup).getNextStartedActivity();
        // SetupActivity's password row opens the code check with the "type" extra set to
        // ShareValidateCodeActivity.UPDATE_PASSWORD.
        assertEquals(ShareValidateCodeActivity.UPDATE_PASSWORD, next.getIntExtra("type", 0));

        ShareValidateCodeActivity check = Robolectric.buildActivity(ShareValidateCodeActivity.class, next).setup().get();
        // In this mode the code check's button reads as account verification.
        assertEquals(setup.getString(R.string.account_verification), ((Button) check.findViewById(R.id.ok)).getText().toString());
        ((EditText) check.findViewById(R.id.verification_code)).setText(Accounts.askCode(check, PHONE));
        Accounts.tap(check.findViewById(R.id.ok));
        // The code is checked with the server asynchronously; peeking waits for the next screen
        // without taking it off the queue.
        Waits.until("the new password screen", () -> shadowOf(check).peekNextStartedActivity() != null);
        next = shadowOf(check).getNextStartedActivity();
        // The new-password screen gets ResetPasswordActivity.UPDATE_PASSWORD as its type.
        assertEquals(ResetPasswordActivity.UPDATE_PASSWORD, next.getIntExtra("type", 0));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.password)).setText("chg12345");
        ((EditText) reset.findViewById(R.id.password_again)).setText("chg12345");
        Accounts.tap(reset.findViewById(R.id.ok));
        // Setting the password closes both the new-password screen and the code check.
        Waits.until("the screens to close", () -> reset.isFinishing() && check.isFinishing());
        // The server must now hold the new password for this phone.
        assertTrue(StandInServerApp.server().passwordIs(PHONE, "chg12345"));
        // An unchanged user id shows the change of password did not log the user out.
        assertEquals(id, UserModel.getInstance().readUserId());
    }
}
