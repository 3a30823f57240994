/*
 * Presents a web view as one page of a PageSwitchLayout, with an error panel and a load progress
 * bar. The constructor binds the error view, finds the web view and progress bar, registers itself
 * for web view errors and wires the panel's reload link. update registers for progress and loads
 * the given URL. A reported error swaps the web view for the error panel, and the reload link
 * swaps back and reloads.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.PageSwitchLayout;
import com.cyderix.newcar.view.webview.CommonWebView;

public class McoyProductContentPage
        implements PageSwitchLayout.SwitchPage, CommonWebView.ErrorDisplayListener, CommonWebView.ProgressListener {
    private View rootView = null;

    CommonWebView webView = null;

    @Bind(R.id.err)
    View mErrorView;

    ProgressBar mDataLoadProgress;

    public McoyProductContentPage(Activity pActivity, View pRootView) {
        rootView = pRootView;
        ButterKnife.bind(this, rootView);
        this.webView = (CommonWebView) rootView.findViewById(R.id.product_webView);
        this.webView.setParentActivity(pActivity);
        this.webView.setErrorDisplayListner(this);
        // This view is looked up directly rather than bound, and onProgressChanged checks it for
        // null, so a layout without this bar is tolerated.
        mDataLoadProgress = (ProgressBar) pRootView
                .findViewById(R.id.data_load_progress);
        initReloadView();
        // The error panel starts hidden and stays hidden until an error is shown.
        mErrorView.setVisibility(View.GONE);
    }

    public void clear() {
        if (this.webView != null) {
            this.webView.destroy();
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }


    public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    protected void initReloadView() {
        if (mErrorView != null) {
            final TextView reload = (TextView) mErrorView
                    .findViewById(R.id.reload);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideErrorView();
                    reload(); /* 重新加载wap页面 */
                }
            });
        }
    }

    @Override
    public boolean isAtBottom() {
        return false;
    }

    @Override
    public boolean isAtTop() {
        // Top means no vertical scroll at all: a scrollY of 0 gives true, and 1 or more gives
        // false.
        return webView.getScrollY() < 1;
    }

    @Override
    public void onProgressChanged(int progress) {
        if (mDataLoadProgress != null) {
            mDataLoadProgress.setProgress(progress);
            // At 100 the bar is hidden; any lower value, such as 40, shows it again, so a reload
            // after a finished load brings the bar back.
            if (progress == 100) {
                mDataLoadProgress.setVisibility(View.GONE);
            } else {
                if (!mDataLoadProgress.isShown()) {
                    mDataLoadProgress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void reload() {
        if (this.webView != null) {
            this.webView.reload();
        }
    }

    @Override
    public void showErrorPage() {
        showErrorView();
    }

    public void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    public void update(String productDetailsTaoJson) {
        if (this.webView != null) {
            // Progress is only tracked once update has been called, since the listener is
            // registered here. An empty URL leaves the current page as it is.
            this.webView
                    .setProgressListener(this);
            if (!StrUtil.isEmpty(productDetailsTaoJson)) {
                this.webView.loadUrl(productDetailsTaoJson);
            }
        }
    }
}
