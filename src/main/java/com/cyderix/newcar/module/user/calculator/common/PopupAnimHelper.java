/*
 * Runs the show and hide animations for a popup made of a mask view, a content view and their
 * parent container. startAnim fades the mask in and slides the content up from below by its own
 * height. It makes the parent visible as that slide starts. finishAnim does the reverse and hides
 * the parent when the slide ends; without animation it hides the parent at once.
 */
package com.cyderix.newcar.module.user.calculator.common;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import com.cyderix.newcar.common.utils.UIUtils;

/**
 * 功能标识: PopupAnimHelper
 * 功能描述: 弹出框动画帮助工具类
 */
public class PopupAnimHelper {
    /**
     * 启动弹出框显示动画
     *
     * @param maskView    遮罩
     * @param contentView 显示内容视图
     * @param anim        是否使用动画
     */
    public static void startAnim(final View maskView, final View contentView, final View parentView, boolean anim) {
        // With animation the mask is first forced to fully transparent, so the fade always runs
        // from 0 to 1. Without animation a zero-length animation still sets alpha 1, which undoes
        // a fade-out left by finishAnim.
        if (anim) {
            ViewCompat.setAlpha(maskView, 0);
            ViewCompat.animate(maskView).alpha(1)
                    .setDuration(300)
                    .start();
        } else {
            ViewCompat.animate(maskView).alpha(1)
                    .setDuration(0)
                    .start();
        }

        // The start offset below is the measured height. If the content was never measured,
        // UIUtils.measure is asked for one, because an offset of 0 would give no visible slide.
        if (contentView.getMeasuredHeight() == 0) {
            UIUtils.measure(contentView);
        }

        // The content starts shifted down by its full height and moves back to 0. For a 400px-tall
        // content it starts 400px below its resting place. With anim false the duration is 0, so
        // it jumps there.
        ViewCompat.setTranslationY(contentView, contentView.getMeasuredHeight());
        ViewCompat.animate(contentView).translationY(0)
                .setDuration(anim ? 300 : 0)
                .setListener(new ViewPropertyAnimatorListener() {

                    @Override
                    public void onAnimationStart(View view) {
                        // The parent becomes visible only once the slide begins, so the content is
                        // never shown at its resting place before the offset applies.
                        parentView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(View view) {

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                })
                .start();
    }

    /**
     * Hides the popup. With animation the parent is set GONE only after the content slide ends, so
     * the outgoing motion stays visible.
     */
    public static void finishAnim(View maskView, final View contentView, final View parentView, boolean anim) {
        if (anim) {
            ViewCompat.animate(maskView).alpha(0)
                    .setDuration(300)
                    .start();
            // This slides by the laid-out height, while startAnim uses the measured height.
            ViewCompat.animate(contentView).translationY(contentView.getHeight())
                    .setDuration(300)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            parentView.setVisibility(View.GONE);

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .start();
        } else {
            // The no-animation path leaves mask alpha and content offset untouched. The next
            // startAnim resets both before showing.
            parentView.setVisibility(View.GONE);
        }
    }
}
