/*
 * Builds toasts from an inflated layout whose text view shows the message, either centered on
 * screen or just above a given view's middle. show() does nothing when the message is empty.
 */
package com.talrinor.wepay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrinor.core.context.ServiceContextHolder;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.DensityUtil;
import com.talrinor.wepay.util.ResourceIdUtil;

@SuppressLint("ViewConstructor")
public final class CustomToast extends Toast {
	private CharSequence message = null;

	private CustomToast(Context context, CharSequence toastMessage) {
		super(context);
		message = toastMessage;
	}

	/**
	 * 构建在所用屏幕中间弹出的Toast
	 * */
	public static CustomToast createCentered(CharSequence toastMessage) {
		CustomToast toast = new CustomToast(AppConfig.context,
				toastMessage);

		LayoutInflater inflater = (LayoutInflater) ServiceContextHolder.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(ResourceIdUtil.layoutOf("wepay_toast"), null);
		TextView tv = (TextView) v.findViewById(ResourceIdUtil
				.idOf("wepay_toast_txt_tip"));
		tv.setText(toastMessage);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// Messages longer than 20 characters stay up longer: 21 characters gives LENGTH_LONG, and
		// exactly 20 gives LENGTH_SHORT.
		if (toastMessage != null && toastMessage.length() > 20)
			toast.setDuration(Toast.LENGTH_LONG);
		else
			toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * 构建在指定View附近弹出的Toast，View为空时在屏幕中间弹出
	 * */
	public static CustomToast createNearView(CharSequence toastMessage, View parentView) {
		CustomToast toast;
		// A null view falls back to the centered toast, so callers need not check for it.
		if (parentView == null)
			toast = CustomToast.createCentered(toastMessage);
		else {
			int[] locs = new int[2];
			parentView.getLocationInWindow(locs);

			// The vertical offset is the view's middle minus 20dp: a view at y=400 that is 100px
			// tall, at density 2, gives 400 + 50 - 40 = 410.
			int y = locs[1]
					+ parentView.getHeight()
					/ 2
					- DensityUtil.dipToPx(AppConfig.context, 20.0F);
			toast = new CustomToast(AppConfig.context, toastMessage);
			LayoutInflater inflater = (LayoutInflater) ServiceContextHolder.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(ResourceIdUtil.layoutOf("wepay_toast"),
					null);
			TextView tv = (TextView) v.findViewById(ResourceIdUtil
					.idOf("wepay_toast_txt_tip"));
			tv.setText(toastMessage);
			toast.setView(v);
			toast.setGravity(Gravity.TOP, 0, y);

			if (toastMessage != null && toastMessage.length() > 20)
				toast.setDuration(Toast.LENGTH_LONG);
			else
				toast.setDuration(Toast.LENGTH_SHORT);
		}
		return toast;
	}

	@Override
	public final void show() {
		// TextUtils.isEmpty covers both null and zero-length messages, so those toasts are
		// silently dropped.
		if (!TextUtils.isEmpty(message))
			super.show();
	}
}
