/*
 * Back handler for the agreement page; it dismisses the dialog through the activity, passing
 * false.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class AgreementBackListener implements View.OnClickListener {

	final AgreementSelectFragment fragment;

	AgreementBackListener(AgreementSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.activity.dismissDialog(false);
	}
}
