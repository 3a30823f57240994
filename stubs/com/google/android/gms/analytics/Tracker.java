/*
 * Stand-in for com.google.android.gms.analytics.Tracker: takes the settings and hits of a tracker
 * and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setAppVersion(String version) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
