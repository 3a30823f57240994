/*
 * Stand-in for the app's Baidu account sign-in, which wraps Baidu's login SDK (a sign-in service that
 * is not rebuilt here). start reports to the listener, on the main thread, that Baidu sign-in is not
 * available, as on a phone without it; no sign-in ever completes.
 */
package com.cyderix.newcar.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyderix.newcar.main.model.BaiduModel;

public class BaiduLoginUtil {

    private static final BaiduLoginUtil instance = new BaiduLoginUtil();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BaiduLoginListener mListener;

    private BaiduLoginUtil() {
    }

    public static BaiduLoginUtil getInstance() {
        return instance;
    }

    public void setBaiduLoginListener(BaiduLoginListener listener) {
        mListener = listener;
    }

    public void unregisterBaiduLoginListener() {
        mListener = null;
    }

    public void start(Activity activity) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError("百度登录不可用");
                }
            }
        });
    }

    public interface BaiduLoginListener {
        void onComplete(BaiduModel baiduModel);

        void onError(String error);
    }
}
