/*
 * RecyclerView subclass that passes each of its three constructors straight to RecyclerView and
 * changes nothing else.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AbScrollRecycleView extends RecyclerView {

    /**
     * 构造
     */
    public AbScrollRecycleView(Context context) {
        super(context);
    }

    /**
     * 构造
     */
    public AbScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 构造
     */
    public AbScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
