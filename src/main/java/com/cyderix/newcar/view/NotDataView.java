/*
 * Shows a fixed placeholder layout for empty states by inflating it once and adding it as a child
 * of this LinearLayout.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

//没有数据时候的布局
public class NotDataView extends LinearLayout {


    private Context mContext;
    private View mMyView;

    public NotDataView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public NotDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it takes the full-width, wrap-height params built below
        // when added.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_not_data, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binds any view-annotated members of this object to views inside the inflated layout
        // before it is attached.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, layoutParams);
    }

}
