/*
 * Base of the app's pop-up panels. A subclass builds its view in onCreatePopupView (usually with
 * createPopupById), names the view that animates (initAnimaView) and the view whose tap closes the
 * panel (getClickToDismissView), and supplies the show animation and, if it wants one, the exit
 * animation. Showing starts the show animation on the animated view; dismissing plays the exit
 * animation there first and closes the window when it ends (through PopupWindowProxy). The panel
 * fills the screen below its anchor unless a size is given.
 */
package com.cyderix.newcar.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements BasePopup, PopupController {

    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindowProxy mPopupWindow;
    private OnDismissListener mOnDismissListener;
    private boolean mIsExitAnimaPlaying = false;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindowProxy(mPopupView, width, height, this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps on the animated panel itself must not fall through to the dismiss view.
            if (mAnimaView != null && mAnimaView != dismissView) {
                mAnimaView.setClickable(true);
            }
        }
    }

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public View createPopupById(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * When true a tap outside the panel closes it.
     */
    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        mPopupWindow.setOutsideTouchable(dismissWhenTouchOutside);
        mPopupWindow.setFocusable(dismissWhenTouchOutside);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        startShowAnimation();
    }

    public void showPopupWindow(View anchor, int xOffset, int yOffset) {
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
        startShowAnimation();
    }

    private void startShowAnimation() {
        Animation showAnimation = initShowAnimation();
        if (mAnimaView != null && showAnimation != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    @Override
    public boolean onBeforeDismiss() {
        return !mIsExitAnimaPlaying;
    }

    /**
     * With an exit animation the window closes when the animation ends, not at once (a window
     * that is not showing closes at once, as the animation would never run).
     */
    @Override
    public boolean callDismissAtOnce() {
        Animation exitAnimation = initExitAnimation();
        if (mAnimaView == null || exitAnimation == null || !mPopupWindow.isShowing()) {
            return true;
        }
        mIsExitAnimaPlaying = true;
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsExitAnimaPlaying = false;
                mPopupWindow.callSuperDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimaView.clearAnimation();
        mAnimaView.startAnimation(exitAnimation);
        return false;
    }
}
