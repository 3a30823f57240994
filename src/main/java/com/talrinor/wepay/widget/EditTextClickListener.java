/*
 * On a tap of a bound field, asks the controller to show the keyboard for its current edit text.
 */
package com.talrinor.wepay.widget;

import android.view.View;

final class EditTextClickListener implements View.OnClickListener {

	final KeyboardController owner;

	EditTextClickListener(KeyboardController controller) {
		owner = controller;
	}

	@Override
	public final void onClick(View view) {
		owner.showKeyboard(owner.currentEditText);
	}
}
