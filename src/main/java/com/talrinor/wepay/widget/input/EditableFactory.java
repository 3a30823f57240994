/*
 * Editable.Factory that wraps every new text buffer in a ValidEditable, so edits go through its
 * MM/YY slash formatting.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    
    private static EditableFactory instance = new EditableFactory();
    
    @Override
    public final Editable newEditable(CharSequence source) {
        
        return new ValidEditable(source);
    }
}
