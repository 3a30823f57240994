/*
 * Stand-in for com.google.android.gms.analytics.Logger: the analytics log level, which the
 * stand-in has nothing to log with.
 */
package com.google.android.gms.analytics;

public class Logger {
    public void setLogLevel(int level) {
    }
}
