/*
 * Crash capture and upload: an exception that no code catches is stored by CrashHandler as the
 * pending report; the next start (the splash) uploads it to the crash host saved at start (the
 * stand-in) and clears it, so a later start sends nothing more.
 */
package com.cyderix.newcar.crash;

import android.Manifest;

import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.crash.config.Api;
import com.cyderix.newcar.crash.utils.CrashUploadUtil;
import com.cyderix.newcar.module.main.main_splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

    private static int uploads(String marker) {
        int n = 0;
        for (String report : StandInServerApp.server().crashReports()) {
            if (report.contains(marker)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aThrownExceptionIsStoredThenUploadedAndClearedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(StandInServerApp.server().getBaseUrl() + Api.CRASH_PATH, Api.CRASH);
        final String marker = "crash-test-" + System.nanoTime();
        Thread thrower = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException(marker);
            }
        });
        thrower.start();
        thrower.join();
        assertTrue(CrashUploadUtil.readCrashMessage().contains(marker));
        assertEquals(0, uploads(marker));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Waits.until("the report uploaded and cleared",
                () -> uploads(marker) == 1 && CrashUploadUtil.readCrashMessage().isEmpty());

        Robolectric.buildActivity(SplashActivity.class).setup();
        Waits.idleFor(1000);
        Thread.sleep(500);
        assertEquals(1, uploads(marker));
    }
}
