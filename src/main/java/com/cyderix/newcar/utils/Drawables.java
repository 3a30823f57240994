/*
 * Holds the app's Resources, set once at start, for drawables used across the app.
 */
package com.cyderix.newcar.utils;

import android.content.res.Resources;

public class Drawables {

    private static Resources sResources;

    public static void init(Resources resources) {
        sResources = resources;
    }
}
