/*
 * Shows the car-loan process section of the new-car home page: the view inflates its layout into
 * itself, binds the title view and sets the title text once while it is constructed. It offers no
 * methods for updating afterwards.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;

/**
 * 新车首页车贷流程
 */
public class NewCarProcessView extends LinearLayout {
    private Context mContext;
    private View mMyView;

    @Bind(R.id.title)
    NewCarCommTitleView titleView;

    public NewCarProcessView(Context context) {
        super(context);
        mContext = context;

        initView();
    }

    public NewCarProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    /**
     * Binding must happen before the title is set on the last line, since titleView is null until
     * the binder assigns it.
     */
    private void initView(){
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_process, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);

        addView(mMyView, layoutParams);


        titleView.update("车贷流程", "", false);
    }
}
