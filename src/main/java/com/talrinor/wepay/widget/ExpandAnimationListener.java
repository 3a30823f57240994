/*
 * First link of the wave chain: when the expand animation ends, it starts the stored next
 * animation, which startWaveAnimation sets to shrink, on the action bar's operate button.
 */
package com.talrinor.wepay.widget;

import android.view.animation.Animation;

final class ExpandAnimationListener
    implements Animation.AnimationListener
{

    @Override
    public final void onAnimationEnd(Animation animation1)
    {
        actionBar.operateButton.startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation1)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation1)
    {
    }

    ExpandAnimationListener(CPActionBar cpactionbar, Animation animation1)
    {
        actionBar = cpactionbar;
        animation = animation1;
    }

    final CPActionBar actionBar;
    private final Animation animation;
}
