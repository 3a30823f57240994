/*
 * The host switch: a host typed into HostView (opened from the monitor settings) is saved, and
 * the next start of the app sends its API requests there (seen in the monitor's record of the
 * request).
 */
package com.cyderix.newcar.main.ui;

import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.config.Server;
import com.cyderix.newcar.module.main.main_splash.presenter.ConfigInfoPresenter;
import com.cyderix.newcar.monitor.MonitorConfigActivity;
import com.cyderix.sqllite.dbManager.HttpInformationDBUtils;
import com.cyderix.sqllite.entity.HttpInformationDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HostViewTest {

    @After
    public void tearDown() {
        // Removes the floating view the test added and clears the recorded requests, so later
        // tests start without them.
        FloatDraggerManager.getInstance().removeView();
        HttpInformationDBUtils.getInstance(RuntimeEnvironment.getApplication()).removeAll();
    }

    /**
     * Opens HostView from the host item, types the text and presses ok; each idle lets the dialog
     * show and then save.
     */
    private static HostView enter(MonitorConfigActivity config, String text) {
        config.findViewById(R.id.host).performClick();
        Waits.idleFor(100);
        // The cast assumes the newest dialog is the HostView.
        HostView dialog = (HostView) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
        Waits.idleFor(100);
        return dialog;
    }

    @Test
    public void aSavedHostIsUsedByTheNextStartsRequests() {
        MonitorConfigActivity config = Robolectric.buildActivity(MonitorConfigActivity.class).setup().get();
        // Points at the app's server on localhost.
        String host = "http://localhost:" + StandInServerApp.server().getPort();
        HostView dialog = enter(config, host);
        assertEquals(host, HostView.readHost());
        // The ok press both saves the host and closes the dialog.
        assertFalse(dialog.isShowing());

        // Running onCreate again acts as a new start of the app: the saved host is read into
        // Server.API.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(host, Server.API);
        FloatDraggerManager.getInstance().addView(config);
        new ConfigInfoPresenter().start(config);
        Waits.until("the start config request recorded", () -> {
            for (HttpInformationDB r : HttpInformationDBUtils.getInstance(config).queryAll()) {
                // Matched on the full URL and a 200 code, so a request to the old host or a failed
                // one does not count.
                if (r.getRequest_url().equals(host + "/api/start/init") && r.getResponse_code() == 200) {
                    return true;
                }
            }
            return false;
        });
    }
}
