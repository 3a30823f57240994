/*
 * Stand-in for com.umeng.commonsdk.UMConfigure of the Umeng common SDK (no registry serves it):
 * takes the app key, channel, device type and push secret at start-up. Nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
