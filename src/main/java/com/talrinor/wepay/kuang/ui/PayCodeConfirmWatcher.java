/*
 * Enables the set-password page's operate button and plays its wave animation on the first edit of
 * the password field.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PayCodeConfirmWatcher implements TextWatcher {

	final ConfirmPayPwdFragment fragment;


    PayCodeConfirmWatcher(ConfirmPayPwdFragment fragment) {
		this.fragment = fragment;
	}

    /** {@inheritDoc} */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Content is not checked, so even an emptied field keeps the button enabled; confirmPayPwd
        // does the validation.
        if (!fragment.actionBar.isOperateEnabled()) {
        	fragment.actionBar.setOperateEnabled(true);
        	fragment.actionBar.startWaveAnimation();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /** {@inheritDoc} */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
