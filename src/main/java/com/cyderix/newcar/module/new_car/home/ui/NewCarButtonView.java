/*
 * A button-like block that inflates a fixed layout holding one TextView and lets callers replace
 * its label. Both constructors run initData, which does nothing, and then initView, which inflates
 * the layout, binds the label field and adds the layout as the only child.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NewCarButtonView extends LinearLayout{

    private Context mContext;
    private View mMyView;

    @Bind(R.id.new_car_button_text)
    TextView textView;

    public NewCarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
        initView();
    }

    public NewCarButtonView(Context context) {
        super(context);

        this.mContext = context;
        initData();
        initView();
    }

    private void initData() {

    }

    /**
     * Binding reads views from mMyView, so it must come after inflate. The params are set here
     * because inflating with a null root ignores the layout's own.
     */
    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mMyView = mInflater.inflate(R.layout.layout_new_car_button, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }

    /**
     * Null or empty text is ignored, so the label from the layout or from a previous call stays.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
