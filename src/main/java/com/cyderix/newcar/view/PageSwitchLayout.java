/*
 * Holds two pages one above the other, each as tall as this layout, like the top and bottom halves
 * of a product detail. Dragging up at the bottom of the top page or down at the top of the bottom
 * page moves between them; on release it snaps to the other page once the drag passed a fifth of
 * the height, else back. The listener hears onSwitchCompleted(1) when the bottom page has come
 * into view and onSwitchCompleted(0) when the top page is back.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class PageSwitchLayout extends ViewGroup {

    public static final int PAGE_TOP = 0;
    public static final int PAGE_BOTTOM = 1;

    /**
     * One of the two pages; it says whether its own content is scrolled to an end.
     */
    public interface SwitchPage {
        View getRootView();

        boolean isAtTop();

        boolean isAtBottom();
    }

    public interface PageSwitchListener {
        void onSwitchCompleted(int status);
    }

    private SwitchPage mTopPage;
    private SwitchPage mBottomPage;
    private PageSwitchListener mListener;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private int mCurrentPage = PAGE_TOP;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mSwitchPending;

    public PageSwitchLayout(Context context) {
        this(context, null);
    }

    public PageSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwitchPages(SwitchPage topPage, SwitchPage bottomPage) {
        mTopPage = topPage;
        mBottomPage = bottomPage;
        removeAllViews();
        addView(topPage.getRootView());
        addView(bottomPage.getRootView());
    }

    public void setPageSnapListener(PageSwitchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        if (mScroller.isFinished()) {
            scrollTo(0, mCurrentPage * getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopPage == null || mBottomPage == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    if (mCurrentPage == PAGE_TOP && dy < 0 && mTopPage.isAtBottom()) {
                        mDragging = true;
                    } else if (mCurrentPage == PAGE_BOTTOM && dy > 0 && mBottomPage.isAtTop()) {
                        mDragging = true;
                    }
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    int dy = (int) (mLastY - event.getY());
                    mLastY = event.getY();
                    int y = Math.max(0, Math.min(getHeight(), getScrollY() + dy));
                    scrollTo(0, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int moved = Math.abs(getScrollY() - mCurrentPage * getHeight());
                    int target = moved > getHeight() / 5 ? 1 - mCurrentPage : mCurrentPage;
                    snapToPage(target);
                }
                return true;
            default:
                return true;
        }
    }

    private void snapToPage(int page) {
        boolean switched = page != mCurrentPage;
        mCurrentPage = page;
        int dy = page * getHeight() - getScrollY();
        mScroller.startScroll(0, getScrollY(), 0, dy, 300);
        invalidate();
        mSwitchPending = mSwitchPending || switched;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
            if (mScroller.isFinished() && mSwitchPending) {
                mSwitchPending = false;
                if (mListener != null) {
                    mListener.onSwitchCompleted(mCurrentPage);
                }
            }
        }
    }
}
