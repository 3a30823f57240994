/*
 * Touch listener on the dialog mask that consumes every touch by returning true, so views beneath
 * the mask get nothing.
 */
package com.talrinor.wepay.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class DialogMaskTouchListener implements View.OnTouchListener {
    
    final BaseFragmentActivity owner;
    
    DialogMaskTouchListener(BaseFragmentActivity owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
    
}
