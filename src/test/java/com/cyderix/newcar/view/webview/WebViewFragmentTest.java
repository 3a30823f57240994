/*
 * The third tab of the main screen: it loads the stand-in's rentUrl with the city, and when the
 * user logs in it has TokenJob fetch the access token and reloads the page with the user id and
 * the token. Offline, TokenJob only tells the user so.
 */
package com.cyderix.newcar.view.webview;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void loadsRentPageAndReloadsWithTokenAfterLogin() {
        CityListModel.getInstance().updateDefaultMyCity();
        UserModel.getInstance().clear();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().startConfigInfoRequest(); // the H5 config that the splash screen loads
        // The tab is opened only once the config holds the H5 address.
        Waits.until("H5 config", () -> main.get().existFagmentH5Url());
        // Clicking the third tab's layout shows the fragment; the 100 ms idle lets its web view be
        // created.
        main.get().findViewById(R.id.owner_loan_layout).performClick();
        Waits.idleFor(100);
        final WebView web = (WebView) main.get().findViewById(R.id.webView);
        Waits.until("rent page", () -> url(web).startsWith(StandInServerApp.server().getBaseUrl() + "/h5/"));
        // Logged out, the URL carries the city but no AccessToken.
        assertTrue(url(web), url(web).contains("CityId=201") && !url(web).contains("AccessToken"));

        // The token is cleared so an AccessToken that appears later can only come from the fetch
        // that follows the login.
        TokenModel.getInstance().clear();
        new PushUserPresenter().login("13800138000", "123456");
        // Polls for the reload, since the login, TokenJob's fetch and the reload all run
        // asynchronously.
        Waits.until("page with token", () -> url(web).contains("AccessToken="));
        // The order is fixed: CityId, then LoanUserID, then AccessToken last, equal to the token
        // TokenModel now holds.
        assertTrue(url(web), url(web).contains("CityId=201&LoanUserID=")
                && url(web).endsWith("AccessToken=" + TokenModel.getInstance().getTokenString()));
        main.destroy();
        UserModel.getInstance().clear();
    }

    @Test
    public void aLinkOnTheRentPageOpensWithItsEncodedParameters() {
        CityListModel.getInstance().updateDefaultMyCity();
        UserModel.getInstance().clear();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().startConfigInfoRequest();
        Waits.until("H5 config", () -> main.get().existFagmentH5Url());
        main.get().findViewById(R.id.owner_loan_layout).performClick();
        Waits.idleFor(100);
        final WebView web = (WebView) main.get().findViewById(R.id.webView);
        Waits.until("rent page", () -> url(web).startsWith(StandInServerApp.server().getBaseUrl() + "/h5/"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Reports the page as finished, as the web view would, before any link is followed.
        client.onPageFinished(web, url(web));
        // The empty body only drains the queued starts, so the next start read is the link's.
        while (shadowOf(main.get()).getNextStartedActivity() != null) { }

        // ReturnUrl is percent-encoded in lowercase hex (%3a, %2f, %3f, %3d, %26); the intent must
        // carry the link unchanged, not decoded.
        String link = StandInServerApp.server().getBaseUrl()
                + "/h5/Jump?ReturnUrl=http%3a%2f%2fh5%2fOrder%3fa%3d1%26b%3d2&CityId=201";
        // True means this web view does not load the link itself; it is handed to a new
        // WebViewActivity instead.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(link, open.getStringExtra(WebViewActivity.URL_KEY));
        main.destroy();
    }

    @Test
    public void offlineTheTokenJobSaysThereIsNoNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the connectivity service reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JobQueueUtil.startJobInBackground(new TokenJob(null));   // runs on the job queue's thread
        // The toast comes from the job's thread, so the latest toast text is polled rather than
        // read once.
        Waits.until("no network toast", () -> app.getString(R.string.err_no_network).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Gives an empty string until something has loaded, so the startsWith and contains checks
     * inside the waits do not throw.
     */
    private static String url(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        return url == null ? "" : url;
    }
}
