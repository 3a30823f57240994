/*
 * Text watcher that keeps the real characters of a CPMsgHintInput invisible, so only the copies
 * drawn in its onDraw show. On every change, it lays the input's hintSpan, a transparent
 * ForegroundColorSpan created on first use, over the whole text.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

final class MsgHintTextWatcher implements TextWatcher {

    final CPMsgHintInput input;

    MsgHintTextWatcher(CPMsgHintInput input) {

        this.input = input;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        Editable editable = input.getText();

        if (editable != null) {

            if (editable instanceof Spannable) {

                if (input.hintSpan == null) {
                    input.hintSpan = new ForegroundColorSpan(input.getContext().getResources()
                        .getColor(android.R.color.transparent));
                }

                // Re-setting the span after removing it stretches it over the new length,
                // including characters added at either end.
                editable.removeSpan(input.hintSpan);
                editable.setSpan(input.hintSpan, 0, editable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}
