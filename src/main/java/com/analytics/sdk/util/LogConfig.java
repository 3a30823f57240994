/*
 * Debug switch of the analytics SDK internals; AutoTrackAgent.init copies the app's
 * com.autotrack.sdk.config.LogConfig.DEBUG into it.
 */
package com.analytics.sdk.util;

public class LogConfig {
    public static boolean debug = false;
}
