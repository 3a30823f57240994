/*
 * Stand-in for com.umeng.socialize.UMShareAPI of Umeng share (no registry serves it). No sign-in
 * platform is installed here, so getPlatformInfo tells the listener that the platform is not
 * available, as on a phone without the WeChat, QQ or Weibo app.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /**
     * Action reported to the listener: reading the user's data from the platform.
     */
    private static final int ACTION_GET_PLATFORM_INFO = 0;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_GET_PLATFORM_INFO,
                new IllegalStateException(platform + " is not available"));
    }

    /**
     * No platform activity is ever started, so no result is waited for.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
