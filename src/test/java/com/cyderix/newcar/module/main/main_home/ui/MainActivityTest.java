/*
 * The main shell: the version check offers an update only when the stand-in has a newer version
 * (optional, or forced when below the minimum, whose download runs through OkHttpUtil with a
 * progress dialog), with no city chosen and no location fix the city list opens, the bottom tabs
 * switch by tap and by the app's events, the loan page keeps its city id when the start config
 * arrives, and back once asks to press again.
 */
package com.cyderix.newcar.module.main.main_home.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.main.main_splash.presenter.ConfigInfoPresenter;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.webview.WebViewActivity;
import com.cyderix.newcar.view.webview.WebViewFragment;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.city.ui.CityActivity;

import com.cyderix.newcar.baseframework.BaseResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void grant() {
        // Granted before each test, so location and file access do not raise prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
    }

    /**
     * Holds every started controller so tearDown can destroy them all.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        // Resets the server's versions so later tests see no update.
        StandInServerApp.server().setLatestVersion("1.0.3", "1.0.0");
        for (ActivityController<MainActivity> controller : started) {
            // Pause, stop and destroy follow the lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns null when the newest dialog is not an AlertDialog, such as a ProgressDialog, or when
     * there is none.
     */
    private static AlertDialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    @Test
    public void offersAnUpdateOnlyWhenTheServerHasANewerVersion() {
        // The first argument is the latest version and the second the minimum.
        StandInServerApp.server().setLatestVersion("1.0.3", "1.0.0");
        start(null);
        // A fixed idle, since the absence of a dialog cannot be waited for.
        Waits.idleFor(3000);
        assertNull(updateDialog());

        StandInServerApp.server().setLatestVersion("1.1.0", "1.0.0");
        // A second MainActivity in the same test; the first is destroyed only in tearDown.
        start(null);
        Waits.until("the update dialog", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 修复已知问题\n2. 体验优化", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An update that is offered but not forced can be cancelled.
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void aForcedUpdateDownloadsWithProgress() {
        // With the minimum equal to the latest version the update is forced, so the dialog cannot
        // be cancelled.
        StandInServerApp.server().setLatestVersion("1.1.0", "1.1.0");
        start(null);
        Waits.until("the update dialog", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Accepting starts the download, shown in a ProgressDialog that closes at the end.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until("the progress dialog", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Waits.until("the download to end", () -> !progress.isShowing());
        // Progress reaches 100 once the download completes.
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void theLoanGuideTypeOpensTheSecretaryGuideOnceTheVersionCheckAnswers() {
        // Loads the start config first, so the guide URL is known before the screen opens.
        new ConfigInfoPresenter().start(RuntimeEnvironment.getApplication());
        Waits.until("the start config", () -> !StrUtil.isEmpty(YXCarLoanApp.getInstance().getH5ConfigInfo().getSecretaryGuide()));
        String guide = YXCarLoanApp.getInstance().getH5ConfigInfo().getSecretaryGuide();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.GUIDE_TYPE, MainActivity.GUIDE_TYPE_LOAN);
        MainActivity main = start(intent);
        List<String> opened = new ArrayList<>();
        // Each poll takes the next started activity and keeps only WebViewActivity URLs; other
        // started activities are consumed and dropped.
        Waits.until("the guide page", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
                opened.add(next.getStringExtra(WebViewActivity.URL_KEY));
            }
            return !opened.isEmpty();
        });
        // Checked with startsWith, so anything appended to the guide URL still passes.
        assertTrue(opened.get(0), opened.get(0).startsWith(guide));
    }

    @Test
    public void withNoCityChosenAndNoLocationFixTheCityListOpens() {
        // An empty City replaces the chosen city.
        CityListModel.getInstance().updateMyCity(new CityList.City());
        MainActivity main = start(null);
        // A long fixed idle: the city list is expected only after the screen's wait for a location
        // ends.
        Waits.idleFor(16000);
        assertEquals(CityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The idle after the click lets the tab switch settle before the show type is read.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Waits.idleFor(100);
    }

    @Test
    public void theLoanPageKeepsItsCityWhenTheStartConfigArrives() {
        new ConfigInfoPresenter().start(RuntimeEnvironment.getApplication());
        Waits.until("the start config", () -> !StrUtil.isEmpty(YXCarLoanApp.getInstance().getH5ConfigInfo().getRentUrl()));
        MainActivity main = start(null);
        tap(main, R.id.owner_loan_layout);
        // Calls the config success callback by hand, as when the config arrives after the loan tab
        // is already showing.
        main.onGetH5UrlConfigSucc();
        Waits.idleFor(100);
        android.view.View page = null;
        // Uses the last WebViewFragment in the manager's list.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) {
                page = f.getView();
            }
        }
        // Reads the URL last loaded by the first WebView inside the loan page.
        String url = shadowOf(Views.find(page, WebView.class).get(0)).getLastLoadedUrl();
        assertTrue(url, url.contains("&CityId="));
    }

    @Test
    public void tabsSwitchByTapAndByEventAndBackOnceAsksAgain() {
        MainActivity main = start(null);
        assertEquals(MainActivity.SHOW_HOME_FRAGMENT, main.getShowType());
        tap(main, R.id.my_layout);
        assertEquals(MainActivity.SHOW_MY_FRAGMENT, main.getShowType());
        tap(main, R.id.owner_loan_layout);
        assertEquals(MainActivity.SHOW_OWNER_LOAN_FRAGMENT, main.getShowType());
        tap(main, R.id.new_car_layout);
        assertEquals(MainActivity.SHOW_HOME_FRAGMENT, main.getShowType());
        // The tag strings must match the ones the activity subscribes to, or the tab does not
        // change.
        EventBus.getDefault().post("event_go_my_fragment_tag", new BaseResponseEvent());
        Waits.idleFor(100);
        assertEquals(MainActivity.SHOW_MY_FRAGMENT, main.getShowType());
        EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
        Waits.idleFor(100);
        assertEquals(MainActivity.SHOW_HOME_FRAGMENT, main.getShowType());

        // A single back press only shows the toast; the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
