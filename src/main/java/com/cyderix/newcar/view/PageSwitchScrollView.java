/*
 * Keeps this vertical ScrollView from claiming gestures that are mostly horizontal. Movement along
 * each axis is summed from the down event. While the horizontal total leads, interception is
 * declined so a child receives the move events; otherwise the normal ScrollView decision applies.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动距离大于纵向滑动距离时不拦截触摸事件，交给子View处理
 */
public class PageSwitchScrollView extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public PageSwitchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts both totals from zero, so earlier swipes never carry over.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float xCurrent = ev.getX();
                final float yCurrent = ev.getY();
                // Absolute steps are added, so a back-and-forth wiggle still counts: moving +10
                // then −10 pixels sums to 20.
                xDistance += Math.abs(xCurrent - xLast);
                yDistance += Math.abs(yCurrent - yLast);
                xLast = xCurrent;
                yLast = yCurrent;
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
