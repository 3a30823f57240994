/*
 * Turns key presses from the custom keyboard view into edits on the focused CPEditText and into
 * calls to the controller's listeners. Only onKey does any work.
 */
package com.talrinor.wepay.widget;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.talrinor.wepay.widget.input.CPEditText;

final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
	final KeyboardController owner;

	KeyboardActionHandler(KeyboardController controller) {
		owner = controller;
	}

	@Override
	public final void onKey(int primaryCode, int[] keyCodes) {
		// Key code 1000 produces no action at all.
		if (primaryCode == 1000)
			return;

		Activity activity = owner.activityRef.get();
		if (activity == null)
			return;
		View focusView = activity.getWindow().getCurrentFocus();
		// Enter fires the click listener on the focused view, then sends an ACTION_UP Enter event
		// to the key listener, and closes the keyboard. The key listener is called even when
		// nothing has focus.
		if (primaryCode == KeyEvent.KEYCODE_ENTER) {
			if (owner.clickListener != null && focusView != null)
				owner.clickListener.onClick(focusView);
			if (owner.keyListener != null) {
				KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
				owner.keyListener.onKey(focusView, ev.getKeyCode(), ev);
			}
			owner.hideKeyboard();

		} else if (focusView != null && (focusView instanceof CPEditText)) {
			CPEditText edit = (CPEditText) focusView;
			Editable editable = edit.getText();
			int start = edit.getSelectionStart();
			if (owner.currentEditText.isEnabled() == true) {
				if (owner.keyInputListener != null) {
					KeyboardController.KeyInputListener listener = owner.keyInputListener;
				}
				if (primaryCode == KeyEvent.KEYCODE_DEL) {
					// Deletes the one character before the cursor. At position 0 nothing is
					// removed, but the key listener is still told of the delete.
					if (editable != null && start > 0)
						editable.delete(start - 1, start);
					if (owner.keyListener != null) {
						KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
						owner.keyListener.onKey(focusView, ev.getKeyCode(), ev);
					}
				} else {
					// Any other code is cast to a char and inserted at the selection start without
					// removing a selected range, so code 48 inserts "0".
					editable.replace(start, start, Character.toString((char) primaryCode));
				}
			}
		}
	}

	@Override
	public final void onPress(int primaryCode) {
	}

	@Override
	public final void onRelease(int primaryCode) {
	}

	@Override
	public final void onText(CharSequence text) {
	}

	@Override
	public final void swipeDown() {
	}

	@Override
	public final void swipeLeft() {
	}

	@Override
	public final void swipeRight() {
	}

	@Override
	public final void swipeUp() {
	}
}
