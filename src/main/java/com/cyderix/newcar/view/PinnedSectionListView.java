/*
 * ListView that keeps the row of the current section pinned at its top while the rows under it
 * scroll; the next section row pushes it up as it arrives. The adapter says which view types are
 * section rows (PinnedSectionListAdapter.isItemViewTypePinned). A thin shadow is drawn under the
 * pinned row unless setShadowVisible(false).
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Adapter whose section rows are the rows of pinned view types.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mTranslateY;
    private boolean mShadowVisible = true;
    private GradientDrawable mShadowDrawable;
    private int mShadowHeight;
    private OnScrollListener mOnScrollListener;
    private ListAdapter mAdapter;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            recreatePinnedShadow();
        }

        @Override
        public void onInvalidated() {
            recreatePinnedShadow();
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(this);
        mShadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
        mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#33000000"), Color.TRANSPARENT});
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        mPinnedView = null;
        mPinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private void recreatePinnedShadow() {
        mPinnedView = null;
        mPinnedPosition = -1;
        post(new Runnable() {
            @Override
            public void run() {
                updatePinned(getFirstVisiblePosition(), getChildCount());
            }
        });
    }

    private boolean isPinned(int position) {
        return mAdapter instanceof PinnedSectionListAdapter && position >= 0 && position < mAdapter.getCount()
                && ((PinnedSectionListAdapter) mAdapter).isItemViewTypePinned(mAdapter.getItemViewType(position));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        updatePinned(firstVisibleItem, visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        if (!(mAdapter instanceof PinnedSectionListAdapter) || visibleItemCount == 0 || getChildCount() == 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        // A section row that is itself at the very top needs no copy drawn over it.
        if (isPinned(firstVisibleItem) && getChildAt(0).getTop() == getPaddingTop()) {
            mPinnedView = null;
            mPinnedPosition = -1;
            invalidate();
            return;
        }
        int sectionPosition = -1;
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (isPinned(i)) {
                sectionPosition = i;
                break;
            }
        }
        if (sectionPosition < 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            invalidate();
            return;
        }
        if (sectionPosition != mPinnedPosition || mPinnedView == null) {
            mPinnedView = mAdapter.getView(sectionPosition, mPinnedView, this);
            mPinnedPosition = sectionPosition;
            measurePinned(mPinnedView);
        }
        mTranslateY = 0;
        for (int i = 1; i < visibleItemCount && i < getChildCount(); i++) {
            if (isPinned(firstVisibleItem + i)) {
                int nextTop = getChildAt(i).getTop() - getPaddingTop();
                if (nextTop < mPinnedView.getMeasuredHeight()) {
                    mTranslateY = nextTop - mPinnedView.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measurePinned(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + mTranslateY);
        canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight() + (mShadowVisible ? mShadowHeight : 0));
        mPinnedView.draw(canvas);
        if (mShadowVisible) {
            mShadowDrawable.setBounds(0, mPinnedView.getHeight(), mPinnedView.getWidth(),
                    mPinnedView.getHeight() + mShadowHeight);
            mShadowDrawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }
}
