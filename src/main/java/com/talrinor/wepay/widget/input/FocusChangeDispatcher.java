/*
 * Focus listener that forwards each focus change, with the same view and flag, to every listener
 * in the CPEditText's focusListeners list in list order. It does nothing when ListUtil.isEmpty
 * reports the list empty.
 */
package com.talrinor.wepay.widget.input;

import android.view.View;

import com.talrinor.wepay.util.ListUtil;

/**
 * 自定义输入框，分发焦点改变事件
 */
final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    
    final CPEditText editText;

    FocusChangeDispatcher(CPEditText editText)
    {
      this.editText = editText;
    }
    
    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        
        if (!ListUtil.isEmpty(editText.focusListeners)) {
            for (View.OnFocusChangeListener listener : editText.focusListeners) {
                listener.onFocusChange(view, hasFocus);
            }
        }
    }
}
