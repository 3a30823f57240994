/*
 * Focus listener for a CPInput. Gaining focus while enabled shows the close icon as the right
 * compound drawable, but only when the field holds text. Losing focus, or gaining it while
 * disabled, removes the icon.
 */
package com.talrinor.wepay.widget.input;

import android.text.TextUtils;
import android.view.View;

final class InputFocusListener implements View.OnFocusChangeListener {
    
    final CPInput input;
    
    InputFocusListener(CPInput input)
    {
        this.input = input;
    }
    
    // 判断焦点发生变化时是否需要显示
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        
        if (hasFocus && input.isEnabled()) {
            
            if (!TextUtils.isEmpty(input.getText()) && input.closeIcon != null) {
                
                input.setCompoundDrawablesWithIntrinsicBounds(null, null, input.closeIcon, null);
            }
            
        } else {
            
            input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
