/*
 * A horizontal strip of tab labels bound to a ViewPager, with a colored bar under the labels that
 * slides as pages scroll. setViewPager registers this view as the page listener and builds one
 * equally weighted TextView per adapter page title; tapping a label switches the pager. The scroll
 * and selection callbacks store the page position and fractional offset. checkAndCalculate turns
 * these into the bar's left edge and width and marks the selected label, and a redraw then paints
 * the bar along the bottom edge. Layout records the strip height and recomputes, so the bar lines
 * up with the labels only once they have been laid out.
 */
package com.cyderix.newcar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.DensityUtil;

public class PageTab extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager; //ViewPager
    private int mTabCount; //Tab数量
    private int mTabTextSize = 14; //文字大小
    private int mTabTextColor = R.color.selector_black2red; //文字颜色
    private int mIndicatorColor = R.color.color_orange;
    private int mCurrentPosition = 0;
    private float mCurrentOffset = 0;
    private float mTabHeight;
    /**
     * Height and side inset start as dp values and are converted to pixels once in init. The inset
     * shortens the bar at both ends.
     */
    private int mIndicatorWidth, mIndicatorLeft, mIndicatorHeight = 2, mIndicatorPadding = 10;
    private Paint mIndicatorPaint;

    public PageTab(Context context) {
        super(context);
        init();
    }

    public PageTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads mCurrentPosition and mCurrentOffset as left by the pager callbacks. Afterwards
     * mCurrentPosition holds the tab to highlight, which can differ from the tab the bar is
     * measured from.
     */
    private void checkAndCalculate() {
        View textView0 = getChildAt(0);
        View textView0N = getChildAt(mTabCount - 1);

        // 指示器以滚动起始位置的Tab为基准计算
        int index = mCurrentPosition;
        // Past halfway the next tab becomes selected: position 1 with offset 0.6 selects tab 2,
        // while the bar is still measured from tab 1.
        mCurrentPosition += (mCurrentOffset > 0.5 ? 1 : 0);

        if (mCurrentPosition < 0) {
            mCurrentPosition = 0;
            index = 0;
        }
        // When the selection runs past the last tab, it is pinned to the last tab, and the bar is
        // measured from the tab before it if the offset is past halfway.
        if (mCurrentPosition >= mTabCount) {
            mCurrentPosition = mTabCount - 1;
            index = mCurrentOffset > 0.5 ? mCurrentPosition - 1 : mCurrentPosition;
        }
        View textViewCurrent = getChildAt(index);
        if (textViewCurrent != null) {
            // The bar slides by the offset fraction of the start tab's width, rounded to the
            // nearest pixel: left 0, width 100 and offset 0.3 give left 30.
            mIndicatorLeft = (int) (textViewCurrent.getLeft() + textViewCurrent.getWidth() * mCurrentOffset + 0.5);
            mIndicatorWidth = textViewCurrent.getWidth();

            // Keeps the bar between the first and last tabs, taking that tab's width when the bar
            // would run past either end.
            if (mIndicatorLeft < textView0.getLeft()) {
                mIndicatorLeft = textView0.getLeft();
                mIndicatorWidth = textView0.getWidth();
            }

            if (mIndicatorLeft > textView0N.getLeft()) {
                mIndicatorLeft = textView0N.getLeft();
                mIndicatorWidth = textView0N.getWidth();
            }
            updateTab();
        }
    }

    private void init() {
        setOrientation(HORIZONTAL);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        mIndicatorPaint.setColor(ContextCompat.getColor(getContext(), mIndicatorColor));

        mIndicatorHeight = DensityUtil.dip2px(getContext(), mIndicatorHeight);
        mIndicatorPadding = DensityUtil.dip2px(getContext(), mIndicatorPadding);
    }

    /**
     * ViewPage发生改变
     */
    private void onViewPagerChanged() {
        mViewPager.addOnPageChangeListener(this);
        mTabCount = mViewPager.getAdapter().getCount();
        for (int i = 0; i < mTabCount; i++) {
            setTabText(i, mViewPager.getAdapter().getPageTitle(i).toString());
        }
    }

    /**
     * 设置TextView文字
     */
    private void setTabText(final int position, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
        textView.setTextColor(ContextCompat.getColorStateList(getContext(), mTabTextColor));
        // Weight 1 on every label shares the strip's width equally among the tabs.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        // Labels are inserted at their page index, so child i always matches page i in updateTab
        // and checkAndCalculate.
        addView(textView, position);
    }

    /**
     * 更新Tab
     */
    private void updateTab() {
        for (int i = 0; i < mTabCount; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setSelected(mCurrentPosition == i);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn before the children, so the labels paint over it. Its bottom edge sits
        // on the height recorded in onLayout.
        canvas.drawRect(mIndicatorLeft + mIndicatorPadding, mTabHeight - mIndicatorHeight,
                mIndicatorLeft + mIndicatorWidth - mIndicatorPadding, mTabHeight, mIndicatorPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mTabHeight = getMeasuredHeight();
        checkAndCalculate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions at or beyond the tab count are ignored, so no recalculation or redraw happens
        // for them.
        if (position < mTabCount) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            checkAndCalculate();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mCurrentOffset = 0.0f;
        checkAndCalculate();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 给PageTab设置ViewPager对象
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            mViewPager = viewPager;
            // The pager's current page is applied to the labels only after the next layout pass.
            // The listener then removes itself, so this runs once. removeOnGlobalLayoutListener
            // needs API 16, which is why it carries the target annotation.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    mCurrentPosition = mViewPager.getCurrentItem();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateTab();
                }
            });
            onViewPagerChanged();
        } else {
            throw new IllegalStateException("ViewPage is null or ViewPager has not adapter instance");
        }
    }
}
