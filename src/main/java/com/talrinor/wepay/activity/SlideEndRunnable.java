/*
 * Second stage of the flip: it runs from the container's message queue after the out half ends,
 * changes the fragment, then starts the in half on the same container.
 */
package com.talrinor.wepay.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.talrinor.wepay.widget.animation.FlipAnimation;
import com.talrinor.wepay.util.ResourceIdUtil;

final class SlideEndRunnable implements Runnable {
    
    final SlideAnimationListener listener;

    private final boolean addToStack;
    private final Fragment fragment;
    private final boolean forward;
    private final float pivotX;
    private final float pivotY;
    
    private final ViewGroup container;

    SlideEndRunnable(SlideAnimationListener listener, boolean addToStack, Fragment fragment, boolean forward, float pivotX, float pivotY, ViewGroup container) {
        this.listener = listener;
        this.addToStack = addToStack;
        this.fragment = fragment;
        this.forward = forward;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.container = container;
    }

    @Override
    public void run() {
        // With addToStack (from showDialogWithAnimation), the fragment replaces the main container
        // and is pushed under its class name. Otherwise (from dismissDialog), the top back stack
        // entry is popped.
        if (addToStack) {
            FragmentTransaction transaction = listener.owner.getSupportFragmentManager().beginTransaction();
            transaction.replace(ResourceIdUtil.idOf("wepay_main_fragment_container"), fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        }else {
            listener.owner.popBackStack();
        }
        // forward holds the original rightOrLeft, and false as the first argument builds the in
        // half. For example, rightOrLeft true runs -90 to 0 after the out half went 0 to 90.
        FlipAnimation flipAnimation = BaseFragmentActivity.createFlipAnimation(false, forward, pivotX, pivotY);
        flipAnimation.setInterpolator(new DecelerateInterpolator());
        container.startAnimation(flipAnimation);
    }
    
}
