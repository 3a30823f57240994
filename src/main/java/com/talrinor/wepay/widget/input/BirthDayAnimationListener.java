/*
 * Animation listener for a CPBirthDayMsgInput. When the animation finishes, it empties the field
 * and restores the text colour from the wepay_txt_main colour resource. Start and repeat events
 * are ignored.
 */
package com.talrinor.wepay.widget.input;

import android.view.animation.Animation;

import com.talrinor.wepay.util.ResourceIdUtil;

final class BirthDayAnimationListener implements Animation.AnimationListener {
    
    final CPBirthDayMsgInput input;
    
    private final CPEditText.TextEventListener listener;

    BirthDayAnimationListener(CPBirthDayMsgInput input)
    {
      this.input = input;
      this.listener = null;
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        
        input.setText("");
        input.setTextColor(input.getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_main")));
        
        if (listener != null) {
            CPEditText.TextEventListener current = listener;
        }
    }
    
    @Override
    public final void onAnimationRepeat(Animation animation) {
        
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
        
    }
    
}
