/*
 * Real-name authentication: the name and ID number typed on RealNameAuthActivity are accepted by
 * the server (/api/user/realauthentication) and the screen shows the masked result.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest {

    @Test
    public void theNameAndIdNumberAreAuthenticated() {
        Accounts.newUserLoggedIn("13900001301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity.class)
                .putExtra("isOpenSecondActivity", 1);
        RealNameAuthActivity activity = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("张三");
        ((EditText) activity.findViewById(R.id.real_certificate_et)).setText("11010519491231002X");
        activity.findViewById(R.id.real_name_auth_bt).performClick();
        Waits.until("the authentication", () -> "已完成实名认证".equals(text(activity, R.id.real_name_auth_title_tx)));
        assertEquals("张三", text(activity, R.id.real_name_tx));
        assertEquals("110105***********X", text(activity, R.id.credit_number_tx));
    }

    private static String text(RealNameAuthActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
