/*
 * Swaps between the web view and an error view when a page finishes, based on whether that load
 * reported an error. Keeps the loading listener's loaded flag in step and sends tel: links to the
 * dialer.
 */
package com.talrinor.wepay.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
	final CPWebView owner;
	private String failedUrl = null;

	WebViewClientImpl(CPWebView view) {
		owner = view;
	}

	private void showErrorPage(boolean show) {
		if (show) {
			owner.errorView.setVisibility(View.VISIBLE);
			owner.webView.setVisibility(View.GONE);
		} else {
			owner.errorView.setVisibility(View.GONE);
			owner.webView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		if (owner.loadingListener != null)
			owner.loadingListener.loaded = true;
		// The error view is shown only when the finished URL is the one that failed. A different
		// URL after a failure leaves visibility as it was.
		if (failedUrl == null) {
			showErrorPage(false);
			super.onPageFinished(view, url);
		} else {
			if (failedUrl.equals(url))
				showErrorPage(true);
			super.onPageFinished(view, url);
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap mp) {
		super.onPageStarted(view, url, mp);
		failedUrl = null;
		if (owner.loadingListener != null)
			owner.loadingListener.loaded = false;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		failedUrl = failingUrl;
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler sslerrorhandler, SslError sslerror) {
		// Cancelling stops any page with a certificate error from loading.
		sslerrorhandler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!TextUtils.isEmpty(url)) {
			// Strips every "tel:" in the URL before dialing.
			if (url.startsWith("tel:"))
				CPWebView.dialNumber(owner.getContext(), url.replaceAll("tel:", ""));
			else
				view.loadUrl(url);
		}
		failedUrl = null;
		// Returning true keeps WebView from handling the URL itself, even an empty one.
		return true;
	}

}
