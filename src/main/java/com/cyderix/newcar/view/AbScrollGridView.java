/*
 * GridView that reports the combined height of all its rows, so it can sit inside a scrolling
 * parent without clipping. Because every row is measured up front, it suits short grids rather
 * than long ones.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * <p>
 * <strong>描述：</strong> 嵌套在ScrollView中，可以自适应高度的GridView,如果有大量元素,性能没有优势，只是少量循环布局比较好<br>
 */
public class AbScrollGridView extends GridView {

    /**
     * 构造
     */
    public AbScrollGridView(Context context) {
        super(context);
    }

    /**
     * 构造
     */
    public AbScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 构造
     */
    public AbScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* (non-Javadoc)
     * @see android.widget.GridView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two bits;
        // under AT_MOST, GridView adds row heights until this bound, which is never reached.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
