/*
 * Watches the card info page's inputs and, once the fragment reports all fields filled, enables
 * and shows the operate button.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听器
 */
final class InputWatcher implements TextWatcher {
    final CardInfoFragment owner;

    InputWatcher(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Checked only while the button is hidden; later edits never hide or disable it here.
        if (!owner.actionBar.isOperateShown() && owner.isAllFilled()) {
            owner.actionBar.setOperateEnabled(true);
            owner.actionBar.showOperateButton();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
