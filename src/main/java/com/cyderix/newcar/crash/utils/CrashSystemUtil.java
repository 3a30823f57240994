/*
 * Device facts for the crash config: the model, the Android version and the CPU ABI.
 */
package com.cyderix.newcar.crash.utils;

import android.os.Build;

public class CrashSystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemCpuABI() {
        return Build.CPU_ABI;
    }
}
