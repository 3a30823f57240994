/*
 * Converts density-independent pixels to pixels for the screen of the given context.
 */
package com.talrinor.wepay.util;

import android.content.Context;

public final class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dpToPx(context, dip);
    }
}
