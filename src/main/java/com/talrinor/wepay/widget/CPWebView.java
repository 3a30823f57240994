/*
 * Hosts a WebView, a progress bar and an error view in one inflated layout. initView sets up the
 * web client, the chrome client and the settings, and wires the error view to ReloadClickListener.
 * Callers load pages through loadUrl or reach the WebView directly, and may register a
 * LoadStateListener. dialNumber is a static helper that opens the phone dialer.
 */
package com.talrinor.wepay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.talrinor.wepay.util.ResourceIdUtil;

public class CPWebView extends FrameLayout
{
    /**
     * Base class for load callbacks; loaded starts false for each new instance.
     */
    public static abstract class LoadStateListener
    {

        boolean loaded;

        public LoadStateListener()
        {
            loaded = false;
        }
    }

    ProgressBar progressBar;
    WebView webView;
    View errorView;

    LoadStateListener loadingListener;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(Context context)
    {
        // Cleared here so every constructor starts with no listener; setLoadingListener replaces
        // it later.
        loadingListener = null;
        webViewClient = new WebViewClientImpl(this);
        webChromeClient = new WebChromeClientImpl(this);
        View view = LayoutInflater.from(context).inflate(ResourceIdUtil.layoutOf("wepay_progress_webview"), this, true);
        webView = (WebView)view.findViewById(ResourceIdUtil.idOf("wepay_progresswebview_web_internal"));
        progressBar = (ProgressBar)view.findViewById(ResourceIdUtil.idOf("wepay_progresswebview_progressbar_internal"));
        errorView = view.findViewById(ResourceIdUtil.idOf("wepay_progresswebview_errorview"));
        errorView.setOnClickListener(new ReloadClickListener(this));
        WebSettings websettings = webView.getSettings();
        websettings.setSaveFormData(false);
        websettings.setSavePassword(false);
        // 2 is WebSettings.LOAD_NO_CACHE, so pages come from the network rather than the cache;
        // form data and passwords are not saved.
        websettings.setCacheMode(2);
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setUseWideViewPort(false);
        // JavaScript is turned on; the lint suppression on this method is for this call.
        websettings.setJavaScriptEnabled(true);
        websettings.setLightTouchEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    public CPWebView(Context context)
    {
        super(context);
        initView(context);
    }

    public CPWebView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initView(context);
    }

    public CPWebView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initView(context);
    }

    /**
     * Builds an ACTION_DIAL intent with a tel: URI, which opens the dialer with the number filled
     * in without placing a call.
     */
    public static void dialNumber(Context context, String s)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + s));
        context.startActivity(intent);
    }


    public final void loadUrl(String s)
    {
        webView.loadUrl(s);
    }

    public WebView getWebView()
    {
        return webView;
    }

    public void setLoadingListener(LoadStateListener loadstatelistener)
    {
        // Replaces any previous listener; null removes it.
        loadingListener = loadstatelistener;
    }

}
