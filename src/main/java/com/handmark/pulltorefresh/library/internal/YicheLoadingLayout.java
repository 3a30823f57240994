/*
 * A pull-to-refresh header that plays frame animations as the header image's background instead of
 * using a default image drawable. While pulling, the arrow animation plays once the layout passes
 * half its extent. Refreshing swaps in the loading animation, and reset puts back a static frame.
 * The arrowReady flag ties onPullImpl to resetArrow, so the arrow plays at most once between
 * resets.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public class YicheLoadingLayout extends LoadingLayout {
	public static final String TAG = YicheLoadingLayout.class.getSimpleName();
	private final Matrix matrix;
	private AnimationDrawable loadingAnimation;
	private AnimationDrawable pullArrowAnimation;
	// The pull arrow animation plays once per pull until reset
	private boolean arrowReady = true;

	public YicheLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		
		// With MATRIX scaling and an identity matrix, any foreground image is drawn unscaled from
		// the top-left.
		mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		mHeaderImage.setImageMatrix(matrix);
        // If a drawable is not an AnimationDrawable, the cast throws and the field stays null;
        // later methods null-check and skip that animation.
        try {
        	loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_jiazai_anim);
        	pullArrowAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_xiala_anim);
        	pullArrowAnimation.setOneShot(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	private void setAnimationDrawable(AnimationDrawable aDrawable) {
		// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mHeaderImage.setBackground(aDrawable);
		} else {
			mHeaderImage.setBackgroundDrawable(aDrawable);
		}
	}

	@Override
	protected void pullToRefreshImpl() {
		Log.i(TAG, "pullToRefreshImpl");
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		// Start the arrow animation once the layout is pulled halfway
		if (scaleOfLayout >= 0.5 && pullArrowAnimation != null && arrowReady) {
			arrowReady = false;
			setAnimationDrawable(pullArrowAnimation);
			// Stopping first makes start begin again even if a previous run is still active.
			pullArrowAnimation.stop();
			pullArrowAnimation.start();
		}
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
	}

	@Override
	protected void refreshingImpl() {
		if (loadingAnimation != null) {
			setAnimationDrawable(loadingAnimation);
			loadingAnimation.start();
		}
	}

	@Override
	protected void releaseToRefreshImpl() {
		Log.i(TAG, "releaseToRefreshImpl");
	}

	@Override
	protected void resetImpl() {
		Log.i(TAG, "resetImpl");
		resetArrow();
	}

	@Override
	protected int getDefaultDrawableResId() {
		return 0;
	}

	/**
	 * Re-arms the arrow, stops it, and replaces any animation background with a static frame.
	 */
	public void resetArrow() {
		arrowReady = true;
		if (pullArrowAnimation != null) {
			pullArrowAnimation.stop();
		}
		mHeaderImage.setBackgroundResource(R.drawable.ic_xiala_00);
	}

}
