/*
 * A nested scroll view that can append a loading footer to the end of its single content child and
 * reports scroll positions to a listener. The footer is built once at construction and added or
 * removed through setEndLoadEnable, with mHasFooter keeping it from being added or removed twice;
 * the first child must be a ViewGroup for that to work. onScrollChanged tells the listener the new
 * top offset on every scroll that leaves the content's bottom edge.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyderix.newcar.R;

public class ScrollLoadView extends NestedScrollView {
    private OnScrollPositonListener mListener = null;
    private boolean mHasFooter = false;
    private View mfooter ;

    public ScrollLoadView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        initFooterView();
    }

    public ScrollLoadView(Context context) {
        super(context);
        initFooterView();
    }

    public void initFooterView(){
        mfooter = View.inflate(getContext(), R.layout.listview_end_loading_footer,null);
        // Match-parent width and wrap-content height, given as LinearLayout params for the content
        // child the footer is later added to.
        mfooter.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    public void onEndLoadCompeleted() {
        setEndLoadEnable(false);
    }

    protected void onScrollChanged(int left, int top,
                                   int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        View ownerView = ScrollLoadView.this.getChildAt(0);
        // reached the bottom of the content
        if (getHeight() + getScrollY() == ownerView.getHeight()) {
            mCalCount++;
            if (mCalCount == 1 && this.mListener != null) {

            }
        } else{
            // Leaving the bottom resets the count, so the next arrival at the bottom counts as the
            // first again.
            mCalCount = 0;
            if (mListener != null) {
                mListener.onScrollToFixedConditionView(top);
            }
        }
    }

    private int mCalCount;

    public void setEndLoadEnable(boolean enable) {
        if (enable) {
            if (!mHasFooter) {
                ViewGroup contentView = (ViewGroup) getChildAt(0);
                contentView.addView(mfooter);
                mHasFooter = true;
            }
        } else if (mHasFooter) {
            ViewGroup contentView = (ViewGroup) getChildAt(0);
            contentView.removeView(mfooter);
            mHasFooter = false;
        }
    }

    public void setScrollViewListener(OnScrollPositonListener listener) {
        this.mListener = listener;
    }

    public interface OnScrollPositonListener {
        void onScrollToFixedConditionView(int scrollY);
    }
}
