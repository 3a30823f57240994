/*
 * Forwards clicks to the owning CPSmsCheckCode's click listener, read at click time. When none is
 * set, clicks do nothing.
 */
package com.talrinor.wepay.widget;

import android.view.View;

final class SmsClickListener implements View.OnClickListener {

	final CPSmsCheckCode owner;

	SmsClickListener(CPSmsCheckCode checkCode) {
		owner = checkCode;
	}

	@Override
	public final void onClick(View v) {
		if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}
}
