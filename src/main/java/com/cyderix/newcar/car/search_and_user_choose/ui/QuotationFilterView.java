/*
 * Compound view that shows the terms of one Filter as a four-column grid and turns a tapped term
 * into a startChooseCarResultActivity call on the hosting QuotationCarBrandActivity. Construction
 * inflates the layout, binds the RecyclerView and sets its grid manager. The adapter is created on
 * the first update(Filter) call; later calls swap its data and refresh it. Taps travel from the
 * adapter back to this view through its OnItemClickListener.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;

public class QuotationFilterView extends LinearLayout implements QuotationFilterViewAdapter.OnItemClickListener {
    private Context mContext;
    private View mMyView;
    private QuotationFilterViewAdapter mAdapter;
    @Bind(R.id.recycler_view)
    RecyclerView                   mGridView;
    GridLayoutManager mLayoutManager;

    public QuotationFilterView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public QuotationFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_quotation_filter, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before the layout manager is set, since mGridView stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, mMyView);

        // Four columns per row
        mLayoutManager = new GridLayoutManager(mContext, 4);
        mGridView.setLayoutManager(mLayoutManager);

        // Declares that adapter changes do not alter the RecyclerView's own size.
        mGridView.setHasFixedSize(true);

        addView(mMyView, lp);

    }

    @Override
    public void onItemClick(int position, int moduleId, QuotationCarBrand.TermList termList) {
        // Ignores the tap unless the view was built with a QuotationCarBrandActivity as its
        // context; the filter's module id and the term's id are passed on.
        if (mContext != null && mContext instanceof QuotationCarBrandActivity){
            ((QuotationCarBrandActivity)mContext).startChooseCarResultActivity(moduleId,termList.getTermId());
        }
    }

    /**
     * Redraws the current terms without new data; before the first update(Filter) there is no
     * adapter and nothing happens.
     */
    public void update() {
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    public void update(QuotationCarBrand.Filter filter) {
        if (mContext != null) {
            // The first call creates the adapter and registers this view as its listener; later
            // calls reuse it, and since its update does not notify, the refresh is triggered here.
            if (mAdapter == null) {
                mAdapter = new QuotationFilterViewAdapter(mContext, filter);
                mGridView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
            } else {
                mAdapter.update(filter);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

}
