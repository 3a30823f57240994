/*
 * ExpandableListView that measures itself to the full height of its content rather than to the
 * height its parent offers.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AbExpandListView extends ExpandableListView {

    public AbExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits beside the MeasureSpec's two mode bits, and
        // AT_MOST with it lets the rows decide the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
