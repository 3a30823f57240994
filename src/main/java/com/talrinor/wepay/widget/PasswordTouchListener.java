/*
 * While a finger is on the view, calls setPassword(false) on payCodeInput, and calls
 * setPassword(true) again on release or cancel. Returning false leaves the touch to the view's own
 * handling.
 */
package com.talrinor.wepay.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class PasswordTouchListener implements View.OnTouchListener {

	final CPPayPasswdCheckCode owner;

	PasswordTouchListener(CPPayPasswdCheckCode checkCode) {
		owner = checkCode;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			owner.payCodeInput.setPassword(true);
			break;
		default:
			owner.payCodeInput.setPassword(false);
			break;
		}
		return false;
	}
}
