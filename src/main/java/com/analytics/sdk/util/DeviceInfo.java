/*
 * Reads the app and device details that PayloadBuilder puts into every payload: the analytics
 * app key (application meta-data AUTOTRACK_APPKEY, empty when absent), the channel the app set in
 * com.autotrack.sdk.config.LogConfig.sChannel, the screen density, the version code, the mobile
 * carrier name and the package name, and formats a time stamp.
 */
package com.analytics.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceInfo {
    private static final String APP_KEY_META = "AUTOTRACK_APPKEY";

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(APP_KEY_META) != null) {
                return String.valueOf(info.metaData.get(APP_KEY_META));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getChannelId(Context context) {
        return com.autotrack.sdk.config.LogConfig.sChannel;
    }

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getAppBuild(Context context) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTeleCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String formatTime(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }
}
