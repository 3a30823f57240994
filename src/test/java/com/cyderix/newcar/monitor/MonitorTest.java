/*
 * The network monitor: the open_config link turns on the floating button, whose tap opens the
 * monitor settings; while it is on, each call of the app (Retrofit and the job queue) is recorded
 * with its code and time, and the monitor's tabs each list only the records of their own range.
 */
package com.cyderix.newcar.monitor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.ui.SplashActivity;
import com.cyderix.sqllite.dbManager.HttpInformationDBUtils;
import com.cyderix.sqllite.entity.HttpInformationDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    /**
     * Shared by setUp, tearDown and the helpers. It is the instance getInstance returns for the
     * application, and its queryAll results are compared with the app's recorded calls.
     */
    private HttpInformationDBUtils db;

    @Before
    public void setUp() {
        // Robolectric denies ungranted runtime permissions, so these are granted before the splash
        // and main screens are built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Allowing overlays lets FloatDraggerManager add its floating view; isExists is asserted
        // on it below.
        ShadowSettings.setCanDrawOverlays(true);
        db = HttpInformationDBUtils.getInstance(RuntimeEnvironment.getApplication());
        // Emptying the table makes every count and lookup below cover only this test's records.
        db.removeAll();
    }

    @After
    public void tearDown() {
        // The floating view and SplashActivity.mIsOpenConfig are static state that outlives a
        // test. Resetting them keeps the monitor off for the next test.
        FloatDraggerManager.getInstance().removeView();
        SplashActivity.mIsOpenConfig = false;
        db.removeAll();
    }

    /**
     * Scans the whole table on each call and returns the first record whose URL contains the path,
     * or null if none does, which is what the wait below polls for.
     */
    private HttpInformationDB recorded(String path) {
        for (HttpInformationDB r : db.queryAll()) {
            if (r.getRequest_url().contains(path)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void openConfigLinkTurnsTheMonitorOnAndTheAppsCallsAreListed() {
        // The open_config link is handled by the splash screen. The floating button is then
        // asserted on the main screen built next.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("newcar://start?what=open_config"))).setup();
        // The controller is kept so the main activity can be paused, stopped and destroyed at the
        // end.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        assertTrue(FloatDraggerManager.getInstance().isExists());
        // Calling onClick directly stands for a tap on the floating button.
        FloatDraggerManager.getInstance().onClick();
        assertEquals(MonitorConfigActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This starts the version check and the start config calls. Recording is asynchronous, so
        // the test waits for both rows.
        main.startConfigInfoRequest();
        Waits.until("the version check and the start config recorded",
                () -> recorded("/api/start/checkversion") != null && recorded("/api/start/init") != null);
        for (String path : new String[]{"/api/start/checkversion", "/api/start/init"}) {
            HttpInformationDB r = recorded(path);
            // getResponse_code returns a boxed value, so it is cast to int for the int overload of
            // assertEquals.
            assertEquals(200, (int) r.getResponse_code());
            assertEquals("POST", r.getRequest_method());
            assertTrue(r.getRequest_finish_time() >= 0);
            // Expects eight date digits, a space and a time, e.g. "20260101 10:00:03", the same
            // shape add writes.
            assertTrue(r.getCurrent_date().matches("\\d{8} \\d\\d:\\d\\d:\\d\\d"));
            assertTrue(r.getResponse_body().contains("statusCode"));
        }

        MonitorConfigActivity config = Robolectric.buildActivity(MonitorConfigActivity.class).setup().get();
        // Each call removes one queued intent, so the loop ends on an empty queue. The assertion
        // below then sees only the intent started by the button.
        while (shadowOf(config).getNextStartedActivity() != null) {
            // the screens that the start opened before
        }
        config.findViewById(R.id.bt_into_net_cache).performClick();
        // The click's result is checked only after 100 ms of idling.
        Waits.idleFor(100);
        assertEquals(MonitorMainActivity.class.getName(),
                shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        MonitorMainActivity monitor = Robolectric.buildActivity(MonitorMainActivity.class).setup().get();
        ListView all = list(monitor, 0);
        // The first tab lists every row in the table.
        assertEquals(db.queryAll().size(), all.getCount());

        // Builds the first row's view and clicks it, which must start the detail screen for that
        // record.
        all.getAdapter().getView(0, null, all).performClick();
        Intent detail = shadowOf(monitor).getNextStartedActivity();
        assertEquals(MonitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        Robolectric.buildActivity(MonitorDetailActivity.class, detail).setup();
        shell.pause().stop().destroy();
    }

    @Test
    public void eachTabListsOnlyItsOwnRange() throws Exception {
        // Five rows: 200/250 falls in no range tab, so it appears only on tab 0. Tab 1 holds only
        // the 404, tab 2 only the 503, tab 3 only the 400 ms call and tab 4 only the 800 ms call.
        add(404, 100);
        add(503, 100);
        add(200, 250);
        add(200, 400);
        add(200, 800);
        MonitorMainActivity monitor = Robolectric.buildActivity(MonitorMainActivity.class).setup().get();
        assertEquals(5, list(monitor, 0).getCount());
        assertEquals(listOf("404/100"), items(list(monitor, 1)));
        assertEquals(listOf("503/100"), items(list(monitor, 2)));
        assertEquals(listOf("200/400"), items(list(monitor, 3)));
        assertEquals(listOf("200/800"), items(list(monitor, 4)));
        ViewPager pager = (ViewPager) monitor.findViewById(R.id.page_content_layout);
        assertEquals("300~500ms", pager.getAdapter().getPageTitle(3).toString());
    }

    private void add(int code, long ms) {
        HttpInformationDB r = new HttpInformationDB();
        // The seconds digit is the current row count, so the five rows get times :00 to :04. This
        // keeps the \d\d time shape only while the table holds fewer than ten rows.
        r.setCurrent_date("20260101 10:00:0" + db.queryAll().size());
        // Putting the code and time in the URL makes each inserted row's URL distinct.
        r.setRequest_url("http://127.0.0.1/api/x" + code + "/" + ms);
        r.setResponse_code(code);
        r.setRequest_finish_time(ms);
        db.insertData(r);
    }

    private static List<String> listOf(String... s) {
        List<String> l = new ArrayList<>();
        for (String x : s) {
            l.add(x);
        }
        return l;
    }

    private static List<String> items(ListView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            HttpInformationDB r = (HttpInformationDB) list.getAdapter().getItem(i);
            // Formats each row as code/time, e.g. "404/100", to compare with listOf.
            l.add(r.getResponse_code() + "/" + r.getRequest_finish_time());
        }
        return l;
    }

    @SuppressWarnings("unchecked")
    private static ListView list(MonitorMainActivity monitor, int tab) throws RuntimeException {
        try {
            Field f = MonitorMainActivity.class.getDeclaredField("mLayouts");
            f.setAccessible(true);
            BaseViewHolder holder = ((List<BaseViewHolder>) f.get(monitor)).get(tab);
            // Each tab's holder root has its own lv_http_list, so the lookup is done inside that
            // root and not on the activity.
            return (ListView) holder.getRootView().findViewById(R.id.lv_http_list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
