/*
 * Popup for the title bar's more menu, inflated from layout_title_more with home, service and
 * my-applications items. Only the sized constructor makes it focusable and sets the background
 * alpha to 240 of 255. No animation or animated view is supplied.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

public class TitleMorePopupWindow extends BasePopupWindow {

	public TitleMorePopupWindow(Activity activity) {
		super(activity);
	}

	public TitleMorePopupWindow(Activity activity, int width, int height) {
		super(activity, width, height);
		getPopupWindow().setFocusable(true);
		getPopupWindowView().getBackground().setAlpha(240);
	}

	@Override
	public View getClickToDismissView() {
		return getPopupWindowView();
	}

	@Override
	public View initAnimaView() {
		return null;
	}

	@Override
	protected Animation initShowAnimation() {
		return null;
	}

	@Override
	public View onCreatePopupView() {
		return createPopupById(R.layout.layout_title_more);
	}

	/**
	 * One listener serves all three items, so it must tell them apart by view id. Call this after
	 * construction, because the views come from the inflated popup.
	 */
	public void setListeners(View.OnClickListener listener) {
		findViewById(R.id.title_more_home).setOnClickListener(listener);
		findViewById(R.id.title_more_service).setOnClickListener(listener);
		findViewById(R.id.title_more_myapply).setOnClickListener(listener);
	}
}
