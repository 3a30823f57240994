/*
 * Reports a named user event (a click, an exposure) to the analytics SDKs: Umeng's MobclickAgent
 * and the app's own event store (AutoTrackAgent, which uploads it with the page events).
 */
package com.cyderix.newcar.utils;

import android.content.Context;

import com.autotrack.sdk.AutoTrackAgent;
import com.umeng.analytics.MobclickAgent;

public class YXMobclickUtil {

    public static void MobclickEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        AutoTrackAgent.onEvent(eventId);
    }
}
