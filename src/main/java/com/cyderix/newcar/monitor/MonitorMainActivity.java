/*
 * Shows the stored HTTP request records split across five pages of a ViewPager, with a PageTab
 * strip for switching between them. initView creates one list holder per page, gives the pager an
 * adapter that serves each holder's root view, and then attaches the tab strip. initData then
 * loads every holder from HttpInformationDBUtils: all records, two response-code bands and two
 * time bands. The holder fields, the mLayouts list and the mTabs titles share one page order. As
 * in the detail screen, the floating dragger is hidden while this screen is in front and shown
 * when it pauses.
 */
package com.cyderix.newcar.monitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.view.PageTab;
import com.cyderix.sqllite.dbManager.HttpInformationDBUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorMainActivity extends BaseAppCompatActivity {

    /**
     * 打开相应Activity
     */
    public static void openActivity(Activity act) {
        Intent intent = new Intent(act, MonitorMainActivity.class);
        act.startActivity(intent);
    }

    private List<BaseViewHolder> mLayouts = new ArrayList<>();
    /**
     * Titles are looked up by the same position as mLayouts, so both need five entries in the same
     * order; adding a page means adding to each.
     */
    private String[] mTabs = {"全部", "400状态", "500状态", "300~500ms", "500ms"};

    private HttpAllListHolder mAllListHolder;
    private Http400ListHolder mHttp400ListHolder;
    private Http500ListHolder mHttp500ListHolder;
    private HttpLowTimeConsumingHolder mLowTimeConsumingHolder;
    private HttpHighTimeConsumingHolder mHighTimeConsumingHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_main;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        // Holders must exist before the adapter reads mLayouts and before initData calls setData
        // on them. The tab strip is attached last so that the pager it is given already has its
        // adapter.
        initContent();
        initViewPager();
        initTab();

    }


    @Override
    protected void initData() {

        HttpInformationDBUtils dbUtils = HttpInformationDBUtils.getInstance(this);

        // Each page gets its own query, in the same order as mTabs: codes bounded by 400 and 499,
        // then by 500 and 599, times bounded by 300 and 500, and a single 500 threshold for the
        // last page.
        mAllListHolder.setData(dbUtils.queryAll());
        mHttp400ListHolder.setData(dbUtils.queryByresponseCode(400, 499));
        mHttp500ListHolder.setData(dbUtils.queryByresponseCode(500, 599));
        mLowTimeConsumingHolder.setData(dbUtils.queryByTimeConsuming(300.0, 500.0));
        mHighTimeConsumingHolder.setData(dbUtils.queryByTimeConsuming(500.0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Bind(R.id.page_tab_layout)
    PageTab mPageTabLayout;
    @Bind(R.id.page_content_layout)
    ViewPager mPageContentLayout;

    private void initContent() {
        mAllListHolder = new HttpAllListHolder(this);
        mHttp400ListHolder = new Http400ListHolder(this);
        mHttp500ListHolder = new Http500ListHolder(this);
        mLowTimeConsumingHolder = new HttpLowTimeConsumingHolder(this);
        mHighTimeConsumingHolder = new HttpHighTimeConsumingHolder(this);

        mLayouts.add(mAllListHolder);
        mLayouts.add(mHttp400ListHolder);
        mLayouts.add(mHttp500ListHolder);
        mLayouts.add(mLowTimeConsumingHolder);
        mLayouts.add(mHighTimeConsumingHolder);
    }


    private void initTab() {

        mPageTabLayout.setViewPager(mPageContentLayout);
    }

    private void initViewPager() {

        mPageContentLayout.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mLayouts.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's view itself as its key, so comparing by
                // identity is enough.
                return (view == object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabs[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                // Removing the view leaves its holder in mLayouts, so when the page comes back,
                // instantiateItem re-adds the same root view instead of building a new one.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // position indexes mLayouts directly. Holders are built once in initContent and
                // reused every time their page is instantiated.
                BaseViewHolder holder = mLayouts.get(position);
                View view = holder.getRootView();
                container.addView(view);
                return view;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The floating dragger reappears when this list is left and is hidden again in onResume.
        FloatDraggerManager.getInstance().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatDraggerManager.getInstance().hide();
    }
}
