/*
 * Back handler for MobileInfoFragment; it dismisses the dialog through the activity, passing
 * false.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class MobileInfoBackListener implements View.OnClickListener {

	final MobileInfoFragment fragment;

	MobileInfoBackListener(MobileInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.activity.dismissDialog(false);
	}
}
