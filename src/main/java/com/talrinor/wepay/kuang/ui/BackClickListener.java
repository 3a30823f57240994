/*
 * Back button of ConfirmPayPwdFragment: each click pops one entry off the host activity's back
 * stack.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final ConfirmPayPwdFragment fragment;

	BackClickListener(ConfirmPayPwdFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
        fragment.activity.popBackStack();
	}
}
