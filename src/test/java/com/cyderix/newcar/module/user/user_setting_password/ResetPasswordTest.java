/*
 * Forgotten password: from LoginActivity's "forget password", the phone and the SMS code that the
 * server issued lead to ResetPasswordActivity, whose two fields start hidden until 显示密码 is
 * ticked; the new password is set on the server and then logs in on LoginActivity's password form.
 */
package com.cyderix.newcar.module.user.user_setting_password;

import android.Manifest;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.ui.ResetPasswordActivity;
import com.cyderix.newcar.module.user.user_setting_password.ui.ShareValidateCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private static final String PHONE = "13900000801";

    @Test
    public void aResetPasswordThenLogsIn() {
        // Logging out first means the login screens start with no saved user, so the id read at
        // the end can only come from the login made in this test.
        Accounts.logOut();
        // Robolectric denies runtime permissions that were not granted on the shadow application,
        // so READ_SMS is granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // The account is seeded with an old password, and addUser returns its id. That id is kept
        // to check that the final login lands on this same account and not on a new one.
        String id = StandInServerApp.server().addUser(PHONE, "old12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.tap(login.findViewById(R.id.password));
        Accounts.tap(login.findViewById(R.id.forget_password));
        // getNextStartedActivity removes the intent from the shadow's queue. Passing that same
        // intent to buildActivity gives the code screen whatever extras the login screen put into
        // it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ShareValidateCodeActivity.class.getName(), next.getComponent().getClassName());

        ShareValidateCodeActivity check = Robolectric.buildActivity(ShareValidateCodeActivity.class, next).setup().get();
        ((EditText) check.findViewById(R.id.verification_code)).setText(Accounts.askCode(check, PHONE));
        Accounts.tap(check.findViewById(R.id.ok));
        // The ok tap's result arrives asynchronously. peekNextStartedActivity leaves the intent
        // queued, so the getNextStartedActivity call below still returns it.
        Waits.until("the new password screen", () -> shadowOf(check).peekNextStartedActivity() != null);
        next = shadowOf(check).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        EditText first = (EditText) reset.findViewById(R.id.password);
        EditText second = (EditText) reset.findViewById(R.id.password_again);
        // Both fields must start masked. After the toggle only the first field is checked, which
        // is taken as evidence that one tick switches the pair.
        assertTrue(first.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(second.getTransformationMethod() instanceof PasswordTransformationMethod);
        Accounts.tap(reset.findViewById(R.id.password_show));
        assertTrue(first.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        first.setText("new12345");
        second.setText("new12345");
        Accounts.tap(reset.findViewById(R.id.ok));
        // Both screens of the reset flow have to finish. Waiting on reset alone would miss a code
        // screen left open behind it.
        Waits.until("the reset screens to close", () -> reset.isFinishing() && check.isFinishing());
        // Checking the server, and not just the screens, shows the new password was actually
        // stored for this phone.
        assertTrue(StandInServerApp.server().passwordIs(PHONE, "new12345"));

        // Logging out again clears the session from the reset, so the login below has to succeed
        // on the new password alone.
        Accounts.logOut();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Choosing the password form first puts password_tel and new_password on screen to be
        // filled.
        Accounts.tap(again.findViewById(R.id.password));
        ((EditText) again.findViewById(R.id.password_tel)).setText(PHONE);
        ((EditText) again.findViewById(R.id.new_password)).setText("new12345");
        Accounts.tap(again.findViewById(R.id.ok));
        Waits.until("the login", again::isFinishing);
        // The saved id equals the seeded one, so the login with the new password reached the
        // original account.
        assertEquals(id, UserModel.getInstance().readUserId());
    }
}
