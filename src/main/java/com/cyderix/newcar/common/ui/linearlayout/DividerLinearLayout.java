/*
 * A LinearLayout that draws its own dividers, either as a drawable or as filled rectangles, at the
 * start, between children and at the end, as chosen by the bit mask mShowDividers. Space for the
 * dividers is reserved during measurement. measureChildWithMargins writes the divider size into
 * the leading margin of each child that gets a divider, and into the trailing margin of the last
 * child when an end divider is on. dispatchDraw then paints after the children and places each
 * divider in that reserved margin by subtracting the margin from the child's edge.
 * hasDividerChildAt is the one rule both passes use, which keeps measuring and drawing aligned.
 */
package com.cyderix.newcar.common.ui.linearlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.utils.UIUtils;

/**
 * 给线性布局添加 可设置线条颜色 自定义 分割线样式的 Drawable
 */
public class DividerLinearLayout extends LinearLayout {

    /**
     * 分割线大小
     */
    protected int mDividerSize;
    /**
     * 分割线距离左边间隙
     */
    public int mDividerPaddingLeft = 0;
    /**
     * 分割线距离顶部间隙
     */
    public int mDividerPaddingTop = 0;
    /**
     * 分割线距离右边间隙
     */
    public int mDividerPaddingRight = 0;
    /**
     * 分割线距离底部间隙
     */
    public int mDividerPaddingBottom = 0;
    /**
     * 自定义 分割线样式
     */
    private Drawable mDividerDrawable;
    /**
     * Fill color for the rectangles drawn when no divider drawable is set. It is read once in the
     * constructor and handed to the paint in initParams.
     */
    private int mDividerColor;
    /**
     * 画笔
     */
    private Paint mColorPaint = new Paint();
    /**
     * 显示的位置
     */
    private int mShowDividers;
    /**
     * 什么也不显示
     */
    public static final int SHOW_DIVIDER_STYLE_NONE = 0;
    /**
     * 显示在顶部
     */
    public static final int SHOW_DIVIDER_STYLE_BEGIN = 1;
    /**
     * 显示在中间
     */
    public static final int SHOW_DIVIDER_STYLE_MIDDLE = 2;
    /**
     * 显示在底部
     */
    public static final int SHOW_DIVIDER_STYLE_END = 4;
    /**
     * 全部位置都显示
     */
    public static final int SHOW_DIVIDER_STYLE_ALL = 7;

    public DividerLinearLayout(Context context) {
        this(context, null);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerLinearLayout);
        mDividerDrawable = a.getDrawable(0);
        mDividerColor = a.getColor(1, UIUtils.getColor(context, R.color.line_color));
        mDividerSize = (int) a.getDimension(2,
                UIUtils.getDimens(context, R.dimen.line_size));
        // Defaults to SHOW_DIVIDER_STYLE_ALL, which is 1|2|4, so a layout without the attribute
        // gets begin, middle and end dividers.
        mShowDividers = a.getInt(7, SHOW_DIVIDER_STYLE_ALL);
        mDividerPaddingLeft = (int) a.getDimension(3, 0);
        mDividerPaddingTop = (int) a.getDimension(4, 0);
        mDividerPaddingRight = (int) a.getDimension(5, 0);
        mDividerPaddingBottom = (int) a.getDimension(6, 0);
        a.recycle();

        initParams();
    }

    /**
     * 填充画笔
     */
    private void initParams() {
        mColorPaint.setAntiAlias(true);// 抗锯齿
        mColorPaint.setStyle(Paint.Style.FILL);// 实心
        mColorPaint.setStrokeWidth(1.0f);
        if (mDividerDrawable != null) {
            // mDividerDrawable already holds this same drawable, so setDividerDrawable returns at
            // its identity check. mDividerSize therefore keeps the attribute or default size
            // instead of the drawable's intrinsic size.
            setDividerDrawable(mDividerDrawable);
        } else {
            setDividerColor(mDividerColor, mDividerSize);
        }
    }

    /**
     * 判断在childIndex之前是否有可见的子控件
     */
    private boolean notAllGoneBeforeThisChild(int childIndex) {
        boolean has = false;
        for (int i = 0; i < childIndex; i++) {
            // Only VISIBLE counts, so a run of INVISIBLE or GONE children at the start suppresses
            // the middle divider of the next child.
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * 在每一个子控件上下添加分割线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dividers are drawn after the children, on top of anything that reaches into the
        // reserved margins.
        super.dispatchDraw(canvas);
        if (this.getOrientation() == VERTICAL) {
            // 竖向线性布局
            drawDividersVertical(canvas);
        } else {
            // 横向线性布局
            drawDividersHorizontal(canvas);
        }
    }

    /**
     * 获取分割线显示的地方，常用组合
     */
    public int getShowDividersStyle() {
        return mShowDividers;
    }

    /**
     * 竖向布局的时候
     */
    private void drawDividersVertical(Canvas canvas) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (hasDividerChildAt(i)) {
                if (child != null && child.getVisibility() != View.GONE) {
                    final LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // Subtracting the margin reserved in measureChildWithMargins places the line
                    // in that gap, e.g. a child top of 40 with a 2px divider draws from 38 to 40.
                    final int top = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, top, i == 0);
                } else if (i == 0) {
                    drawHorizontalDivider(canvas, getPaddingTop(), true);
                }
            }
        }

        if (hasDividerChildAt(count)) {
            // The end line sits flush against the bottom padding, e.g. a measured height of 100,
            // bottom padding 0 and size 2 give rows 98 to 100. Passing isFirst as true keeps
            // divider padding off this line.
            int bottom = getMeasuredHeight() - getPaddingBottom() - mDividerSize;
            drawHorizontalDivider(canvas, bottom, true);
        }
    }

    /**
     * 横向布局的时候
     */
    private void drawDividersHorizontal(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (hasDividerChildAt(i)) {
                if (child != null && child.getVisibility() != View.GONE) {
                    final LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                    int left = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, left, i == 0);
                } else if (i == 0) {
                    drawVerticalDivider(canvas, getPaddingLeft(), true);
                }
            }
        }

        if (hasDividerChildAt(count)) {
            int right = getMeasuredWidth() - getPaddingRight() - mDividerSize;
            drawVerticalDivider(canvas, right, true);
        }
    }

    /**
     * 绘制水平分割线
     *
     * @param isFirst 是不是第一个控件 这里会影响 padding ，第一个控件两侧没有 padding
     */
    private void drawHorizontalDivider(Canvas canvas, int top, boolean isFirst) {
        // Divider padding insets every line except the first and the end one, e.g. width 300 with
        // no view padding and left and right divider padding of 16 gives a line from 16 to 284.
        final int l = getPaddingLeft() + (isFirst ? 0 : mDividerPaddingLeft);
        final int t = top + (isFirst ? 0 : mDividerPaddingTop);
        final int r = getWidth() - getPaddingRight() - (isFirst ? 0 : mDividerPaddingRight);
        // Bottom divider padding shrinks the line from below. Together with top padding it can
        // leave a line thinner than mDividerSize, or none at all.
        final int b = top + mDividerSize - (isFirst ? 0 : mDividerPaddingBottom);
        if (null != mDividerDrawable) {
            mDividerDrawable.setBounds(l, t, r, b);
            mDividerDrawable.draw(canvas);
        } else {
            canvas.drawRect(l, t, r, b, mColorPaint);
        }
    }

    /**
     * 绘制竖直分割线
     *
     * @param isFirst 是不是第一个控件 这里会影响 padding ，第一个控件两侧没有 padding
     */
    private void drawVerticalDivider(Canvas canvas, int left, boolean isFirst) {
        // In a vertical line, left and right divider padding reduce its thickness, while top and
        // bottom padding shorten its length.
        final int l = left + (isFirst ? 0 : mDividerPaddingLeft);
        final int t = getPaddingTop() + (isFirst ? 0 : mDividerPaddingTop);
        final int r = left + mDividerSize - (isFirst ? 0 : mDividerPaddingRight);
        final int b = getHeight() - getPaddingBottom() - (isFirst ? 0 : mDividerPaddingBottom);
        if (null != mDividerDrawable) {
            mDividerDrawable.setBounds(l, t, r, b);
            mDividerDrawable.draw(canvas);
        } else {
            canvas.drawRect(l, t, r, b, mColorPaint);
        }
    }

    /**
     * 根据需要 判断 显示 位置
     */
    protected boolean hasDividerChildAt(int childIndex) {
        boolean has = true;
        // Index 0 is tested first, so when there are no children the end check at count 0 is never
        // reached and only the begin flag decides.
        if (childIndex == 0) {
            // 在最上面才显示的情况 与上面去相
            has = ((mShowDividers &
                    SHOW_DIVIDER_STYLE_BEGIN) != 0);
        } else if (childIndex == getChildCount()) {
            // 在最下面才显示的情况 与下面去相
            has = ((mShowDividers &
                    SHOW_DIVIDER_STYLE_END) != 0);
        } else if (childIndex > 0 && childIndex < getChildCount()) {
            // 中间位置需要显示 并且在childIndex之前有可见的子控件
            has = ((mShowDividers &
                    SHOW_DIVIDER_STYLE_MIDDLE) != 0) && notAllGoneBeforeThisChild(childIndex);
        } else {
            // Reached for indices below 0, such as the -1 that indexOfChild returns for a view
            // that is not a child, and for indices above the child count.
            has = false;
        }
        return has;
    }

    /**
     * 计算子控件大小前，给需要显示分割线的位置留出分割线的空间
     *
     * @param child            需要计算的子控件
     * @param parentWidthSpec  当前parent的宽度要求
     * @param widthUsed        parent 已经占用的 宽度
     * @param parentHeightSpec 当前parent的高度要求
     * @param heightUsed       parent 已经占用的 高度
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthSpec, int widthUsed, int parentHeightSpec, int heightUsed) {
        // 添加分割线之后的 计算要考虑
        final int childIndex = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        // 如果当前childIndex 需要显示 就增现在的宽高上高度
        if (hasDividerChildAt(childIndex)) {
            if (orientation == VERTICAL) {
                // The margin is assigned, not added, so any margin the child declared on that side
                // is replaced by mDividerSize and stays in its LayoutParams after this pass.
                params.topMargin = mDividerSize;
            } else {
                params.leftMargin = mDividerSize;
            }
        }

        final int count = getChildCount();
        // 如果当前控件是最后一个 并且 末尾需要显示分割线 要加高度
        if (childIndex == count - 1 && hasDividerChildAt(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = mDividerSize;
            } else {
                params.rightMargin = mDividerSize;
            }
        }
        super.measureChildWithMargins(child, parentWidthSpec, widthUsed, parentHeightSpec, heightUsed);
    }

    /**
     * 设置单色线条
     */
    public void setDividerColor(int color, int size) {
        // Clearing the drawable makes both draw paths fall back to drawRect with this paint.
        mDividerDrawable = null;
        mColorPaint.setColor(color);
        mColorPaint.setStrokeWidth(size);
        mDividerSize = size;
        requestLayout();
    }

    /**
     * 设置自定义线条样式
     */
    @Override
    public void setDividerDrawable(Drawable drawable) {
        if (mDividerDrawable == drawable) {
            return;
        }
        mDividerDrawable = drawable;
        if (drawable != null) {
            if (this.getOrientation() == HORIZONTAL) {
                // The divider's thickness runs across the orientation, so it is the drawable's
                // width for a horizontal row and its height for a vertical column.
                mDividerSize = drawable.getIntrinsicWidth();
            } else {
                mDividerSize = drawable.getIntrinsicHeight();
            }
        } else {
            mDividerSize = 0;
        }

        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, fall back to
        // the line_size dimension.
        if (mDividerSize <= 0 && null != mDividerDrawable) {
            mDividerSize = UIUtils.getDimens(getContext(), R.dimen.line_size);
        }
        requestLayout();
    }

    /**
     * 设置分割线四周的间隙，不同于控件本身的 padding，只影响分割线的位置
     */
    public void setDividerPadding(int left, int top, int right, int bottom) {
        // Unchanged values return early, which avoids an extra layout pass.
        if (mDividerPaddingLeft == left
                && mDividerPaddingTop == top
                && mDividerPaddingRight == right
                && mDividerPaddingBottom == bottom) {
            return;
        }
        mDividerPaddingLeft = left;
        mDividerPaddingTop = top;
        mDividerPaddingRight = right;
        mDividerPaddingBottom = bottom;
        requestLayout();
    }

    /**
     * 添加分割线的 样子
     */
    public void setShowDividersStyle(int showDividers) {
        // The value is a mask of the SHOW_DIVIDER_STYLE constants, e.g. BEGIN|END is 5. A change
        // triggers layout because the reserved margins depend on it.
        if (showDividers != mShowDividers) {
            mShowDividers = showDividers;
            requestLayout();
        }
    }

}
