/*
 * The launcher as a phone starts it: the splash activates the device and loads the start config
 * from the stand-in, then after a second opens the guide on a first start and, once the guide's
 * go-home button was tapped, the main screen on the next start; without READ_PHONE_STATE it asks
 * and goes on after the answer. The open_config link reaches it.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.utils.PreferenceUtil;
import com.cyderix.newcar.utils.StrUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric, so activities are built and driven on the JVM; an activity they start is
 * only recorded on its shadow, and getNextStartedActivity reads it back and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each test starts with READ_PHONE_STATE granted, so the splash skips its permission request;
     * the second test revokes it with denyPermissions to take the asking path.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void firstStartShowsTheGuideAndTheNextStartSkipsIt() {
        // Clearing the guide flag makes this a first start, and clearing splash_ad_display_state
        // keeps the splash from choosing the ad screen, which SplashAdDisplayActivityTest turns
        // on, over the guide.
        PreferenceUtil.getInstance().clearPreference("jump_to_guide_page_key");
        PreferenceUtil.getInstance().clearPreference("splash_ad_display_state");
        // The activation count is read before the splash exists, so the wait below needs only a
        // rise over it and not an exact number left by earlier tests.
        int activations = StandInServerApp.server().activations(DeviceUtil.getDeviceId());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // All three start results must be in before moving on: an H5 domain in the app config, a
        // new activation for this device id, and home dynamic entry 208; without this the
        // navigation check could race the loads.
        Waits.until("the start config", () -> !StrUtil.isEmpty(YXCarLoanApp.getInstance().getH5ConfigInfo().getDomain())
                && StandInServerApp.server().activations(DeviceUtil.getDeviceId()) > activations
                && HomeDynamicModel.getInstance().getHomeDynamic(208) != null);
        // A second of scheduler time lets the splash's delayed navigation run; asserting before it
        // would find no started activity.
        Waits.idleFor(1000);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The guide is built fresh, not from the splash's intent; tapping guide_go_home is what
        // marks the guide as seen, so the next splash start goes to MainActivity.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_go_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The ad flag is cleared again so that any ad state written during the first start cannot
        // send the second splash to the ad screen.
        PreferenceUtil.getInstance().clearPreference("splash_ad_display_state");
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.idleFor(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutThePhonePermissionItAsksAndGoesOnWhateverTheAnswer() {
        // Denying overrides the grant from grant(), so the splash must ask for the permission
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The recorded request's code and permissions are fed back into onRequestPermissionsResult
        // below, as the system would deliver them.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, and reading it here takes it off the queue so later checks
        // see only newer starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        Waits.idleFor(1000);
        // With no answer yet, a full second passes with nothing started, so the splash waits for
        // the result instead of moving on by timer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A denial is fed back to show that the flow goes on even when the user refuses.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Waits.idleFor(1000);
        // Only some start is required, not a given screen.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guideButtonsPassTheirGuideType() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_loan).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.GUIDE_TYPE_LOAN, main.getIntExtra(MainActivity.GUIDE_TYPE, 0));
        // The preference defaults to true when absent, so reading false proves the button tap
        // stored the guide as done.
        assertTrue(!PreferenceUtil.getInstance().getBooleanPreference("jump_to_guide_page_key", true));
    }

    @Test
    public void openConfigLinkResolvesToTheSplashAndIsRecognised() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("newcar://start?what=open_config"));
        // queryIntentActivities resolves the link through the manifest's intent filters, and the
        // first match must be the splash.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // mIsOpenConfig is static and outlives the activity instance, so the plain ACTION_MAIN
        // launch after it must set it back to false, which the last check proves.
        assertTrue(SplashActivity.mIsOpenConfig);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertTrue(!SplashActivity.mIsOpenConfig);
    }
}
