/*
 * When run, loads the WebFragment's url into its webView. Both fields are read at run time, not
 * when the runnable is created.
 */
package com.talrinor.wepay.kuang.ui;

final class DelayedRefreshRunnable implements Runnable {
    final WebFragment owner;
    DelayedRefreshRunnable(WebFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        owner.webView.loadUrl(owner.url);
    }
}
