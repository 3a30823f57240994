package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	
	final ConfirmPayPwdFragment fragment;

	ConfirmClickListener(ConfirmPayPwdFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
        fragment.activity.popBackStack();
	}
}
