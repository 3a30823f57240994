/*
 * Applying for a loan from the product list: /api/config/orderapply runs through the job queue and
 * the H5 link that the server returns opens with the user's id and token; the H5's payResultAction
 * bridge then leads home, or to the loan orders. Logged out, the apply opens the lender's page, whose
 * pushUser call logs the user in.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.product_details.ui.ReceiveCouponTest;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListTest;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Clearing the user and token after each test keeps a login from one test from leaking into
     * the next.
     */
    @After
    public void logout() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    @Test
    public void applyOpensTheReturnedLinkAndComesBack() {
        // The login supplies the token whose access token must end the apply URL checked below.
        ReceiveCouponTest.login();
        final ProListActivity a = ProListTest.open(10101);
        Waits.until("products", () -> ProListTest.monthly(a).size() > 0);
        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        // getView builds the first data row past the headers; clicking its submit button starts
        // the orderapply request.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.submit_order_view).performClick();

        // The array lets the lambda keep the intent it took off the queue, since captured locals
        // must be effectively final.
        final Intent[] web = new Intent[1];
        // Each poll removes one started intent, and those with no component, such as the
        // permission request, are skipped until the WebViewActivity start turns up.
        Waits.until("the apply page", () -> (web[0] = shadowOf(a).getNextStartedActivity()) != null
                && web[0].getComponent() != null);   // past the permission request of the page
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        String url = web[0].getStringExtra(WebViewActivity.URL_KEY);
        // The pattern needs a server-made orderId starting with CO, car 10101, product 501 from
        // the first row, any user id, and the current access token at the very end.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/h5/apply\\?orderId=CO\\w+&carId=10101&productId=501"
                + "&LoanUserID=.*&AccessToken=.*" + TokenModel.getInstance().getToken().getAccessToken()));

        // Bridge handlers are registered per activity, so payResultAction is looked up under the
        // product list that opened the page.
        BridgeHandler payResult = BridgeHanlderManger.getInstance().getBridgeHanlderMap(a).get("payResultAction");
        // The "goHome" result leads to MainActivity and "myOrder" to a WebViewActivity; the null
        // second argument is the callback, which these calls don't use.
        payResult.handler("goHome", null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        payResult.handler("myOrder", null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyLoggedOutOpensTheLenderPageThatLogsIn() {
        Accounts.logOut();
        // addUser returns the new user's id, which the login wait below compares against.
        String id = StandInServerApp.server().addUser("13900002701", "apply1234");
        // A plain activity launches the list through openSourceIdActivity, and its recorded intent
        // builds the real ProListActivity, so the extras are exactly those of a real launch; the
        // controller is kept so the activity can be destroyed at the end.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ProListActivity.openSourceIdActivity(home, 10101, "2507");
        ActivityController<ProListActivity> proList = Robolectric.buildActivity(ProListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        final ProListActivity a = proList.get();
        Waits.until("products", () -> ProListTest.monthly(a).size() > 0);
        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.submit_order_view).performClick();

        final Intent[] web = new Intent[1];
        Waits.until("the lender's page", () -> (web[0] = shadowOf(a).getNextStartedActivity()) != null
                && web[0].getComponent() != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        String url = web[0].getStringExtra(WebViewActivity.URL_KEY);
        // Logged out, the link carries only the car and product, with no orderId, user id or
        // token.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/h5/apply\\?carId=10101&productId=501"));

        // The page's pushUser call is replayed with the phone number and the AES-encoded password
        // as token, which logs that user in.
        BridgeHanlderManger.getInstance().getBridgeHanlderMap(a).get("pushUser")
                .handler("{\"tel\":\"13900002701\",\"token\":\"" + AESUtil.encode("apply1234") + "\"}", null);
        // The login finishes asynchronously, so the test waits until the stored user id equals the
        // one the server returned.
        Waits.until("the login", () -> id.equals(UserModel.getInstance().readUserId()));
        BridgeHanlderManger.getInstance().clearBridgeHandler();   // as the page does when it closes
        proList.destroy();
    }
}
