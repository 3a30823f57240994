/*
 * Text watcher for a CPInput that, after every change, notifies the input's observer and shows or
 * hides the close icon.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
    
    final CPInput input;
    
    InputTextWatcher(CPInput input)
    {
      this.input = input;
    }
    
    @Override
    public final void afterTextChanged(Editable editable) {
        
        //通知监听器被监听对象变化
        if (input.observer != null) {
            // The observer gets null for both arguments, so it learns only that the text changed.
            input.observer.update(null, null);
        }
        
        // The icon is shown only for non-empty text in a focused field. iconShown keeps the
        // drawable from being set again when it is already in the wanted state.
        if (editable.length() > 0 && input.isFocused()) {
            
            if (!input.iconShown) {
                input.setCompoundDrawablesWithIntrinsicBounds(null, null, input.closeIcon, null);
                input.iconShown = true;
            }
            
        } else {
            
            if (input.iconShown) {
                input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                input.iconShown = false;
            }
        }
    }
    
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
}
