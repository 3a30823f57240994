/*
 * Button handler on ConfirmPayPwdFragment; each click calls confirmPayPwd.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	
	final ConfirmPayPwdFragment fragment;

	SubmitClickListener(ConfirmPayPwdFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
        fragment.confirmPayPwd();
	}
}
