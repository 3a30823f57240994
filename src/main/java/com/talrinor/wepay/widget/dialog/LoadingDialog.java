/*
 * Shows a centred progress dialog built from app resources: a spinning image with an optional
 * message line. The constructor finds the two views and loads the rotate animation with a
 * constant-speed interpolator. show starts the spin and dismiss stops it, while positionNear can
 * move the dialog to just above an anchor view's middle.
 */
package com.talrinor.wepay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.DensityUtil;
import com.talrinor.wepay.util.ResourceIdUtil;

public final class LoadingDialog
		extends Dialog {
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context, ResourceIdUtil.styleOf("wepay_common_dialog"));
		this.context = context;
		setContentView(ResourceIdUtil.layoutOf("wepay_progress"));
		getWindow().getAttributes().gravity = Gravity.CENTER;
		this.imageView = (ImageView) findViewById(ResourceIdUtil.idOf("wepay_progress_loadingImageView"));
		this.messageView = (TextView) findViewById(ResourceIdUtil.idOf("wepay_progress_id_tv_loadingmsg"));
		this.rotateAnimation = AnimationUtils.loadAnimation(context, ResourceIdUtil.animOf("wepay_rotate"));
		this.rotateAnimation.setInterpolator(new LinearInterpolator());
	}

	/**
	 * Field initializers run before the constructor body, so these nulls do not overwrite the
	 * views found there.
	 */
	private ImageView imageView = null;
	private Animation rotateAnimation;
	private TextView messageView = null;

	public final LoadingDialog setMessage(String message) {
		if (this.messageView != null)
			this.messageView.setText(message);
		return this;
	}

	public final void positionNear(View anchor) {
		if (anchor == null) {
			return;
		}

		int location[] = new int[2];
		anchor.getLocationInWindow(location);
		// Example: an anchor whose top is 800 px down its window and that is 200 px tall gives
		// 900. At density 3 the 60 dp lift is 180 px, so y is 720, and on a 1920 px tall screen
		// the top margin fraction is 0.375.
		int y = location[1] + anchor.getHeight() / 2;
		int dialogHeight = DensityUtil.dpToPx(context, 60.0F);
		y -= dialogHeight;

		getWindow().getAttributes().gravity = Gravity.TOP;
		getWindow().getAttributes().verticalMargin = y * 1.0f / context.getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		this.imageView.clearAnimation();
	}

	@Override
	public final void show() {
		super.show();
		// Clearing first makes the spin restart from its beginning rather than continue.
		this.imageView.clearAnimation();
		this.imageView.startAnimation(this.rotateAnimation);
	}
}
