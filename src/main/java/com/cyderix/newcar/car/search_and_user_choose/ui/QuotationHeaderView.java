/*
 * Compound header that stacks a hot-brand grid and a filter panel from one inflated layout.
 * Construction binds both child views and hides the filter panel, so only the hot-brand section
 * shows. Brand data reaches the grid through updateHotBrandInfo, which passes the list straight to
 * QuotationHotBrandView.update.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;

import java.util.List;

public class QuotationHeaderView extends LinearLayout {
    private Context mContext;
    private View mMyView;
    @Bind(R.id.hot_brand)
    QuotationHotBrandView hotBrandView;
    @Bind(R.id.filter)
    QuotationFilterView   filterView;

    public QuotationHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public QuotationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_quotation_header, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come before addView and before the visibility change, because filterView and
        // hotBrandView stay null until ButterKnife sets them.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, lp);
        filterView.setVisibility(GONE);
    }

    public void updateHotBrandInfo(List<ChooseCar.HotCarBrand> list) {
        hotBrandView.update(list);
    }

    public void updateFilterInfo(QuotationCarBrand.Filter filter) {
    }
}
