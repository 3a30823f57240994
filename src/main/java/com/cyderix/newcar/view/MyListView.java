/*
 * The home page's list inside the scrolling page: an AbScrollListView, which measures all its rows
 * (AT_MOST height) so it does not scroll by itself.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyListView extends AbScrollListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
