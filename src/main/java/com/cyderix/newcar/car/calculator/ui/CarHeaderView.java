/*
 * Horizontal strip of model-year buttons shown above the car list. The constructors inflate the
 * header layout, bind its scroller and button container, and keep the scroller hidden until years
 * arrive. updateCar rebuilds one button per year name, selects the first and reports it at once to
 * the OnUpdateListener. A later tap highlights only that button and reports its year. Because the
 * first report happens during the rebuild, the listener must be set before updateCar is called.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 年款选择headerView
 */
public class CarHeaderView extends LinearLayout {

    private Context mContext;
    @Bind(R.id.hs_year)
    View mHsYears;
    @Bind(R.id.cartype_year)
    LinearLayout mLlYearsContainer;

    private OnUpdateListener mOnUpdateListener;

    /**
     * Buttons are kept in year-list order, so a button's index is the index passed to
     * changeButtonBg.
     */
    private List<TextView> mYearBtnList = new ArrayList<>();
    private View mMyView;

    public CarHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Selects only the button at postion, with orange text, and turns every other button grey. An
     * index outside the list leaves all buttons unselected.
     */
    private void changeButtonBg(int postion) {
        if (mYearBtnList != null) {
            for (int i = 0; i < mYearBtnList.size(); i++) {
                TextView btn = mYearBtnList.get(i);
                if (i == postion) {
                    btn.setSelected(true);
                    btn.setTextColor(getResources().getColor(R.color.color_orange));
                } else {
                    btn.setSelected(false);
                    btn.setTextColor(getResources().getColor(R.color.color_font_666666));
                }
            }
        }
    }

    private void initView() {
        // Inflated without a parent and added to this layout below. The bind fills this view's
        // fields but looks the views up inside mMyView.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_car_payment_header, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this,mMyView);
        // The year scroller stays hidden until setYearListToView receives at least one year.
        setHsYearView(GONE);
        this.addView(mMyView, params);
    }

    public void setHsYearView(int visibility) {
        if (mHsYears != null) {
            mHsYears.setVisibility(visibility);
        }
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        mOnUpdateListener = listener;
    }


    /**
     * Clears earlier buttons first, so a second call replaces the strip rather than appending to
     * it. An empty list adds no buttons and leaves the scroller's visibility as it was.
     */
    public void setYearListToView(final List<String> yearList) {
        int size = yearList.size();
        mYearBtnList.clear();
        mLlYearsContainer.removeAllViews();
        if (mContext != null) {
            if (size > 0) {
                setHsYearView(VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                TextView yearBtn = new TextView(mContext);
                mYearBtnList.add(yearBtn);
                // Each button is 63 by 44 dp, converted to pixels for this screen, with a 40 px
                // right margin and 16 sp text.
                int imgBtnWidth = Utils.dip2px(mContext, 63);
                int imgBtnHeight = Utils.dip2px(mContext, 44);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgBtnWidth, imgBtnHeight);
                params.rightMargin = 40;
                yearBtn.setLayoutParams(params);
                yearBtn.setGravity(Gravity.CENTER);
                yearBtn.setPadding(0,0,0,0);
                yearBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // A year of "0" is labelled as an unknown model year. The not-yet-on-sale value
                // "未上市" and any other name are shown as given.
                if (TextUtils.equals("0", yearList.get(i))) {
                    yearBtn.setText("未知年款");
                }else if(TextUtils.equals("未上市",yearList.get(i))){
                    yearBtn.setText("未上市");
                }
                else {
                    yearBtn.setText(yearList.get(i));
                }
                yearBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.skin_drawable_brand_btn));
                // The first button starts selected and its year is reported at once, so the list
                // shows the first year without a tap.
                if (i == 0) {
                    yearBtn.setSelected(true);
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdateList(yearList.get(i));
                    }
                    yearBtn.setTextColor(getResources().getColor(R.color.color_orange));
                } else {
                    yearBtn.setSelected(false);
                    yearBtn.setTextColor(getResources().getColor(R.color.color_font_666666));
                }

                // Captures the loop index for the click handler. The handler reports the raw year
                // string, such as "0", not the displayed label.
                final int num = i;
                yearBtn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        changeButtonBg(num);
                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onUpdateList(yearList.get(num));
                        }
                    }
                });

                mLlYearsContainer.addView(yearBtn);
            }
        }
    }
    public void updateCar(List<String> yearList) {
        setYearListToView(yearList);
    }

    public interface OnUpdateListener {
        void onUpdateList(String year);
    }

}
