/*
 * Test helpers: the views of a type below a root, in layout order; a drag down an A-Z index.
 */
package com.cyderix.newcar;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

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
}
