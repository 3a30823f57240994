/*
 * When an enabled bound field gains focus, makes it the controller's current edit text and asks
 * for the keyboard. Focus loss and disabled fields are ignored.
 */
package com.talrinor.wepay.widget;

import android.view.View;

import com.talrinor.wepay.widget.input.CPEditText;

final class FocusChangeListener implements View.OnFocusChangeListener {

	final KeyboardController owner;

	FocusChangeListener(KeyboardController controller) {
		owner = controller;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (view.isEnabled()) {
				owner.currentEditText = (CPEditText) view;
				owner.showKeyboard(owner.currentEditText);
			}
		}
	}
}
