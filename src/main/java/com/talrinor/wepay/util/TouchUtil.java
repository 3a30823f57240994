/*
 * Fakes a tap on a view by dispatching a touch down event followed by a touch up event to it.
 */
package com.talrinor.wepay.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchUtil {

	public static void simulateClick(View view) {
		// Both events use the point 5 pixels in from the right and top values that getRight and
		// getTop report, with the current uptime as their time, and each event is recycled after
		// dispatch.
		MotionEvent me = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, view.getRight() - 5, view.getTop() + 5, 0);
		view.dispatchTouchEvent(me);
		me.recycle();
		me = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
				view.getRight() - 5, view.getTop() + 5, 0);
		view.dispatchTouchEvent(me);
		me.recycle();
	}

}
