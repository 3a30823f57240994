/*
 * Home-page grid of popular car brands in five columns, with a more link. update builds the
 * HomeCarTagViewAdapter on its first call and registers this view as the adapter's item listener.
 * Later calls pass the new list to the same adapter and refresh it. A tapped brand opens
 * ChooseCarTypeActivity for that brand, and the more link opens the loan offer page through
 * MainActivity.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.MyGridView;

import java.util.List;

public class HomeCarTagView extends LinearLayout implements HomeCarTagViewAdapter.OnItemClickListener {

    /**
     * Number of grid columns, applied to the grid in initView.
     */
    public static final int SPAN_COUNT = 5;

    @Bind(R.id.grid_view)
    MyGridView mGridView;
    private View mMyView;
    private Context mContext;
    private HomeCarTagViewAdapter mAdapter;

    GridLayoutManager mLayoutManager;

    public HomeCarTagView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomeCarTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_car, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        //设置网格View数目
        mGridView.setNumColumns(SPAN_COUNT);
        addView(mMyView, params);
    }

    @OnClick(R.id.more)
    void OnCick() {
        if (mContext != null) {
            YXMobclickUtil.MobclickEvent(mContext,"home_hotbrand_more");
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).openOfferLoan();
            }
        }
    }


    /**
     * Takes the brand id and name from the bean and converts the id to a string for the activity.
     */
    @Override
    public void onItemClick(int position, int masterBrandId, HomeCondition.SaleBreadBean termListBean) {
        if (mContext != null) {
            YXMobclickUtil.MobclickEvent(mContext,"home_hotbrand");
            ChooseCarTypeActivity.jumpSourceId(mContext, String.valueOf(termListBean.getMasterBrandId()), termListBean.getMasterBrandName(), false, 0, "2502");
        }
    }

    public void update(List<HomeCondition.SaleBreadBean> lists) {
        if ( mContext == null )return;
        // The listener is registered only on the first call, and later updates keep it. It must be
        // in place before any tap, because the adapter's click handler calls it directly.
        if ( mAdapter == null ) {
            mAdapter = new HomeCarTagViewAdapter(mContext, lists);
            mGridView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }else {
            // The adapter's update trims the new list to ten items before this refresh. A null
            // list keeps the previous one.
            mAdapter.update(lists);
            mAdapter.notifyDataSetChanged();
        }

    }
}
