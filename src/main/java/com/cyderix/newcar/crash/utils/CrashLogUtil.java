/*
 * Wraps android.util.Log so that error, debug and info output appears only while Constants.DEBUG
 * is true, which YXCrashAgent.setDebugMode sets; otherwise every call does nothing.
 */
package com.cyderix.newcar.crash.utils;

import android.util.Log;

import com.cyderix.newcar.crash.config.Constants;

public class CrashLogUtil {

    /**
     * Default tag for the one-argument overloads; the TAG parameter of the two-argument overloads
     * shadows it.
     */
    public static final String TAG = "CrashHandler";

    /**
     * 验证日志输出
     *
     * @param msg
     * @param throwable
     */
    public static void e(String msg, Throwable throwable) {
        e(TAG, msg, throwable);
    }

    /**
     * 验证日志输出
     *
     * @param TAG
     * @param msg
     * @param throwable
     */
    public static void e(String TAG, String msg, Throwable throwable) {
        // Checked on every call, so toggling debug mode takes effect immediately.
        if (Constants.DEBUG) {
            Log.e(TAG, msg, throwable);
        }
    }

    /**
     * 验证日志输出
     *
     * @param msg
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * 验证日志输出
     *
     * @param TAG
     * @param msg
     */
    public static void d(String TAG, String msg) {
        if (Constants.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 验证日志输出
     *
     * @param info
     */
    public static void i(String info) {
        i(TAG, info);
    }

    /**
     * 验证日志输出
     *
     * @param TAG
     * @param info
     */
    public static void i(String TAG, String info) {
        if (Constants.DEBUG) {
            Log.i(TAG, info);
        }
    }
}
