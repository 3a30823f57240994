/*
 * Lays out one view per adapter item in a grid with a fixed number of items per row, and gives
 * every child an equal share of the inner width. Children are rebuilt from the adapter when the
 * adapter, its data or the click listener changes, and earlier child views are offered back as
 * convert views. onMeasure sizes the children and, unless the height is fixed, adds up the row
 * heights. onLayout then places the children row by row from those measured sizes.
 */
package com.cyderix.newcar.common.ui.linearlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyderix.newcar.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GridLinearLayout extends ViewGroup {

    private BaseAdapter mAdapter;
    /**
     * Any change or invalidation reported by the adapter rebuilds all children. It is registered
     * only with the current adapter.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };
    private int mItemHpadding;
    private int mItemVpadding;
    private OnItemClickListener mOnItemClickListener;
    /**
     * How many items sit side by side before wrapping to a new row. Measuring and layout divide by
     * it and take remainders by it, so it must stay above zero.
     */
    private int mRow = 3;

    /**
     * Former children waiting to be handed back as convert views. Views beyond the item count stay
     * here for later rebuilds.
     */
    private List<View> mViewCache = new ArrayList<View>();

    public GridLinearLayout(Context context) {
        this(context, null);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupChildren() {
        if (mAdapter != null) {
            // Every current child is cached before removal, so a rebuild can reuse the old views
            // in their old order.
            for (int i = 0; i < getChildCount(); i++) {
                mViewCache.add(getChildAt(i));
            }
            removeAllViews();

            for (int i = 0; i < mAdapter.getCount(); i++) {
                View convertView = null;
                if (mViewCache.size() > 0) {
                    convertView = mViewCache.remove(0);
                }
                View child = mAdapter.getView(i, convertView, this);
                final int position = i;
                // An item gets a click handler only when a listener is set and the adapter reports
                // the item as enabled. Each handler reports its own captured position.
                if (mOnItemClickListener != null
                        && (mAdapter.areAllItemsEnabled() || mAdapter.isEnabled(i))) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(GridLinearLayout.this, child, position);
                        }
                    });
                } else {
                    child.setOnClickListener(null);
                }
                // addView refuses a view that already has a parent, so a returned view still
                // attached elsewhere is detached first.
                if (child.getParent() != null) {
                    ((ViewGroup)child.getParent()).removeView(child);
                }
                addView(child);
            }
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public int getItemHpadding() {
        return mItemHpadding;
    }

    public int getItemVpadding() {
        return mItemVpadding;
    }

    public int getRow() {
        return mRow;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemTop = getPaddingTop();
        int itemLeft = getPaddingLeft();

        int currentRowMaxHeight = 0;
        // A running cursor moves right by the child width plus the gap. After the last item of a
        // row, the top moves down by that row's tallest child plus the vertical gap. With mRow 3
        // and heights 100, 120 and 80, the fourth child starts 120 + mItemVpadding lower.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() > currentRowMaxHeight) {
                currentRowMaxHeight = child.getMeasuredHeight();
            }
            int nextItemLeft = itemLeft + child.getMeasuredWidth() + mItemHpadding;
            int nextItemTop = itemTop;
            if (i % mRow == (mRow - 1)) {
                // last item of the row: the next one starts a new row
                nextItemLeft = getPaddingLeft();
                nextItemTop = itemTop + currentRowMaxHeight + mItemVpadding;
                currentRowMaxHeight = 0;
            }

            child.layout(itemLeft, itemTop, itemLeft + child.getMeasuredWidth(), itemTop
                    + child.getMeasuredHeight());
            itemLeft = nextItemLeft;
            itemTop = nextItemTop;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);// 获取的测量模式

        // The inner width, minus the gaps between columns, is split evenly and rounded to the
        // nearest pixel. For example, a width of 1000, no padding, mRow 3 and a gap of 10 give
        // (1000 - 20) / 3 = 326.67, which rounds to 327.
        int childWidth = (int)((measuredWidth - getPaddingLeft() - getPaddingRight() - (mRow - 1)
                * mItemHpadding) / (mRow + 0.0f) + 0.5f);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getLayoutParams().height;
            int childHeightMeasureSpec;
            // A positive layout height is used exactly, and MATCH_PARENT takes this view's own
            // spec size. Anything else, including WRAP_CONTENT or zero, lets the child choose up
            // to the screen height.
            if (childHeight > 0) {
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight,
                        MeasureSpec.EXACTLY);
            } else if (childHeight == LayoutParams.MATCH_PARENT) {
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
                        MeasureSpec.EXACTLY);
            } else {
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(UIUtils.SCREEN_HEIGHT,
                        MeasureSpec.AT_MOST);
            }

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

        // Under an exact height spec the given size is kept. Otherwise the height is the sum of
        // each row's tallest child and the gaps between rows, with no gap after the final child.
        if (heightMode != MeasureSpec.EXACTLY) {
            int itemTop = getPaddingTop();
            int currentRowMaxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getMeasuredHeight() > currentRowMaxHeight) {
                    currentRowMaxHeight = child.getMeasuredHeight();
                }
                if (i % mRow == (mRow - 1)) {
                    itemTop += currentRowMaxHeight;
                    if (i < getChildCount() - 1) {
                        itemTop += mItemVpadding;
                    }
                    currentRowMaxHeight = 0;
                }
            }
            // This adds a last row that is not full. For example, heights 100, 120, 80, 90 and 60
            // with mRow 3 and a gap of 10 give 120 + 10, then 90, for 220 before padding.
            if (currentRowMaxHeight > 0) {
                itemTop += currentRowMaxHeight;
                currentRowMaxHeight = 0;
            }
            measuredHeight = itemTop + getPaddingBottom();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);// 设置宽和高
    }

    /**
     * The observer leaves the old adapter before joining the new one. A null adapter keeps the
     * existing children, because setupChildren then does nothing.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public void setItemHpadding(int itemHpadding) {
        mItemHpadding = itemHpadding;
    }

    public void setItemVpadding(int itemVpadding) {
        mItemVpadding = itemVpadding;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Rebuilding here lets children that already exist pick up the new listener.
        setupChildren();
    }

    public void setRow(int row) {
        mRow = row;
    }

    public interface OnItemClickListener {
        void onItemClick(GridLinearLayout parent, View view, int position);
    }
}
