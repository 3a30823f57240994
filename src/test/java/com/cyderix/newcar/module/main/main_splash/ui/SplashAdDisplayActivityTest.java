/*
 * The launch ad: with the guide done and an ad stored, the splash opens the ad screen, which
 * shows the stored picture with a skip countdown from 4, leaves for the main screen when the
 * countdown ends or skip is tapped, and passes the stored link when the picture is tapped.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAdDisplayActivityTest {

    /**
     * The ad's click URL, kept so the tap test can compare the OPEN_URL extra with exactly what
     * was stored.
     */
    private String link;

    @Before
    public void storeAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The base URL comes from the running server, whose port can change between runs, so the
        // link is built here rather than written out.
        link = StandInServerApp.server().getBaseUrl() + "/h5/loan";
        // A finished guide plus a set ad flag, image URL and click URL make the splash pick the ad
        // screen over the guide and the main screen.
        PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
        PreferenceUtil.getInstance().saveBooleanPreference("splash_ad_display_state", true);
        PreferenceUtil.getInstance().savePreference("splash_ad_image_url", StandInServerApp.server().getBaseUrl() + "/img/ad.png");
        PreferenceUtil.getInstance().savePreference("splash_add_click_web_url", link);
    }

    /**
     * Both flags are cleared after each test so later tests don't start with a stored ad or a
     * finished guide.
     */
    @After
    public void clearAd() {
        PreferenceUtil.getInstance().clearPreference("splash_ad_display_state");
        PreferenceUtil.getInstance().clearPreference("jump_to_guide_page_key");
    }

    @Test
    public void splashOpensTheAdWhichCountsDownToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second lets the splash's delayed navigation fire.
        Waits.idleFor(1000);
        assertEquals(SplashAdDisplayActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The ad screen is built with no intent; everything it shows comes from the preferences
        // stored in storeAd.
        SplashAdDisplayActivity ad = Robolectric.buildActivity(SplashAdDisplayActivity.class).setup().get();
        assertEquals(2131558773, R.id.ad_image);
        assertEquals(2131558774, R.id.tv_skip);
        String first = ((TextView) ad.findViewById(R.id.tv_skip)).getText().toString();
        // The countdown starts at 4 but may already have ticked once during setup, so either label
        // passes.
        assertTrue(first, first.equals("跳过 4") || first.equals("跳过 3"));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        Waits.until("the countdown to end", () -> shadowOf(ad).peekNextStartedActivity() != null);
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra(MainActivity.OPEN_URL));
        // The label stops at 1, the last tick shown before the screen leaves, so the countdown
        // runs 4, 3, 2, 1 and then navigates.
        assertEquals("跳过 1", ((TextView) ad.findViewById(R.id.tv_skip)).getText().toString());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tappingTheAdPassesItsLinkAndSkipDoesNot() {
        SplashAdDisplayActivity ad = Robolectric.buildActivity(SplashAdDisplayActivity.class).setup().get();
        // The click handler's navigation is posted, so 100 ms of idle time is needed before the
        // started intent appears.
        ad.findViewById(R.id.ad_image).performClick();
        Waits.idleFor(100);
        assertEquals(link, shadowOf(ad).getNextStartedActivity().getStringExtra(MainActivity.OPEN_URL));

        // A second instance keeps the skip tap's intent apart from the one the image tap already
        // recorded on the first.
        SplashAdDisplayActivity other = Robolectric.buildActivity(SplashAdDisplayActivity.class).setup().get();
        other.findViewById(R.id.tv_skip).performClick();
        Waits.idleFor(100);
        Intent main = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra(MainActivity.OPEN_URL));
        assertTrue(other.isFinishing());
    }
}
