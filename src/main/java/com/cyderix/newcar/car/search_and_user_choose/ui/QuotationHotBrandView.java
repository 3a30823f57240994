/*
 * Compound view that hosts the hot-brand GridView and, when a brand is tapped, calls
 * startChooseCarTypeActivity on the hosting QuotationCarBrandActivity. The layout is inflated and
 * bound once at construction. The adapter is created on the first update call, with this view as
 * its listener, and reused afterwards with a data swap and a refresh.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;

import java.util.List;

public class QuotationHotBrandView extends LinearLayout implements QuotationHotBrandAdapter.OnItemClickListener {

    private Context mContext;
    private View mMyView;
    private QuotationHotBrandAdapter mAdapter;
    @Bind(R.id.grid_view)
            GridView mGridView;

    public QuotationHotBrandView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public QuotationHotBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_quotation_hot_brand, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        addView(mMyView, lp);
    }

    @Override
    public void onItemClick(int position, ChooseCar.HotCarBrand hotCarBrand) {
        // Only a QuotationCarBrandActivity context can handle the tap, so with any other context
        // the click is ignored; the brand's id and name are passed on.
        if (mContext != null && mContext instanceof QuotationCarBrandActivity){
            ((QuotationCarBrandActivity)mContext).startChooseCarTypeActivity(hotCarBrand.getHotBrandId(),hotCarBrand.getHotBrandName());
        }
    }

    public void update(List<ChooseCar.HotCarBrand> list) {
        if (mContext != null) {
            // The first call creates the adapter with this view as its listener; later calls keep
            // it and swap the list, then refresh here because the adapter's update does not
            // notify.
            if (mAdapter == null) {
                mAdapter = new QuotationHotBrandAdapter(mContext, list);
                mAdapter.setOnItemClickListener(this);
                mGridView.setAdapter(mAdapter);
            } else {
                mAdapter.update(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
