/*
 * A denied permission as the app's screens meet it (the city picker asks for the location through
 * AndPermission): a first request goes to the system, and its denial, or a request after an
 * earlier denial, opens the location hint dialog; the permission helpers' settings dialog sends
 * the user to the app's page in the system settings.
 */
package com.cyderix.newcar.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.city.ui.CityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities, the permission requests and the dialogs in the test's own
 * process, so each test reads its results from Robolectric shadows rather than from a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDenialTest {

    /**
     * Reads the body text of an AlertDialog through the platform's android.R.id.message view;
     * callers pass only dialogs that are already showing, and the cast throws if that view is not
     * a TextView.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void denyingTheCityPickersLocationRequestOpensTheHint() {
        // setup() drives create, start and resume, so any permission request the picker makes
        // while starting is already recorded by the shadow when the next line reads it.
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(city).getLastRequestedPermission();
        // Only the first requested permission is checked; the request may name more.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // No dialog exists yet, so the hint checked below can only come from the denial, not from
        // start-up.
        assertNull(ShadowDialog.getLatestDialog());

        // One result is needed per requested permission; a new int array holds zeros, which equal
        // PERMISSION_GRANTED, so the fill to PERMISSION_DENIED (-1) is what makes this a refusal.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the refusal by hand, reusing the recorded request code and permissions so the
        // result matches the request the picker made.
        city.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // getLatestDialog returns the most recently created dialog, so the cast assumes the hint
        // is the last dialog built.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(city.getString(R.string.hint_location_err), message(dialog));
    }

    @Test
    public void afterAnEarlierDenialTheHintOpensWithoutAskingAgain() {
        // A plain activity is built only to reach the shadow package manager; the rationale flag
        // set there is seen by the CityActivity built next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A true rationale flag is how the platform reports that the user refused this permission
        // before.
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION, true);
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();

        // A null request shows the picker skipped the system prompt and went straight to the hint.
        assertNull(shadowOf(city).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(city.getString(R.string.hint_location_err), message(dialog));
    }

    @Test
    public void settingDialogOpensTheAppsSettingsPageForResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The 18 is the request code the dialog passes on to startActivityForResult, checked again
        // below.
        AndPermission.defaultSettingDialog(activity, 18).show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_message_permission_failed), message(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the settings activity start is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        // The data URI must name this app's own package for the system to open this app's page.
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        assertEquals(18, started.requestCode);
    }
}
