/*
 * A titled three-column grid of cities, used for the history and hot sections of the city header.
 * Its layout is inflated, bound with ButterKnife and added as its only child. Picking a city in
 * the grid is passed to CityActivity.SelectCity when the view lives inside that activity.
 */
package com.cyderix.newcar.city.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.city.data.CityList;

import java.util.List;

public class CityCommView extends LinearLayout {

    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private CityCommAdapter adapter;

    private Context mContext;
    private View mMyView;

    private GridLayoutManager mLayoutManager;

    public CityCommView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CityCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    /**
     * Binding comes before the layout manager is set, because recyclerView is null until
     * ButterKnife.bind has run. Vertical scrolling is turned off so the grid does not scroll by
     * itself inside the outer city list.
     */
    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_comm, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        mLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        addView(mMyView, params);
    }

    /**
     * The first call creates the adapter and its click listener; later calls swap in the new list
     * and redraw, so repeated updates reuse one adapter.
     */
    public void update(String title, List<CityList.City> list) {
        titleView.setText(title);
        if (adapter == null) {
            adapter = new CityCommAdapter(list);
            adapter.setOnItemClickListener(new OnCityItemClickListener());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.update(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The context check lets this view be placed outside CityActivity without a cast failure;
     * there, clicks have no effect.
     */
    private class OnCityItemClickListener implements CityCommAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position, CityList.City city) {
            if (mContext != null && mContext instanceof CityActivity) {
                ((CityActivity) mContext).SelectCity(city);
            }
        }
    }

}
