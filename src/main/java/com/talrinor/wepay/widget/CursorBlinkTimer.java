/*
 * Delays showing the custom keyboard by half a second after KeyboardController.showKeyboard starts
 * it, then shows and enables the keyboard view if the current edit text still has focus.
 */
package com.talrinor.wepay.widget;

import android.os.CountDownTimer;
import android.view.View;

final class CursorBlinkTimer extends CountDownTimer {

	final KeyboardController owner;

	CursorBlinkTimer(KeyboardController controller) {
		super(500L, 500L);
		owner = controller;
	}

	@Override
	public final void onFinish() {
		if (owner.currentEditText.isFocused()) {
			owner.keyboardView.setVisibility(View.VISIBLE);
			owner.keyboardView.setEnabled(true);
			if (owner.cursorListener != null) {
				KeyboardController.CursorListener listener = owner.cursorListener;
			}
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}
}
