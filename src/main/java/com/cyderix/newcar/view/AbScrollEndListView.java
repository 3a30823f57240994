/*
 * Pull-to-refresh end-loading list whose height is measured to fit every row instead of the
 * parent's offered height, while keeping all of EndLoadListView's refresh and footer handling.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <p>
 * <strong>描述：</strong> 嵌套在ScrollView中，可以自适应高度的ListView,如果有大量元素,性能没有优势，只是少量循环布局比较好<br>
 */
public class AbScrollEndListView extends EndLoadListView {

    /**
     * 构造
     */
    public AbScrollEndListView(Context context) {
        super(context);
    }

    /**
     * 构造
     */
    public AbScrollEndListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* (non-Javadoc)
     * @see android.widget.ListView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height is replaced by an AT_MOST limit
        // too large to clip, so the whole content height is reported.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
