/*
 * Builds the home page section for picking cars by condition: a title above a grid of term cells,
 * inflated once in either constructor. update() sets the title and creates or refreshes a
 * HomeConditionViewAdapter, and it registers this view as the click listener, so a tapped cell
 * calls back into onItemClick. When the view was created with a MainActivity context, that
 * callback hands the module id and the term id to the activity. It then reports an event name
 * chosen by the module id.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.MyGridView;

/**
 * @描述： 新车-首页-条件选车
 */
public class HomeConditionView extends LinearLayout implements HomeConditionViewAdapter.OnItemClickListener {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.grid_view)
    MyGridView mGridView;
    private HomeConditionViewAdapter mAdapter;

    /**
     * Sets the grid's column count here and caps the adapter's cell count in
     * HomeConditionViewAdapter.getCount, so the grid shows at most one full row.
     */
    public static final int SPAN_COUNT = 4;

    private Context mContext;
    private View mMyView;


    public HomeConditionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        // Inflated without a parent, so the layout's own root params are dropped, and the
        // match-width, wrap-height params below apply when it is added to this LinearLayout.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_condition, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to run before setNumColumns, because mGridView stays null until the layout's
        // views are bound.
        ButterKnife.bind(this, mMyView);
        mGridView.setNumColumns(SPAN_COUNT);
        addView(mMyView, params);
    }


    @Override
    public void onItemClick(int position, int moduleId, HomeCondition.ConditionInfoBean.TermListBean info) {

        if (mContext == null) {
            return;
        }
        // Only a MainActivity context leads to navigation, and a null term skips it too. Every
        // context still reaches the event reporting below.
        if (mContext instanceof MainActivity) {
            final MainActivity parentActivity = (MainActivity) mContext;
            final String productSourceId = "2504";
            if (info != null) {
                parentActivity.openBudgetFilterCarSourceId(String.valueOf(moduleId), info.getTermId(), productSourceId);
            }
        }

        // Each of module ids 6, 3, 4 and 2 reports its own event name. Any other id reports
        // nothing.
        switch (moduleId) {
            case 6:
                YXMobclickUtil.MobclickEvent(mContext, "home_carfilter_classification");
                break;
            case 3:
                YXMobclickUtil.MobclickEvent(mContext, "home_carfilter_downpayment");
                break;
            case 4:
                YXMobclickUtil.MobclickEvent(mContext, "home_carfilter_monthly");
                break;
            case 2:
                YXMobclickUtil.MobclickEvent(mContext, "home_carfilter_price");
                break;
        }
    }

    /**
     * info must not be null, because its module name is read without a check. An empty module name
     * leaves the previous title in place. The first call creates the adapter, and later calls
     * reuse it and tell the grid to redraw.
     */
    public void update(HomeCondition.ConditionInfoBean info) {

        if (mContext == null) {
            return;
        }

        if (!TextUtils.isEmpty(info.getModuleName())) {
            title.setText(info.getModuleName());
        }

        if (mAdapter == null) {
            mAdapter = new HomeConditionViewAdapter(mContext, info);
            mGridView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);

        } else {
            mAdapter.update(info);
            mAdapter.notifyDataSetChanged();
        }

    }


}
