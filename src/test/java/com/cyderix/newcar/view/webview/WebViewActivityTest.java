/*
 * The H5 container as the home banner opens it: the page's calls of the bridge handlers have their
 * effect (getTitle sets the title, payResultActions opens the product screen with the page's car,
 * product and source), and the page's showShare offers a share icon that opens the share dialog.
 * A page's file input goes through UploadImgDialog: the album pick comes back to the page. The
 * coupon page that home opens for a logged-out user logs them in by pushUser, and its
 * payResultAction "goHome" goes back to the main screen. A page's login call is followed only to an
 * address on the page's own host.
 */
package com.cyderix.newcar.view.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_personal_info.ui.UploadImgDialog;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void bannerPageCallsHandlersAndShares() throws Exception {
        // Sets the default city; the URLs checked below carry its id, 201.
        CityListModel.getInstance().updateDefaultMyCity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final ViewPager banners = (ViewPager) main.get().findViewById(R.id.top_ad);
        // Each poll first idles the looper for 100 ms, so the banner request's answer can arrive
        // before the pager's children are counted.
        Waits.until("banners", () -> {
            Waits.idleFor(100);
            return banners.getChildCount() > 0;
        });
        for (int i = 0; i < banners.getChildCount(); i++) {   // the pager scrolls by itself; one banner takes no tap
            banners.getChildAt(i).performClick();
        }
        // started() drains every start and keeps the last WebViewActivity one, so starts from the
        // other banners tapped above do not matter.
        Intent open = started(main.get(), WebViewActivity.class);
        assertTrue(open.getStringExtra(WebViewActivity.URL_KEY).contains("cityId=201"));

        // The task list a device gives (Robolectric's is empty): the H5 page on top of the main screen.
        Views.runningTask(MainActivity.class.getName(), WebViewActivity.class.getName());
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        CommonWebView web = (CommonWebView) page.get().findViewById(R.id.webView);
        // The page loads exactly the URL the banner's intent carries.
        assertEquals(open.getStringExtra(WebViewActivity.URL_KEY), shadowOf(web).getLastLoadedUrl());

        // BridgePage makes the page's two navigations, so the handler runs as it would for a real
        // script call.
        BridgePage.call(web, "getTitle", "新春购车节");
        assertEquals("新春购车节", ((TextView) page.get().findViewById(R.id.title)).getText().toString());

        // The data is a JSON string; carId and productId come out as int extras, while source
        // arrives as the string extra sourceId, "2".
        BridgePage.call(web, "payResultActions", "{\"carId\":40101,\"productId\":501,\"source\":2}");
        Intent details = started(main.get(), NewCarProductDetailsActivity.class);
        assertEquals(40101, details.getIntExtra("carId", 0));
        assertEquals(501, details.getIntExtra("productId", 0));
        assertEquals("2", details.getStringExtra("sourceId"));

        View share = page.get().findViewById(R.id.right_img);
        // The share icon stays hidden until the page calls showShare.
        assertEquals(View.GONE, share.getVisibility());
        BridgePage.call(web, "showShare", "{\"title\":\"好车好贷\",\"des\":\"低首付购车\",\"url\":\"http://h5/share\",\"pageId\":0}");
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The latest dialog must be the ShareDialog, and already showing, right after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());

        page.destroy();
        main.destroy();
    }

    @Test
    public void couponPageLogsInAndGoesHome() throws Exception {
        CityListModel.getInstance().updateDefaultMyCity();
        UserModel.getInstance().clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_coupon).performClick();
        // A short idle lets the click's start be recorded before it is read.
        Waits.idleFor(10);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        String url = open.getStringExtra(WebViewActivity.URL_KEY);
        // The logged-out coupon URL ends with the city parameter, here CityId=201.
        assertTrue(url, url.endsWith("CityId=201"));
        Views.runningTask(MainActivity.class.getName(), WebViewActivity.class.getName());
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        CommonWebView web = (CommonWebView) page.get().findViewById(R.id.webView);

        // The token field carries the password encoded with the app's AESUtil; the login runs
        // asynchronously, hence the wait on the user id.
        BridgePage.call(web, "pushUser", "{\"tel\":\"13800138000\",\"token\":\"" + AESUtil.encode("123456") + "\"}");
        Waits.until("login", () -> UserModel.getInstance().isExistUserId());

        // goHome starts MainActivity again; the start is read through the main activity's shadow.
        BridgePage.call(web, "payResultAction", "goHome");
        Intent home = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        page.destroy();
        main.destroy();
        // Clears the login so the next test starts logged out.
        UserModel.getInstance().clear();
    }

    @Test
    public void fileInputPicksFromTheAlbum() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both entries name WebViewActivity, so the page is both the top and the base of its task.
        Views.runningTask(WebViewActivity.class.getName(), WebViewActivity.class.getName());
        Intent open = new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.URL_KEY,
                StandInServerApp.server().getBaseUrl() + "/h5/apply");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        CommonWebView web = (CommonWebView) page.get().findViewById(R.id.webView);
        // A one-slot holder: the lambda cannot assign a local variable, so it writes the chosen
        // URIs into chosen[0].
        final Uri[][] chosen = new Uri[1][];
        // The chooser is called directly with null parameters; the lambda stands for the page's
        // callback that receives the picked files.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UploadImgDialog && dialog.isShowing());
        dialog.findViewById(R.id.album).performClick();
        Waits.idleFor(10);
        Intent pick = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/internal/images/media/7");
        // Delivers the photo to the page's activity as if the picker had returned it; the page's
        // callback must then receive exactly that URI first.
        shadowOf(page.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);
        page.destroy();
    }

    @Test
    public void aLoanOrderLoadsTheOrderList() {
        CityListModel.getInstance().updateDefaultMyCity();
        Views.runningTask(MainActivity.class.getName(), WebViewActivity.class.getName());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, StandInServerApp.server().getBaseUrl() + "/h5/apply");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        CommonWebView web = (CommonWebView) page.get().findViewById(R.id.webView);
        // The order screen's result is delivered directly; the reload it causes must end with the
        // city, CityId=201.
        page.get().onActivityResult(WebViewActivity.CAR_LOAN_ORDER_REQUEST_CODE, Activity.RESULT_OK, null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("CityId=201"));
        page.destroy();
    }

    @Test
    public void theLoginCallGoesOnlyToAnAddressOnThePagesHost() throws Exception {
        // Logged out, so an accepted login call has a login screen to open.
        UserModel.getInstance().clear();
        String own = StandInServerApp.server().getBaseUrl() + "/h5/product";
        Views.runningTask(WebViewActivity.class.getName(), WebViewActivity.class.getName());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, own).putExtra(WebViewActivity.IS_CAR_LOAN_PAGE_KEY, true);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        CommonWebView web = (CommonWebView) page.get().findViewById(R.id.webView);

        // A forward address on another host starts nothing.
        BridgePage.call(web, "callNativeLogin", "{\"forward\":\"https://elsewhere.example/apply\"}");
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        // The page's own address with a query added is accepted, and started() asserts the login
        // screen was opened.
        BridgePage.call(web, "callNativeLogin", "{\"forward\":\"" + own + "?step=2\"}");
        started(page.get(), LoginActivity.class);
        page.destroy();
    }

    /** The latest start of that activity among those the screen has started (others come first). */
    private static Intent started(Activity activity, Class<?> screen) {
        // Drains every queued start and keeps the last match, so earlier starts of the same screen
        // are skipped; starts without a component are passed over.
        Intent found = null;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        // Fails with the screen's name when no matching start was queued.
        assertTrue(screen.getName() + " started", found != null);
        return found;
    }
}
