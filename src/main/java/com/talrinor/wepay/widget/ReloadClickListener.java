/*
 * On click, reloads the page in the owning CPWebView's inner web view.
 */
package com.talrinor.wepay.widget;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	final CPWebView owner;

	ReloadClickListener(CPWebView webview) {
		owner = webview;
	}

	@Override
	public final void onClick(View view) {
		owner.webView.reload();
	}
}
