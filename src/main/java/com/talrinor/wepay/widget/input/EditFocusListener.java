/*
 * Focus listener for a CPEditText. On any focus change, it calls KeyboardController.refreshAll,
 * unless the field's useCustomKeyboard flag is set, in which case it does nothing.
 */
package com.talrinor.wepay.widget.input;

import android.view.View;

import com.talrinor.wepay.widget.KeyboardController;

/**
 * EditText 的OnFocusChangeListener
 */
final class EditFocusListener implements View.OnFocusChangeListener{
    
    final CPEditText editText;
    
    EditFocusListener(CPEditText editText)
    {
        this.editText = editText;
    }

    @Override
      public final void onFocusChange(android.view.View view, boolean hasFocus) {
        if(!editText.useCustomKeyboard) {
            KeyboardController.refreshAll();
        }
      }
}
