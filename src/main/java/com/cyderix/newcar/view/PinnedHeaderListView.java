/*
 * ListView for a SectionedBaseAdapter that keeps the header of the section at the top pinned
 * above the rows; the next header pushes it up as it arrives. Rows added with addHeaderView come
 * before the sections and nothing is pinned while they show. Clicks can be reported by section
 * through PinnedHeaderListView.OnItemClickListener.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private SectionedBaseAdapter mAdapter;
    private View mCurrentHeader;
    private int mCurrentSection = -1;
    private float mHeaderOffset;
    private OnScrollListener mOnScrollListener;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mCurrentHeader = null;
        mCurrentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int first = firstVisibleItem - getHeaderViewsCount();
        if (mAdapter == null || mAdapter.getCount() == 0 || first < 0 || getChildCount() == 0) {
            mCurrentHeader = null;
            mHeaderOffset = 0;
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        mCurrentHeader = mAdapter.getSectionHeaderView(section,
                section == mCurrentSection ? mCurrentHeader : null, this);
        mCurrentSection = section;
        measureHeader(mCurrentHeader);
        mHeaderOffset = 0;
        // The next section's header pushes the pinned one up once it reaches its bottom edge.
        for (int i = 1; i < visibleItemCount; i++) {
            int position = first + i;
            if (position >= mAdapter.getCount()) {
                break;
            }
            if (mAdapter.isSectionHeader(position)) {
                View nextHeader = getChildAt(i);
                if (nextHeader != null && nextHeader.getTop() < mCurrentHeader.getMeasuredHeight()) {
                    mHeaderOffset = nextHeader.getTop() - mCurrentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void measureHeader(View header) {
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void setOnItemClickListener(PinnedHeaderListView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * Reports a click on a section header through onSectionClick and a click on an item through
     * onItemClick, with its section and its index in the section. Rows added with addHeaderView
     * are not reported.
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
            int headerCount = 0;
            if (adapter instanceof HeaderViewListAdapter) {
                headerCount = ((HeaderViewListAdapter) adapter).getHeadersCount();
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (!(adapter instanceof SectionedBaseAdapter)) {
                return;
            }
            SectionedBaseAdapter sectionedAdapter = (SectionedBaseAdapter) adapter;
            int position = rawPosition - headerCount;
            if (position < 0 || position >= sectionedAdapter.getCount()) {
                return;
            }
            int section = sectionedAdapter.getSectionForPosition(position);
            if (sectionedAdapter.isSectionHeader(position)) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section,
                        sectionedAdapter.getPositionInSectionForPosition(position), rawPosition, id);
            }
        }

        /**
         * @param rawPosition the row in the list, counting rows added with addHeaderView
         */
        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position,
                                         int rawPosition, long id);

        public abstract void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }
}
