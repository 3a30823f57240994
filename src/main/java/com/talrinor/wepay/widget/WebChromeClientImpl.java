/*
 * Mirrors page load progress on the owner's progress bar. The bar is hidden at 100 and shown for
 * every other value, so it reappears once a new load reports lower progress.
 */
package com.talrinor.wepay.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeClientImpl extends WebChromeClient {
	final CPWebView owner;

	WebChromeClientImpl(CPWebView view) {
		owner = view;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		owner.progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			owner.progressBar.setVisibility(View.GONE);
		} else {
			owner.progressBar.setVisibility(View.VISIBLE);
		}

		super.onProgressChanged(view, newProgress);
		if (owner.loadingListener != null) {
			CPWebView.LoadStateListener state = owner.loadingListener;
		}
	}

}
