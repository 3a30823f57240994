/*
 * Receives the result of a BitmapLoader request started by CPImageView. It applies the result only
 * if the view still wants that URL.
 */
package com.talrinor.wepay.widget.image;

import android.graphics.Bitmap;

import com.talrinor.core.AsyncCallback;

final class ImageLoadCallback
		extends AsyncCallback {

	final CPImageView imageView;
	private final BitmapProvider provider;
	private final String url;
	private final Bitmap placeholder;

	ImageLoadCallback(CPImageView imageView, String url, BitmapProvider provider, Bitmap placeholder) {
		this.imageView = imageView;
		this.url = url;
		this.provider = provider;
		this.placeholder = placeholder;
	}

	@Override
	protected final boolean isCacheable() {
		return true;
	}

	@Override
	protected final void onFinish() {
	}

	@Override
	protected final void onSuccess(Object obj, String stringObj) {
		Bitmap result = (Bitmap)obj;
		// The tag matches url only if loadImage has not been called with a different URL since
		// this request; otherwise the result belongs to an outdated request and is dropped.
		if (imageView.getTag() != null && imageView.getTag().equals(url)) {
			if(result != null){
				imageView.applyBitmap(result, provider);
				// currentUrl is set only on success, so a later loadImage with the same URL
				// retries after a failed load.
				imageView.currentUrl = url;
			}else
				imageView.applyBitmap(placeholder, provider);
		}
	}
}
