package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	
	final SetPayPwdFragment fragment;

	SubmitClickListener(SetPayPwdFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
        fragment.confirmPayPwd();
	}
}
