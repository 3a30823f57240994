/*
 * Listens to the out half of the flip started by animateFragment. When that half ends, it hands
 * the fragment change and the in half to SlideEndRunnable, with the same pivot and direction.
 */
package com.talrinor.wepay.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
    
    final BaseFragmentActivity owner;
    
    private final ViewGroup container;
    private final boolean addToStack;
    private final Fragment fragment;
    /**
     * Holds animateFragment's rightOrLeft, which SlideEndRunnable uses to turn the in half the
     * same way.
     */
    private final boolean showNext;
    private final float pivotX;
    private final float pivotY;

    SlideAnimationListener(BaseFragmentActivity owner, ViewGroup container, boolean addToStack, final Fragment fragment, boolean showNext, float pivotX, float pivotY) {
        this.owner = owner;
        this.container = container;
        this.addToStack = addToStack;
        this.fragment = fragment;
        this.showNext = showNext;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted to the container instead of run here, so the transaction and the next animation
        // start only after this callback has returned.
        container.post(new SlideEndRunnable(this, addToStack, fragment, showNext, pivotX, pivotY, container));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

}
