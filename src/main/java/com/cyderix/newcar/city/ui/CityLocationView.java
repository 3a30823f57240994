/*
 * Shows the located city as a tappable row, or an error text when no city is known, and passes
 * taps to the hosting CityActivity. Both constructors inflate the layout and bind its views, so
 * update only works after construction. update stores the city and switches which of the row and
 * the error text is visible. Tapping the row gives the stored city to the activity, and tapping
 * the error text asks it to locate again.
 */
package com.cyderix.newcar.city.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.utils.Utils;

/**
 * 定位View
 */
public class CityLocationView extends LinearLayout {

    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.text)
    TextView     textView;
    @Bind(R.id.title)
    TextView     titleView;
    @Bind(R.id.err_text)
    TextView     errTextView;
    private Context mContext;
    private View    mMyView;

    /**
     * The last city passed to update. It is null until update runs, and again whenever update gets
     * null.
     */
    CityList.City city;

    public CityLocationView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CityLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {

        // Inflated without a parent, so the params built below decide its size when it is added to
        // this view.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_loaction, null);
        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding against mMyView finds the child views before it is attached. The titleView call
        // on the next line depends on this.
        ButterKnife.bind(this, mMyView);
        titleView.setText(YXCarLoanApp.getAppContext().getString(R.string.city_location));
        addView(mMyView, params);

    }

    @OnClick(R.id.err_text)
    void OnLoationCick() {
        // Taps only do something when the view was created with a CityActivity as its context.
        // With any other context the tap is ignored.
        if (mContext != null && mContext instanceof CityActivity) {
            ((CityActivity) mContext).startLoc();
        }
    }

    @OnClick(R.id.layout)
    void OnSelcetCityCick() {
        if (mContext != null && mContext instanceof CityActivity) {
            CityActivity activity = (CityActivity) mContext;
            // With no located city an empty City is passed, so SelectCity is never given null.
            if (city == null) {
                city = new CityList.City();
            }
            activity.SelectCity(city);
        }
    }

    public void update(String text, @Nullable CityList.City city) {
        this.city = city;
        titleView.setText(text);
        // A city whose name Utils.isStringNull flags is treated like no city: the row is hidden
        // and the error text shown.
        if (city == null || Utils.isStringNull(city.getCityName())) {
            layout.setVisibility(GONE);

            errTextView.setVisibility(VISIBLE);
        } else {
            layout.setVisibility(VISIBLE);
            errTextView.setVisibility(GONE);
            textView.setText(city.getCityName());
        }
    }
}
