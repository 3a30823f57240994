/*
 * ListView that reports the summed height of every row instead of the height its parent offers, so
 * an enclosing ScrollView does the scrolling. The list never recycles off-screen rows in this
 * mode, so cost grows with item count.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>
 * <strong>描述：</strong> 嵌套在ScrollView中，可以自适应高度的ListView,如果有大量元素,性能没有优势，只是少量循环布局比较好<br>
 */
public class AbScrollListView extends ListView {

    /**
     * 构造
     */
    public AbScrollListView(Context context) {
        super(context);
    }

    /**
     * 构造
     */
    public AbScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 构造
     */
    public AbScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* (non-Javadoc)
     * @see android.widget.ListView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The shift keeps the size inside the bits a MeasureSpec allows for size; with AT_MOST,
        // ListView measures each child and stops only at this unreachable bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
