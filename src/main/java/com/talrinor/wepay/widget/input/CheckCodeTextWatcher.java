/*
 * Text watcher that keeps the typed characters of a CPCheckCodeInput invisible. After every
 * change, it lays one transparent ForegroundColorSpan over the whole text. That span is held in
 * the input's foregroundSpan field and created on first use.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

final class CheckCodeTextWatcher implements TextWatcher {
    
    final CPCheckCodeInput input;

    CheckCodeTextWatcher(CPCheckCodeInput input)
    {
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

                if (input.foregroundSpan == null) {
                    input.foregroundSpan = new ForegroundColorSpan(input.getContext().getResources()
                        .getColor(android.R.color.transparent));
                }

                // Removing and re-adding the single span stretches it to the new length. This
                // covers characters inserted at either end, which an exclusive span would not grow
                // to include.
                editable.removeSpan(input.foregroundSpan);
                editable.setSpan(input.foregroundSpan, 0, editable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
    
}
