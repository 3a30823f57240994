/*
 * Text watcher that calls setNormalMode on its CPEditText after every text change; the other two
 * callbacks do nothing.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {

    final CPEditText editText;

    EditTextWatcher(CPEditText editText) {

        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // Runs once the edit has been applied to the text.
        this.editText.setNormalMode();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
