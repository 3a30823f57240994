/*
 * The app's H5 container. It wires a BridgeWebViewClient and a BridgeWebChromeClient to itself and
 * runs the native side of the JavaScript bridge: handlers registered by name answer the page's
 * calls, and send() posts messages to the page. Messages sent before the first page has finished
 * wait in the startup list until the bridge script is injected. The owner's listeners are passed
 * to the two clients and dropped again by destroy().
 */
package com.cyderix.newcar.view.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyderix.newcar.config.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonWebView extends WebView implements WebViewJavascriptBridge {

    private static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<String, CallBackFunction>();
    private final Map<String, BridgeHandler> mMessageHandlers = new HashMap<String, BridgeHandler>();
    private final BridgeHandler mDefaultHandler = new DefaultHandler();
    private List<Message> mStartupMessage = new ArrayList<Message>();
    private long mUniqueId = 0;

    private BridgeWebViewClient mWebViewClient;
    private BridgeWebChromeClient mWebChromeClient;

    /**
     * 页面加载出错时显示错误页
     */
    public interface ErrorDisplayListener {
        void showErrorPage();
    }

    /**
     * 页面加载进度
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    /**
     * 在新页面中打开链接
     */
    public interface OpenNewPageListener {
        void openNewPage(String url);
    }

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Images load once the first page has finished (BridgeWebViewClient turns this off).
        settings.setBlockNetworkImage(true);
        mWebViewClient = new BridgeWebViewClient(this);
        mWebChromeClient = new BridgeWebChromeClient();
        setWebViewClient(mWebViewClient);
        setWebChromeClient(mWebChromeClient);
    }

    public void setProgressListener(ProgressListener l) {
        mWebChromeClient.setProgressListener(l);
    }

    public void setErrorDisplayListner(ErrorDisplayListener l) {
        mWebViewClient.setErrorDisplayListner(l);
    }

    /**
     * With isOpenNewPage set, links followed after the first page go to l instead of loading here.
     */
    public void setOpenNewPageListener(OpenNewPageListener l, boolean isOpenNewPage) {
        mWebViewClient.setOpenNewPageListener(l);
        mWebViewClient.setIsOpenNewPage(isOpenNewPage);
    }

    public void setUploadMessageListener(BridgeWebChromeClient.UploadMessageListener l) {
        mWebChromeClient.setUploadMessageListener(l);
    }

    public void setParentActivity(Activity activity) {
        mWebViewClient.setParentActivity(activity);
        mWebChromeClient.setParentActivity(activity);
    }

    public void clearUploadMessage() {
        mWebChromeClient.clearUploadMessage();
    }

    public void resetUrlState() {
        mWebViewClient.resetUrlState();
    }

    /**
     * 注册供页面调用的处理器
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mMessageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(final String data, final CallBackFunction responseCallback) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    send(data, responseCallback);
                }
            });
            return;
        }
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++mUniqueId + "_" + System.currentTimeMillis());
            mResponseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        queueMessage(m);
    }

    private void queueMessage(final Message m) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    queueMessage(m);
                }
            });
            return;
        }
        if (mStartupMessage != null) {
            mStartupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    public List<Message> getStartupMessage() {
        return mStartupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        mStartupMessage = startupMessage;
    }

    /**
     * Hands one message to the page's bridge; the JSON is passed as an object literal.
     */
    public void dispatchMessage(Message m) {
        final String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, m.toJson());
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            BridgeUtil.runJs(this, javascriptCommand);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeUtil.runJs(CommonWebView.this, javascriptCommand);
                }
            });
        }
    }

    /**
     * The page answers at yy://///return////functionName/data; the callback kept under that
     * function name gets the data once.
     */
    public void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = mResponseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(BridgeUtil.getDataFromReturnUrl(url));
        }
    }

    /**
     * Asks the page for its queued messages. Answers to our sends go to their callbacks; calls go
     * to the handler registered under their name (or the default handler when they name none),
     * and what the handler answers is sent back to the page under the call's callbackId.
     */
    public void flushMessageQueue() {
        mResponseCallbacks.put(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                List<Message> list;
                try {
                    list = Message.toArrayList(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (list == null) {
                    return;
                }
                for (Message m : list) {
                    String responseId = m.getResponseId();
                    if (!TextUtils.isEmpty(responseId)) {
                        CallBackFunction function = mResponseCallbacks.remove(responseId);
                        if (function != null) {
                            function.onCallBack(m.getResponseData());
                        }
                        continue;
                    }
                    final String callbackId = m.getCallbackId();
                    CallBackFunction responseFunction = new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            if (!TextUtils.isEmpty(callbackId)) {
                                Message responseMsg = new Message();
                                responseMsg.setResponseId(callbackId);
                                responseMsg.setResponseData(data);
                                queueMessage(responseMsg);
                            }
                        }
                    };
                    BridgeHandler handler = TextUtils.isEmpty(m.getHandlerName())
                            ? mDefaultHandler : mMessageHandlers.get(m.getHandlerName());
                    if (handler != null) {
                        handler.handler(m.getData(), responseFunction);
                    }
                }
            }
        });
        BridgeUtil.runJs(this, "WebViewJavascriptBridge." + BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA + "();");
    }

    /**
     * Puts the app's cookies (platform, source, version and the loan-page cookie) on both H5
     * domains.
     */
    public void setCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String[] domains = {Constants.COOKIE_DEMAIN_DEFAUT_VALUE, Constants.COOKIE_DEMAIN_DEFAUT_VALUE_YX};
        for (String domain : domains) {
            String tail = ";" + Constants.COOKIE_DOMAIN_KEY + domain + ";" + Constants.COOKIE_PATH_KEY + Constants.COOKIE_PATH_VALUE;
            cookieManager.setCookie(domain, Constants.COOKIE_PLATFORM_KEY + "=" + Constants.COOKIE_PLATFORM_VALUE + tail);
            cookieManager.setCookie(domain, Constants.COOKIE_SOURCE_KEY + "=" + Constants.COOKIE_SOURCE_VALUE + tail);
            cookieManager.setCookie(domain, Constants.COOKIE_VERSION_KEY + "=" + Constants.COOKIE_VERSION_VALUE + tail);
            cookieManager.setCookie(domain, Constants.COOKIE_VALUE + Constants.COOKIE_DOMAIN_KEY + domain);
        }
    }

    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
    }

    @Override
    public void destroy() {
        mWebViewClient.clear();
        mWebChromeClient.clear();
        mResponseCallbacks.clear();
        mMessageHandlers.clear();
        super.destroy();
    }
}
