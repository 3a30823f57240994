/*
 * Shows a single hot-sale tag: the view inflates its layout into itself, binds its one text view,
 * and setText puts a caller's label into it.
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

/**
 * 新车首页热销标签
 */
public class NewCarHotTagView extends LinearLayout {
    private Context mContext;
    private View mMyView;
    @Bind(R.id.new_car_hot_text)
    TextView textView;

    public NewCarHotTagView(Context context) {
        super(context);
        mContext = context;
        initData();
        initView();
    }

    public NewCarHotTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
    }

    private void initData(){

    }

    /**
     * Inflated without a parent, so the layout root's own size is replaced by match-parent width
     * and wrap-content height.
     */
    private void initView(){
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_hot_tag, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);

        addView(mMyView, layoutParams);
    }

    /**
     * Null or empty text is ignored, so the label keeps what it showed before, including the
     * layout's own text.
     */
    public void setText(String text){
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
