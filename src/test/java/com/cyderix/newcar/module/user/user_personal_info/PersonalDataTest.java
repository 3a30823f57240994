/*
 * Personal data: a nickname and an address typed on UpdateNameActivity and UpdateAddressActivity
 * are saved by PersonalDataActivity on the server, and a new PersonalDataActivity reads them back.
 */
package com.cyderix.newcar.module.user.user_personal_info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.ui.PersonalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Test
    public void nameAndAddressAreSavedAndReadBack() {
        Accounts.newUserLoggedIn("13900001101");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Waits.until("the profile", () -> "139****1101".equals(text(data, R.id.name)));

        edit(data, R.id.name_layout, "小王同学");
        Waits.until("the name saved", () -> "小王同学".equals(text(data, R.id.name)));
        edit(data, R.id.residence_layout, "北京市朝阳区建国路88号");
        Waits.until("the address saved", () -> "北京市朝阳区建国路88号".equals(text(data, R.id.residence)));

        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Waits.until("the profile read back", () -> "小王同学".equals(text(again, R.id.name)));
        assertEquals("北京市朝阳区建国路88号", text(again, R.id.residence));
    }

    /** Taps a row, types the value on the screen it opens, saves there and hands the result back. */
    private static void edit(PersonalDataActivity data, int row, String value) {
        Accounts.tap(data.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(data).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(classOf(started.intent), started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_text)).setText(value);
        editor.findViewById(R.id.right_layout).performClick();
        Intent result = shadowOf(editor).getResultIntent();
        shadowOf(data).receiveResult(started.intent, shadowOf(editor).getResultCode(), result);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
