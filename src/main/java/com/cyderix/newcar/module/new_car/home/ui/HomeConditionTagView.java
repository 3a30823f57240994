/*
 * Home-page block listing budget filter conditions, one HomeConditionView per entry, plus a more
 * link that opens the budget filter page through MainActivity. The inflated content starts hidden
 * and is shown by the first update. Each update clears the container and rebuilds all rows from
 * the new list, so rows never accumulate.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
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
import com.cyderix.newcar.utils.YXMobclickUtil;

import java.util.List;

public class HomeConditionTagView extends LinearLayout {

    @Bind(R.id.condition)
    LinearLayout conditionLayout;

    private View mMyView;
    private Context mContext;

    public HomeConditionTagView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomeConditionTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_condition_tag, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        // Stays hidden until update supplies data.
        mMyView.setVisibility(GONE);
        addView(mMyView, params);
    }

    /**
     * 跳转预算筛选条件页面
     */
    @OnClick(R.id.more)
    void OnMoreCick() {
        // The event is logged before the context check, so it is sent even when no page opens.
        YXMobclickUtil.MobclickEvent(mContext,"home_carfilter_more");
        if (mContext != null && mContext instanceof MainActivity) {
            ((MainActivity) mContext).openBudgetFilterCondition();
        }
    }

    public void update(List<HomeCondition.ConditionInfoBean> list) {
        if (mContext == null) return;
        mMyView.setVisibility(VISIBLE);
        // Clearing first makes repeated updates replace rows rather than append them. For example,
        // updating with 3 entries after 5 leaves exactly 3 rows.
        conditionLayout.removeAllViews();
        // One params object is shared by every row added below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (HomeCondition.ConditionInfoBean homeCondition : list) {
            HomeConditionView normalView = new HomeConditionView(mContext);
            normalView.update(homeCondition);
            conditionLayout.addView(normalView, layoutParams);
        }
    }
}
