/*
 * When the animation it listens to ends, starts the fade-out animation on the given ImageView and
 * hides that view. Start and repeat events are ignored.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talrinor.wepay.util.ResourceIdUtil;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    final WePayActivity activity;
    private final ImageView imageView;

    FadeOutAnimationListener(WePayActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Animation anim = AnimationUtils.loadAnimation(activity, ResourceIdUtil.animOf("wepay_fade_out"));
        // Fill-after keeps the faded end state once the animation stops.
        anim.setFillAfter(true);
        imageView.startAnimation(anim);
        // Visibility switches to GONE right after the fade starts, not when the fade ends.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
