package com.cyderix.newcar.main.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.tbs.X5WebView;

public class WebActivity$$ViewBinder<T extends WebActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view=finder.findRequiredView(source,R.id.full_web_view,"field 'x5WebView'");
        target.x5WebView = finder.castView(view,R.id.full_web_view,"field 'x5WebView'");
        view=finder.findRequiredView(source,R.id.progressBar,"field 'mPageLoadingProgressBar'");
        target.mPageLoadingProgressBar = finder.castView(view,R.id.progressBar,"field 'mPageLoadingProgressBar'");
        view=finder.findRequiredView(source,R.id.net_error_txt,"field 'mNetErrorTextView'");
        target.mNetErrorTextView = finder.castView(view,R.id.net_error_txt,"field 'mNetErrorTextView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.x5WebView = null;
        target.mPageLoadingProgressBar = null;
        target.mNetErrorTextView = null;
    }
}
