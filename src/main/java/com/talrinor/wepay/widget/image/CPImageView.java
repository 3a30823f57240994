/*
 * An ImageView that shows a placeholder bitmap at once and loads a URL in the background through
 * BitmapLoader, with ImageLoadCallback applying the result. The view's tag holds the most recently
 * requested URL, so results from older requests can be recognised and dropped. currentUrl records
 * the URL whose image is already shown; only the callback sets it, and only after a successful
 * load.
 */
package com.talrinor.wepay.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talrinor.wepay.image.BitmapLoader;

public class CPImageView extends ImageView {
	/**
	 * Not assigned in this class; ImageHandler resets it and clears it from the view.
	 */
	Animation animation = null;
	String currentUrl = null;
	private Handler handler;
	private BitmapLoader imageLoader = null;
	private int loadingId = 0;

	public CPImageView(Context context) {
		super(context);
		this.handler = new ImageHandler(this);
		initLoader(context);
	}

	public CPImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new ImageHandler(this);
		initLoader(context);
	}

	public CPImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.handler = new ImageHandler(this);
		initLoader(context);
	}

	private void initLoader(Context context) {
		this.imageLoader = new BitmapLoader(context);
	}

	/**
	 * A null bitmap leaves the current image in place. When a provider is given, its bitmap is
	 * shown instead, so the argument only decides whether anything is shown.
	 */
	void applyBitmap(Bitmap bitmap, BitmapProvider provider) {
		if (bitmap != null) {
			if (provider != null)
				setImageBitmap(provider.getBitmap());
			else
				setImageBitmap(bitmap);
		}
	}

	public void loadImage(String url, int resourceId) {
		loadImage(url, resourceId, null);
	}

	public void loadImage(String url, int resourceId, BitmapProvider provider) {
		Bitmap bitmap = null;
		// A resourceId of 0 means there is no placeholder.
		if (resourceId != 0) {
			bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourceId);
		}
		loadImage(url, bitmap, provider);
	}

	public void loadImage(String url, Bitmap bitmap, BitmapProvider provider) {
		// The tag is set before any branch, so a pending callback for an earlier URL no longer
		// matches and discards its result.
		setTag(url);
		// Both URLs are empty, so there is nothing to load; a placeholder is shown if there is
		// one, and otherwise the current image stays.
		if ((TextUtils.isEmpty(currentUrl)) && (TextUtils.isEmpty(url))) {
			if (bitmap != null) {
				applyBitmap(bitmap, provider);
			}
			currentUrl = null;
		} else if (TextUtils.isEmpty(url)) {
			if (bitmap != null) {
				applyBitmap(bitmap, provider);
			} else {
				setImageBitmap(null);
			}
			currentUrl = null;
			return;
		} else if ((TextUtils.isEmpty(currentUrl)) || (!currentUrl.equals(url))) {
			if (bitmap != null) {
				applyBitmap(bitmap, provider);
			} else {
				setImageBitmap(null);
			}
			this.imageLoader.loadBitmap(url, new ImageLoadCallback(this, url, provider, bitmap));
		}
	}

	public void setImageUrl(String url) {
		// Loads with no placeholder and no provider.
		loadImage(url, null, null);
	}
}
