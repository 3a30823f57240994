/*
 * Header shown above the city list, holding a location view and the history and hot grids from its
 * own inflated layout. Each update method takes its section title from the app's string resources
 * and passes the list or city on to the matching child view.
 */
package com.cyderix.newcar.city.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.data.CityList;

import java.util.List;

public class CityHeaderView extends LinearLayout {

    @Bind(R.id.location)
    CityLocationView location;
    @Bind(R.id.history)
    CityCommView history;
    @Bind(R.id.hot)
    CityCommView hot;

    private View mMyView;
    private Context mContext;


    public CityHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * The layout is bound before it is added, so the three child fields are set before the
     * activity calls any update method.
     */
    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_header, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }

    public void updateHistoryView(List<CityList.City> list, CityList.City city) {
        history.update(YXCarLoanApp.getAppContext().getString(R.string.city_history), list);
    }

    public void updateHotView(List<CityList.City> list, CityList.City city) {
        hot.update(YXCarLoanApp.getAppContext().getString(R.string.city_hot), list);
    }

    /**
     * A null location, which the activity passes after a failed or empty fix, is handed to
     * CityLocationView unchanged.
     */
    public void updateLocationView(CityList.City location, CityList.City selectCity) {
        this.location.update(YXCarLoanApp.getAppContext().getString(R.string.city_location),
                location);
    }
}
