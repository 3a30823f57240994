/*
 * Build and device values sent with each request (OkHttpUtil headers) and the debug switch that
 * turns on logging, Stetho, LeakCanary and the WebView debugger.
 */
package com.cyderix.newcar.config;

import android.os.Build;

public class Config {

    // Release build: Logger stays silent and the debug-only tools are not started.
    public static boolean DEBUG = false;

    // Version of this client, the same as the one given to the hot-patch manager and the H5 cookie.
    public static final String APP_CLIENT_VERSION = "1.0.3";

    // System version and model of the device.
    public static final String APP_DEVICE_VERSION = Build.VERSION.RELEASE;
    public static final String APP_DEVICE_MODEL = Build.MODEL;
}
