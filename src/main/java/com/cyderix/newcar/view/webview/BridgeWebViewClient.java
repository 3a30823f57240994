/*
 * Intercepts navigation and page events for a CommonWebView so page JavaScript and native code can
 * talk through URLs. Bridge URLs are routed to the view's return handler or message-queue flush.
 * tel: links start a dial intent, and later full-page navigations go to an open-new-page listener.
 * Each finished page gets the bridge script injected and any queued startup messages sent once,
 * and load errors blank the page and show the error listener. Listeners and the activity are set
 * by the owner and dropped by clear().
 */
package com.cyderix.newcar.view.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 挂载JS接口框架的WebViewClient
 */
public class BridgeWebViewClient extends WebViewClient {

    private CommonWebView webView;
    private CommonWebView.ErrorDisplayListener mErrorDisplayListener = null;
    private int i = 0;
    /**
     * When true, each finished page sets mOpened, so any later URL without '#' is handed to
     * mOpenNewPageListener instead of loading in place.
     */
    private boolean mIsOpenNewPage = false;
    private boolean mOpened = false;
    private boolean mFirLoadOccorErr = false;
    private CommonWebView.OpenNewPageListener mOpenNewPageListener = null;
    private Activity mParentActivity;
    /**
     * Written by permissions() just before shouldOverrideUrlLoading reads it, so its value only
     * matters for the current tel: URL.
     */
    private boolean mPermissionsBool = false;
    /**
     * Starts true so the first onPageFinished turns network-image blocking off, and only that
     * first time.
     */
    private boolean mBlockLoadingNetworkImage = true;

    public BridgeWebViewClient(CommonWebView webView) {
        this.webView = webView;
        mBlockLoadingNetworkImage = true;
    }

    /**
     * Clearing mOpened lets the next non-fragment URL load in this view again until a page
     * finishes with mIsOpenNewPage set.
     */
    public void resetUrlState() {
        mOpened = false;
    }

    /**
     * After this, tel: URLs no longer match their branch because mParentActivity is null, and they
     * fall through to the later checks.
     */
    public void clear() {
        if (mErrorDisplayListener != null) {
            mErrorDisplayListener = null;
        }
        if (mOpenNewPageListener != null) {
            mOpenNewPageListener = null;
        }
        if (mParentActivity != null) {
            mParentActivity = null;
        }
    }

    public void setOpenNewPageListener(CommonWebView.OpenNewPageListener l) {
        mOpenNewPageListener = l;
    }

    public void setErrorDisplayListner(CommonWebView.ErrorDisplayListener l) {
        mErrorDisplayListener = l;
    }

    public void setParentActivity(Activity activity) {
        mParentActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If decoding throws, the raw still-encoded url is used for the prefix checks below.
        String rawUrl = url;
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.e("madexiang", "OverrideUrlLoadingUrl=" + url);
        webView.setCookies();
        if (url.startsWith("yy://///return////")) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith("yy://///")) {
            webView.flushMessageQueue();
            return true;
        } else if (url.startsWith("tel:") && mParentActivity != null) {
            permissions();
            if (mPermissionsBool) {
                Intent makeCall = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mParentActivity.startActivity(makeCall);
            }
            return true;
        } else if (!url.contains("#") && mOpened) {//第二次加载,url 变为真实的url
            Logger.e("madexiang", "OverrideUrlLoadingUrl new page url=" + url);
            if (mOpenNewPageListener != null) {
                mOpenNewPageListener.openNewPage(rawUrl);
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);

        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
        // Startup messages are sent only after the bridge script is injected, and then nulled so a
        // later page finish does not resend them.
        if (webView.getStartupMessage() != null) {
            for (Message m : webView.getStartupMessage()) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
        }
        if (mIsOpenNewPage) {
            mOpened = true;
        }
        if(mBlockLoadingNetworkImage){
            webView.getSettings().setBlockNetworkImage(false);
            mBlockLoadingNetworkImage=false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hands the tag string and a new BaseResponseEvent to EventBus.getDefault().post on every page start.
        EventBus.getDefault().post("event_webview_page_started_tag", new BaseResponseEvent());
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
        // Stopping the load and clearing document.body keeps the WebView's own error page from
        // showing under the error listener.
        if (view != null) {
            view.stopLoading();
            view.loadUrl("javascript:document.body.innerHTML=\"\"");
        }
        if (mErrorDisplayListener != null){
            // Reset only when a listener exists, so later page finishes no longer set mOpened.
            mIsOpenNewPage=false;
            mErrorDisplayListener.showErrorPage();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load, so such pages never display.
        handler.cancel();
    }

    public void setIsOpenNewPage(boolean b) {
        mIsOpenNewPage = b;
    }

    public void updateOpened() {
        if (mIsOpenNewPage) {
            mOpened = true;
        }
    }

    private void permissions() {
        if (AndPermission.hasPermission(mParentActivity, "android.permission.CALL_PHONE")) {
            mPermissionsBool = false;
            noPermissions();
        } else {
            mPermissionsBool = true;
        }
    }

    private void noPermissions() {
        if (mParentActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mParentActivity);
            builder.setMessage(mParentActivity.getString(R.string.hint_tel_err));
            builder.setTitle(mParentActivity.getString(R.string.hint_location_title));
            builder.setPositiveButton(mParentActivity.getString(R.string.hint_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }
}
