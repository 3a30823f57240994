/*
 * Confirm handler for the first pay-code entry: a six-digit code is saved in payData.payCode and
 * ConfirmPayPwdFragment is pushed; any other code shows an error on the code field and simulates a
 * click on it.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.TouchUtil;
import com.talrinor.wepay.util.ValidationUtil;

final class PayCodeConfirmListener implements View.OnClickListener {

	final SetPayPwdFragment fragment;

	PayCodeConfirmListener(SetPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		String input = fragment.checkCodeView.getPayCode();
		if (ValidationUtil.isSixDigits(fragment.checkCodeView.getPayCode())) {
			fragment.payData.payCode = input;
			fragment.activity.pushFragment(new ConfirmPayPwdFragment());
		} else {
			fragment.checkCodeView.getPayCodeEdit().showVerifyError();
			TouchUtil.simulateClick(fragment.checkCodeView.getPayCodeEdit());
		}
	}
}
