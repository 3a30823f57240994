/*
 * Enables the Next button of SetPayPwdFragment on the first text change and starts its wave
 * animation.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PayCodeInputWatcher implements TextWatcher {
	
	final SetPayPwdFragment fragment;

	PayCodeInputWatcher(SetPayPwdFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		// The check keeps the animation from restarting on every keystroke; the button stays
		// enabled even if the text is cleared later, and PayCodeConfirmListener rejects a code
		// that is not six digits.
		if (!fragment.actionBar.isOperateEnabled()) {
        	fragment.actionBar.setOperateEnabled(true);
        	fragment.actionBar.startWaveAnimation();
        }
	}
	
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
	
	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
