/*
 * A panel that slides in over the screen from the edge it sticks to (STICK_TO_RIGHT: the right
 * edge, anything else: the left) and slides back out. While closed only offsetWidth pixels of it
 * stay on screen (0 hides it completely). It starts closed and swallows touches that reach it, so
 * rows under an open layer are not tapped.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;

    private static final int DURATION = 300;

    private int mStickTo = STICK_TO_RIGHT;
    private int mOffsetWidth = 0;
    private boolean mIsOpen = false;

    public SlidingLayer(Context context) {
        super(context);
        setClickable(true);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setStickTo(int stickTo) {
        mStickTo = stickTo;
        moveTo(mIsOpen, false);
    }

    public void setOffsetWidth(int offsetWidth) {
        mOffsetWidth = offsetWidth;
        moveTo(mIsOpen, false);
    }

    public boolean isOpened() {
        return mIsOpen;
    }

    public void openLayer(boolean smoothAnim) {
        moveTo(true, smoothAnim);
    }

    public void closeLayer(boolean smoothAnim) {
        moveTo(false, smoothAnim);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveTo(mIsOpen, false);
    }

    private void moveTo(boolean open, boolean smoothAnim) {
        mIsOpen = open;
        float closedX = mStickTo == STICK_TO_RIGHT ? getWidth() - mOffsetWidth : -(getWidth() - mOffsetWidth);
        float x = open ? 0 : closedX;
        animate().cancel();
        if (smoothAnim) {
            animate().translationX(x).setDuration(DURATION).start();
        } else {
            setTranslationX(x);
        }
    }
}
