/*
 * Lets a caller choose the bitmap that CPImageView actually shows in place of the one it was given
 * or loaded.
 */
package com.talrinor.wepay.widget.image;

import android.graphics.Bitmap;

public interface BitmapProvider {
	public Bitmap getBitmap();
}
