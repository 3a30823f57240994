/*
 * Starts the Umeng share SDK at app start, which ShareDialog shares and LoginThirdPartyView logs in
 * through.
 */
package com.cyderix.newcar.utils;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;

public class ShareUtilExt {

    private static final ShareUtilExt instance = new ShareUtilExt();

    private ShareUtilExt() {
    }

    public static ShareUtilExt getInstance() {
        return instance;
    }

    public void init(Context context) {
        UMShareAPI.get(context);
    }
}
