/*
 * JD login page: shows JD's OAuth authorize page and catches its redirect to the app's redirect
 * uri, whose authorization code JdPresenter trades for JD's token reply (JdDefaultInfo). Then the
 * activity ends with result 2 and the JD uid under "uid", which LoginActivity (request code 1)
 * passes on to the third-party login. The app's key, secret and redirect uri on JD's open
 * platform are read from the string resources jd_app_key, jd_app_secret and jd_redirect_uri.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyderix.newcar.R;
import com.cyderix.newcar.config.Server;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.deps.DaggerJdWebDeps;
import com.cyderix.newcar.module.user.user_login.deps.JdWebModule;
import com.cyderix.newcar.module.user.user_login.model.JdInfoModel;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;
import com.cyderix.newcar.tbs.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class JdWebActivity extends BaseAppCompatActivity implements JdContract.View {

    JdPresenter presenter;
    private X5WebView mWebView;

    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, JdWebActivity.class), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        final String redirectUri = getString(R.string.jd_redirect_uri);
        mWebView = (X5WebView) findViewById(R.id.full_web_view);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(redirectUri)) {
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter("code");
                    if (code != null) {
                        presenter.login("authorization_code", getString(R.string.jd_app_key), redirectUri, code,
                                uri.getQueryParameter("state"), getString(R.string.jd_app_secret));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        DaggerJdWebDeps.builder().jdWebModule(new JdWebModule()).build().inject(this);
        presenter.attachView(this);
        mWebView.loadUrl(Server.JD_OAUTH + "/oauth/authorize" + "?response_type=code&client_id=" + Uri.encode(getString(R.string.jd_app_key))
                + "&redirect_uri=" + Uri.encode(getString(R.string.jd_redirect_uri))
                + "&state=" + System.currentTimeMillis());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void closeJdWebActivity() {
        Intent data = new Intent();
        data.putExtra("uid", JdInfoModel.getInstance().getJdDefaultInfo().getUid());
        setResult(2, data);
        finish();
    }
}
