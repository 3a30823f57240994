/*
 * Touching an input bound to the secure keyboard makes it the current input, focuses it and
 * opens the in-app keyboard instead of the system one.
 */
package com.talrinor.wepay.widget;

import android.view.MotionEvent;
import android.view.View;

import com.talrinor.wepay.widget.input.CPEditText;

final class EditTextTouchListener implements View.OnTouchListener {

    final KeyboardController owner;
    private final CPEditText editText;

    EditTextTouchListener(KeyboardController owner, CPEditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.currentEditText = editText;
            editText.requestFocus();
            owner.showKeyboard(editText);
        }
        return true;
    }
}
