/*
 * Helpers of the JavaScript bridge: the yy:// URLs the page navigates to, reading the bridge script
 * from the assets (kept in memory by initWevViewLocalJs at app start) and running script in a
 * WebView.
 */
package com.cyderix.newcar.view.webview;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.cyderix.newcar.app.YXCarLoanApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BridgeUtil {

    /**
     * The page navigates here when its send queue has messages; the rest of the URL is ignored.
     */
    public static final String YY_OVERRIDE_SCHEMA = "yy://///";
    /**
     * The page answers a native fetch at YY_RETURN_DATA + functionName + "/" + URL-encoded data.
     */
    public static final String YY_RETURN_DATA = "yy://///return////";
    public static final String JS_FETCH_QUEUE_FROM_JAVA = "_fetchQueue";
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "WebViewJavascriptBridge._handleMessageFromNative(%s);";
    public static final String BRIDGE_JS = "WebViewJavascriptBridge.js";

    private static String sBridgeJs;

    /**
     * 读取本地桥接js到内存
     */
    public static void initWevViewLocalJs() {
        sBridgeJs = assetFile2Str(YXCarLoanApp.getAppContext(), BRIDGE_JS);
    }

    /**
     * 向页面注入assets里的js
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = BRIDGE_JS.equals(path) && sBridgeJs != null ? sBridgeJs : assetFile2Str(view.getContext(), path);
        if (js != null) {
            runJs(view, js);
        }
    }

    /**
     * From 4.4 the script is evaluated directly; before, it goes through a javascript: URL.
     */
    public static void runJs(WebView view, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(js, null);
        } else {
            view.loadUrl("javascript:" + js);
        }
    }

    /**
     * url is already decoded: yy://///return////_fetchQueue/[...] gives _fetchQueue.
     */
    public static String getFunctionFromReturnUrl(String url) {
        String temp = url.substring(YY_RETURN_DATA.length());
        int end = temp.indexOf('/');
        return end < 0 ? temp : temp.substring(0, end);
    }

    public static String getDataFromReturnUrl(String url) {
        String temp = url.substring(YY_RETURN_DATA.length());
        int end = temp.indexOf('/');
        return end < 0 ? null : temp.substring(end + 1);
    }

    public static String assetFile2Str(Context c, String urlStr) {
        InputStream in = null;
        try {
            in = c.getAssets().open(urlStr);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
