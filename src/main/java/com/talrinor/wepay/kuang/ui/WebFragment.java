/*
 * Shows a web page under its own action bar. The title, url and rotation flag come from a
 * constructor and are written to the saved state and read back on restore, so they survive
 * recreation. When the view state is restored, the title goes to the action bar and, if a url
 * exists, a DelayedRefreshRunnable is posted to the WebView.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.idOf;
import static com.talrinor.wepay.util.ResourceIdUtil.layoutOf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPWebView;

/**
 * WebView界面
 */
public final class WebFragment extends BaseFragment {
    /**
     * 顶部操作栏
     */
    private CPActionBar actionBar = null;
    /**
     * 支持旋转
     */
    boolean rotated = false;
    /**
     * http地址
     */
    String url = null;
    /**
     * 页面标题
     */
    private SpannableString title = null;
    /**
     * WebView
     */
    CPWebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(layoutOf("wepay_fragment_web"), container, false);

        // 初始化ActionBar
        actionBar = (CPActionBar) view.findViewById(idOf("wepay_web_bar_title"));
        actionBar.setBackClickListener(new ToggleClickListener(this));

        // 初始化WebView
        webView = (CPWebView) view.findViewById(idOf("wepay_web_webview"));

        return view;
    }

    /**
     * Activity销毁前状态保存值
     *
     * @param outState 序列化
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("url", url);
        // title must be non-null here; it is saved as plain text, so its spans are rebuilt by
        // superscriptPlus on restore.
        outState.putString("title", title.toString());
        // The key ratate must match the one read in onViewStateRestored.
        outState.putBoolean("ratate", rotated);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // 恢复保存的状态
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            // Restored values replace any constructor values; the saved plain title is turned back
            // into a SpannableString.
            title = SpanUtil.superscriptPlus(savedInstanceState.getString("title"));
            rotated = savedInstanceState.getBoolean("ratate");
        }

        // 检查title变量
        if (title != null) {
            actionBar.setTitleText(title);
        }

        // 检查url变量
        if (url != null) {
            // postDelayed runs DelayedRefreshRunnable on the WebView's thread about 200 ms later
            // instead of during the restore itself.
            webView.postDelayed(new DelayedRefreshRunnable(this), 200L);
        }
    }

    /**
     * Android uses the empty constructor to recreate the fragment, so values then come only from
     * the saved state.
     */
    public WebFragment() {
    }

    /**
     * 构造函数
     */
    @SuppressLint("ValidFragment")
    public WebFragment(SpannableString title, String url, boolean rotate) {
        this.title = title;
        this.url = url;
        this.rotated = rotate;
    }

    /**
     * 构造函数
     */
    @SuppressLint("ValidFragment")
    public WebFragment(String title, String url) {
        // Wraps the plain title without superscriptPlus and always turns rotation off.
        this.title = new SpannableString(title);
        this.url = url;
        this.rotated = false;
    }
}
