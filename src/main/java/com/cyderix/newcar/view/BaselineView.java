/*
 * LinearLayout that inflates layout_baseline once in each constructor and adds it as its only
 * child, full width and wrapping its height.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

/**
 * 描述:基线界面,用于描述基线
 */
public class BaselineView extends LinearLayout {



    private Context mContext;
    /**
     * The inflated layout root; it is created in initView and held for the life of the view.
     */
    private View mMyView;



    public BaselineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaselineView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root, so the layout's own root parameters are dropped and the size
        // comes only from params added below.
        mMyView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_baseline, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding runs against the inflated tree before it is attached to this view.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }



}
