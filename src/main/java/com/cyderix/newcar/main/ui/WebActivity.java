package com.cyderix.newcar.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.tbs.X5WebView;
import com.cyderix.newcar.view.TitleView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * h5页面容器
 */

public class WebActivity extends BaseAppCompatActivity {
    public static final String BLANK = "about:blank";
    private String url = "";
    @Bind(R.id.full_web_view)
    X5WebView x5WebView;
    @Bind(R.id.progressBar)
    ProgressBar mPageLoadingProgressBar;
    @Bind(R.id.net_error_txt)
    TextView mNetErrorTextView;
    String titleText = "";

    public static void openActivity(Activity activity){
        activity.startActivity(new Intent(activity, WebActivity.class));
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }else{
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                url = bundle.getString("url");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
    }

    protected void initListeners() {
        x5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setProgress(i);
                    if(mPageLoadingProgressBar!=null&&i!=100){
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }else{
                        if (mPageLoadingProgressBar!=null){
                            mPageLoadingProgressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView,s);
                titleText = s;
                initTitleView();
            }
        });
        x5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView,s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView,i,s,s1);
                if (!BLANK.equals(s1)) {
                    error();
                }
            }
        });
    }

    protected void initTitleView(){
        TitleView mTitleView = (TitleView) findViewById(R.id.title_view);
        if(mTitleView!=null) {
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
            mTitleView.setCenterTitleText(titleText);
            mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTitleView.setLeftImgBackground(R.mipmap.back);
        }
    }

    @Override
    protected void initView() {
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_color_progressbar));
        x5WebView.loadUrl(url);
        x5WebView.setVisibility(View.VISIBLE);
        mNetErrorTextView.setVisibility(View.GONE);
        initListeners();
        initTitleView();
    }

    private void error() {
        x5WebView.setVisibility(View.GONE);
        mNetErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
