/*
 * What an H5 page's script does to call a native handler: it queues the call, navigates to the
 * bridge's queue URL, and hands the queue back at the return URL when the app fetches it. Robolectric's
 * WebView runs no script, so the test makes those two navigations through the view's own client.
 */
package com.cyderix.newcar.view.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

public final class BridgePage {

    private BridgePage() {
    }

    public static void call(WebView web, String handlerName, String data) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        JsonArray queue = new JsonArray();
        queue.add(message);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, BridgeUtil.YY_OVERRIDE_SCHEMA + "__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, BridgeUtil.YY_RETURN_DATA + BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA + "/"
                + URLEncoder.encode(queue.toString(), "UTF-8").replace("+", "%20"));
    }
}
