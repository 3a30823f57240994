/*
 * Shared tunables and keys: REQ_TIMEOUT feeds the HTTP client, and DEBUG gates all CrashLogUtil
 * output.
 */
package com.cyderix.newcar.crash.config;

public class Constants {

    // 请求超时时间
    public static long REQ_TIMEOUT = 15 * 1000;

    public static boolean DEBUG = false;

    public static final String APP_DEVICEID_KEY = "DeviceIdentifier";
    public static final String APP_DEVICE_TYPE_KEY = "DeviceType";
    public static final String APP_DEVICE_TYPE = "Android";
    /**
     * Name of the SharedPreferences file that holds the pending crash.
     */
    public static final String YI_XIN_CRASH = "Crash";

}
