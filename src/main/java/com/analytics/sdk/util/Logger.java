/*
 * Named logger of the analytics SDK. Messages go to the Android log under the logger's name,
 * and only while LogConfig.debug is on.
 */
package com.analytics.sdk.util;

import android.util.Log;

public class Logger {
    private final String name;

    private Logger(String name) {
        this.name = name;
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public void d(String msg) {
        if (LogConfig.debug) {
            Log.d(name, msg);
        }
    }
}
