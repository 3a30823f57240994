/*
 * Stand-in for com.umeng.socialize.media.UMImage of Umeng share: the image of a share, given as a
 * URL, a bitmap or a drawable resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object image;

    public UMImage(Context context, String url) {
        this.image = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.image = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.image = resId;
    }
}
