/*
 * Second link of the wave chain: when the shrink animation ends, it starts the stored reset
 * animation on the operate button, ending the sequence begun by startWaveAnimation.
 */
package com.talrinor.wepay.widget;

import android.view.animation.Animation;

final class ShrinkAnimationListener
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

    ShrinkAnimationListener(CPActionBar cpactionbar, Animation animation1)
    {
        actionBar = cpactionbar;
        animation = animation1;
    }

    final CPActionBar actionBar;
    private final Animation animation;
}
