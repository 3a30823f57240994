/*
 * Back handler used by BankCardSelectFragment; it dismisses the dialog through the activity,
 * passing false.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class ProtocolBackListener implements View.OnClickListener {

	final BankCardSelectFragment fragment;

	ProtocolBackListener(BankCardSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.activity.dismissDialog(false);
	}
}
