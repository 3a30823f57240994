/*
 * Hosts a list of car rows under a title on the home page, and keeps it hidden until update
 * receives a non-empty list. update shows the section, sets the title from a string resource, and
 * creates or refreshes a HomeLikeAdapter on a MyListView. Row taps reach OnOrderItemClickListener.
 * For a MainActivity context, it reports an event and opens ProListActivity with the car series id
 * and a fixed product source id.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.MyListView;

import java.util.List;

/**
 * @描述： 新车-首页-猜你喜欢
 */
public class HomeLikeView extends LinearLayout {

    private Context mContext;
    private View mMyView;

    @Bind(R.id.recycler_view)
    MyListView recyclerView;
    @Bind(R.id.home_like_title)
    NewCarCommTitleView titleView;
    private HomeLikeAdapter adapter;
    private LinearLayoutManager mLayoutManager;


    public HomeLikeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, then added with match-width, wrap-height params after its
        // fields are bound.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_like, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        mLayoutManager = new LinearLayoutManager(mContext);
        // Hidden from the start, so the section takes no space until update brings rows.
        mMyView.setVisibility(View.GONE);
        addView(mMyView, params);

    }


    /**
     * list must not be null, because its size is read without a check. An empty list hides the
     * section again and leaves the adapter as it was.
     */
    public void update(List<HomeLike.ResultData> list) {

        if (list.size() == 0) {
            mMyView.setVisibility(View.GONE);
        } else {
            mMyView.setVisibility(View.VISIBLE);
            titleView.update(YXCarLoanApp.getAppContext().getString(R.string.home_like), "", false);

            // The first non-empty update creates the adapter and its listener. Later updates reuse
            // the adapter and tell the list to redraw.
            if (adapter == null) {
                adapter = new HomeLikeAdapter(list);
                adapter.setOnItemClickListener(new OnOrderItemClickListener());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.update(list);
                adapter.notifyDataSetChanged();
            }
        }

    }


    private class OnOrderItemClickListener implements HomeLikeAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, int carSeriesId, int productId) {
            if (mContext == null) {
                return;
            }

            // Any other context ignores the tap, and no event is reported in that case.
            if (mContext instanceof MainActivity) {
                final MainActivity parentActivity = (MainActivity) mContext;
                final String productSourceId = "2508";
                YXMobclickUtil.MobclickEvent(mContext, "home_guess");
                ProListActivity.openSerialIdAndSourceIdActivity(parentActivity, carSeriesId, productSourceId);
            }

        }
    }
}
