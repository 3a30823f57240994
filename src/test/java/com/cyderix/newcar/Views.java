/*
 * Test helpers: the views of a type below a root, in layout order; a drag down an A-Z index; a tap on
 * a view as a finger gives it, or as it reaches the nearest view that takes clicks; the app's running task
 * as a phone lists it (Robolectric's list is empty).
 */
package com.cyderix.newcar;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public final class Views {

    private Views() {
    }

    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (root == null) {
            return out;
        }
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Drags from the top of an A-Z index to its foot; true when the list it steers has moved on. */
    public static boolean dragDownMovesTheList(View letters, ListView list) {
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
        Waits.idleFor(100);
        int atA = list.getFirstVisiblePosition();
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, letters.getHeight() - 1, 0));
        Waits.idleFor(100);
        return list.getFirstVisiblePosition() > atA;
    }

    /** A finger down and up on the middle of a view as the screen shows it. */
    public static void touch(View view) {
        Rect shown = new Rect();
        assertTrue("on screen: " + view, view.getGlobalVisibleRect(shown));
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Waits.idleFor(300);   // the click is posted (a list's item click after its pressed state); ButterKnife's
                              // debounce re-enables itself through a post
    }

    /** The view that takes a tap on view: itself, else the nearest view it lies in that has a click; or null. */
    public static View clickTaker(View view) {
        View at = view;
        while (at != null && !at.hasOnClickListeners()) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return at;
    }

    /** Sets the task that ActivityManager.getRunningTasks lists: base and top activity, by class name. */
    public static void runningTask(String base, String top) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app.getPackageName(), base);
        task.topActivity = new ComponentName(app.getPackageName(), top);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** A tap on a view with no click of its own goes to the nearest view it lies in that has one. */
    public static void tapThrough(View view) {
        View at = clickTaker(view);
        assertNotNull("nothing takes a tap on " + view, at);
        at.performClick();
    }
}
