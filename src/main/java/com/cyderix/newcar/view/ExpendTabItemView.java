/*
 * RelativeLayout for one tab that inflates a text label, an arrow image and a number badge. A
 * click toggles an expanded flag, recolors the text, swaps the arrow and reports the new state to
 * the listener. setState keeps that flag in step when a caller changes the state directly. When
 * built with the one-argument constructor nothing is inflated, so every child field stays null and
 * the null checks make the setters do nothing.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.ViewUtil;

public class ExpendTabItemView extends RelativeLayout {

    /**
     * Both colors are resolved once, when the class loads, through the application context. That
     * context must exist by then, and later resource changes are not picked up.
     */
    public static final int COLOR_APP_READ = YXCarLoanApp.getAppContext().getResources().getColor(R
            .color.color_orange);//tab点击变橙色
    public static final int COLOR_APP_DEFAULT = YXCarLoanApp.getAppContext().getResources()
            .getColor(R.color.color_text_unselected);//tab正常值，没选中

    private TextView mTabItemTextView;
    private SimpleDraweeView mTabItemArrow;
    private TabItemViewOnClickListener mTabItemViewOnClickListener;
    private boolean mIsExpended = false;
    private TextView mTabItemNumMarkTextView;//右上角数字标记

    public ExpendTabItemView(Context context) {
        super(context);
    }

    public ExpendTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // Attaches the inflated children straight to this view, so findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_item, this, true);
        mTabItemTextView = (TextView) findViewById(R.id.tab_item_text);
        mTabItemArrow = (SimpleDraweeView) findViewById(R.id.tab_item_arrow);
        mTabItemNumMarkTextView = (TextView) findViewById(R.id.tab_item_num_mark_view);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ExpendTabItemView);
        if (arr == null) {
            return;
        }
        //初始化文本
        String text = arr.getString(0);
        if (mTabItemTextView != null && !StrUtil.isEmpty(text)) {
            mTabItemTextView.setText(text);
        }
        //初始化文本大小
        float textSize = arr.getDimensionPixelOffset(2, 0);
        if (mTabItemTextView != null && arr.hasValue(2)) {
            mTabItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        //设置点击事件
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click leaves the expanded state and appearance
                // unchanged.
                if (mTabItemViewOnClickListener != null) {
                    // Toggled before setState, which stores the same value again, so the listener
                    // receives the state now shown.
                    mIsExpended = !mIsExpended;
                    setState(mIsExpended);
                    mTabItemViewOnClickListener.onClick(mIsExpended);
                }
            }
        });
        //arr回收
        arr.recycle();
    }

    public void setMarkNum(int num) {
        if (mTabItemNumMarkTextView != null) {
            // Zero or a negative number hides the badge; the text changes only for positive
            // counts, e.g. 3 shows "3".
            mTabItemNumMarkTextView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            if (num > 0) {
                mTabItemNumMarkTextView.setText(String.valueOf(num));
            }
        }
    }

    /**
     * 设置状态
     *
     * @param isSelected 是否被选中
     */
    public void setState(boolean isSelected) {
        if (mTabItemTextView != null) {
            mTabItemTextView.setTextColor(isSelected ? COLOR_APP_READ : COLOR_APP_DEFAULT);
        }
        if (mTabItemArrow != null) {
            // The arrow image is loaded from a drawable URI, expanded or unexpanded to match the
            // state.
            mTabItemArrow.setImageURI(isSelected ? ViewUtil.getDrawableUri(R.mipmap.tab_arrow_expanded, getContext()) : ViewUtil.getDrawableUri(R.mipmap.tab_arrow_unexpanded, getContext()));
        }
        // Stored here so a later click toggles from the state set by the caller, not from the last
        // click.
        mIsExpended = isSelected;
    }

    /**
     * 设置文本颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        // This color holds only until the next setState, which sets one of the two fixed colors
        // again.
        if (mTabItemTextView != null) {
            mTabItemTextView.setTextColor(color);
        }
    }

    /**
     * 设置字体大小
     */
    public void setTextSize() {

    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        // Empty text is ignored, so this cannot clear the label.
        if (!StrUtil.isEmpty(text) && mTabItemTextView != null) {
            mTabItemTextView.setText(text);
        }
    }

    /**
     * 设置点击事件
     *
     * @param viewOnClickListener 点击事件
     */
    public void setTabItemOnClickListener(TabItemViewOnClickListener viewOnClickListener) {
        // Passing null turns off the click toggle.
        this.mTabItemViewOnClickListener = viewOnClickListener;
    }

    /**
     * ExpendTabItemView点击事件
     */
    public interface TabItemViewOnClickListener {
        void onClick(boolean isExpended);
    }
}
