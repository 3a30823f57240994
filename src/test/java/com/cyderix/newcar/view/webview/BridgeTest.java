/*
 * The JS bridge of the H5 container: a page loaded in WebViewActivity's CommonWebView calls the
 * handlers that BridgeHanlderManger holds, and a handler's answer is handed back to the page.
 * Robolectric's WebView runs no script, so the test plays the page's side of the injected
 * WebViewJavascriptBridge.js: the yy:// URLs it navigates to and the script calls it receives.
 */
package com.cyderix.newcar.view.webview;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarActivity;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private static final String ANSWER_PREFIX = "WebViewJavascriptBridge._handleMessageFromNative(";

    private final String page = StandInServerApp.server().getBaseUrl() + "/h5/calculator";
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    private CommonWebView web;
    private ShadowWebView shadowWeb;
    private WebViewClient client;

    @Before
    public void openPage() {
        // A screen adds a handler that answers, as the screens add theirs before opening the page.
        BridgeHanlderManger.getInstance().addBridgeHandler("getCityName", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("北京:" + data);
            }
        });
        // The device lists the task the page is opened in (WebViewActivity reads it at start).
        Views.runningTask(MainActivity.class.getName(), WebViewActivity.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, page).putExtra(WebViewActivity.TITLE_KEY, "加载中");
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        activity = controller.get();
        web = (CommonWebView) activity.findViewById(R.id.webView);
        shadowWeb = shadowOf(web);
        client = shadowWeb.getWebViewClient();
        assertEquals(page, shadowWeb.getLastLoadedUrl());
        client.onPageFinished(web, page);
        assertTrue(shadowWeb.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void pageCallsReachTheManagersHandlersAndTheAnswerReachesThePage() throws Exception {
        // callHandler queues the call and navigates the hidden iframe; the app asks for the queue.
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://///__QUEUE_MESSAGE__/"));
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadowWeb.getLastEvaluatedJavascript());

        String queue = "[{\"handlerName\":\"getTitle\",\"data\":\"贷款计算器\",\"callbackId\":\"cb_0_100\"},"
                + "{\"handlerName\":\"sendToBudget\",\"data\":\"{\\\"moduleId\\\":2,\\\"termId\\\":22}\","
                + "\"callbackId\":\"cb_1_100\"},"
                + "{\"handlerName\":\"getCityName\",\"data\":\"201 / 北京\",\"callbackId\":\"cb_2_100\"}]";
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://///return////_fetchQueue/" + encodeUriComponent(queue)));

        // getTitle (added by WebViewActivity) shows the page's title.
        assertEquals("贷款计算器", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // sendToBudget (BridgeHanlderManger.init) opens the home and the budget list.
        ShadowActivity shadowActivity = shadowOf(activity);
        List<String> started = new ArrayList<String>();
        for (Intent i = shadowActivity.getNextStartedActivity(); i != null; i = shadowActivity.getNextStartedActivity()) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName())
                && started.contains(BudgetFilterCarActivity.class.getName()));

        // getCityName's answer goes back under the call's callbackId.
        String js = shadowWeb.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(ANSWER_PREFIX) && js.endsWith(");"));
        Message answer = new Gson().fromJson(js.substring(ANSWER_PREFIX.length(), js.length() - 2), Message.class);
        assertEquals("cb_2_100", answer.getResponseId());
        assertEquals("北京:201 / 北京", answer.getResponseData());
    }

    @Test
    public void aCallOfAnUnknownHandlerIsDroppedAndTheNextCallStillRuns() throws Exception {
        client.shouldOverrideUrlLoading(web, "yy://///__QUEUE_MESSAGE__/");
        String queue = "[{\"handlerName\":\"noSuchHandler\",\"data\":\"x\",\"callbackId\":\"cb_1_1\"},"
                + "{\"handlerName\":\"getCityName\",\"data\":\"2401\",\"callbackId\":\"cb_2_1\"}]";
        client.shouldOverrideUrlLoading(web, "yy://///return////_fetchQueue/" + encodeUriComponent(queue));

        String js = shadowWeb.getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"responseId\":\"cb_2_1\""));
        assertFalse(js, js.contains("cb_1_1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void telLinkWithoutCallPermissionShowsTheHintAndDialsOnlyOnceGranted() {
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.hint_tel_err),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** What the page's encodeURIComponent gives: spaces as %20, not '+'. */
    private static String encodeUriComponent(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }
}
