/*
 * The settings rows besides logout: the update check tells the current version apart from a newer
 * one on the server (dialog with the server's message), the service row calls the hotline, the
 * share row opens the share sheet, and About shows the version and calls its own number.
 */
package com.cyderix.newcar.module.user.user_setup;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_setup.ui.AboutActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.view.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    @After
    public void tearDown() {
        // Restores the latest-version pair to 1.0.3/1.0.0. Under that pair the first update check
        // shows the up-to-date toast, so a newer version set by one test cannot change another
        // test's result.
        StandInServerApp.server().setLatestVersion("1.0.3", "1.0.0");
    }

    private static AlertDialog dialog() {
        // Casts the most recent dialog. This throws ClassCastException if that dialog is not an
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Reads the body text from the standard android.R.id.message view of the AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void updateCheckOffersANewerVersion() {
        Accounts.logOut();
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Accounts.tap(setup.findViewById(R.id.version_layout));
        // The latest toast's text is null until a toast has been shown, so the wait ends when the
        // up-to-date result arrives.
        Waits.until("the up-to-date toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(setup.getString(R.string.lastest_version), ShadowToast.getTextOfLatestToast());

        // The app reports 1.0.3, as the About check below shows. Raising the latest version to
        // 1.1.0 makes the same tap find a newer version and show the dialog instead of the toast.
        StandInServerApp.server().setLatestVersion("1.1.0", "1.0.0");
        Accounts.tap(setup.findViewById(R.id.version_layout));
        // The wait is on the dialog's type, not just on a non-null dialog.
        Waits.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(dialog().isShowing());
        // The dialog shows the server's message verbatim, including its line break.
        assertEquals("1. 修复已知问题\n2. 体验优化", message(dialog()));
    }

    @Test
    public void serviceCallShareAndAbout() {
        Accounts.logOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Accounts.tap(setup.findViewById(R.id.customer_service_layout));
        // The service row asks for confirmation first. Only the positive button starts
        // ACTION_CALL, which is why CALL_PHONE was granted above.
        Accounts.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        Accounts.tap(setup.findViewById(R.id.share_layout));
        // The share row opens a ShareDialog in place, not a new activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Accounts.tap(setup.findViewById(R.id.about_layout));
        Intent about = shadowOf(setup).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The version line is the about_title string followed by the app version.
        assertEquals(setup.getString(R.string.about_title) + "1.0.3",
                ((TextView) page.findViewById(R.id.version)).getText().toString());
        Accounts.tap(page.findViewById(R.id.phone));
        // About's phone goes through the same confirm dialog as the service row but calls a
        // different number.
        Accounts.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:4000000000", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
