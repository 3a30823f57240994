/*
 * Real-name authentication: an ID number with a wrong check digit is refused; the name and ID number
 * typed on RealNameAuthActivity are accepted by the server (/api/user/realauthentication), and the
 * form hands them back as its OK result.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest {

    @Test
    public void theNameAndIdNumberAreAuthenticated() {
        // Logs in a user whose phone number is unique to this test.
        Accounts.newUserLoggedIn("13900001301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity.class)
                .putExtra("isOpenSecondActivity", 0);
        RealNameAuthActivity activity = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("张三");
        ((EditText) activity.findViewById(R.id.real_certificate_et)).setText("110105194912310021");
        // This ID number has a wrong check digit, so the server refuses it and a toast shows the
        // failure text.
        activity.findViewById(R.id.real_name_auth_bt).performClick();
        Waits.until("the refusal", () -> "认证失败，请重新认证".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number leaves the form open so it can be corrected.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.real_certificate_et)).setText("11010519491231002X");
        // The second number differs from the first only in its last character, X.
        activity.findViewById(R.id.real_name_auth_bt).performClick();
        // The form finishes only after the server accepts, so finishing marks the authentication.
        Waits.until("the authentication", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the name and the ID number exactly as typed, under "name" and
        // "certificateNumber".
        assertEquals("张三", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("11010519491231002X", shadowOf(activity).getResultIntent().getStringExtra("certificateNumber"));
    }
}
