/*
 * The home page's grid inside the scrolling page: an AbScrollGridView, which measures all its rows
 * so the enclosing list or ScrollView does the scrolling.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyGridView extends AbScrollGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
