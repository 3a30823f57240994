/*
 * View helpers: dp to pixels, and the res:// address of a drawable that Fresco's views load.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.net.Uri;

public class ViewUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * e.g. res://com.cyderix.newcar/2130903060 for a mipmap or drawable id.
     */
    public static Uri getDrawableUri(int resId, Context context) {
        return Uri.parse("res://" + context.getPackageName() + "/" + resId);
    }
}
