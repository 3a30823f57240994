/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders: builds the hit of a screen view. The
 * stand-in tracker sends nothing, so the hit carries no parameters.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class AppViewBuilder {
        public AppViewBuilder setNewSession() {
            return this;
        }

        public AppViewBuilder setCustomDimension(int index, String dimension) {
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>();
        }
    }
}
