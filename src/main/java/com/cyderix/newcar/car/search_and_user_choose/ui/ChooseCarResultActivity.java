/*
 * Shows the cars matching a module and term chosen on an earlier screen, as a paged list under a
 * row of category tabs. The two ids arrive in the launch intent, or in the saved state after
 * recreation, and seed the presenter's query in initData before the first page is fetched. The
 * presenter calls back into updateBudgetBaseInfo to build the tabs and into
 * updateChooseCarResultInfo after each load. The list data lives in the ChooseCarResultModel
 * singleton, which the adapter, the tabs and these callbacks all read. Pull-down resets to page 1,
 * pull-up asks for the next page, and a tab selection swaps the query's ids on the presenter and
 * puts the list into its refreshing state.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.car.search_and_user_choose.contract.ChooseCarResultContact;
import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.car.search_and_user_choose.model.ChooseCarResultModel;
import com.cyderix.newcar.car.search_and_user_choose.presenter.ChooseCarResultPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

/**
 * 用户选择车型结果页面
 */
public class ChooseCarResultActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, ChooseCarResultContact.View {

    @Bind(R.id.choose_result_list_view)
    EndLoadListView mListView;
    @Bind(R.id.choose_car_result_tabs)
    TabLayout mTablayout;
    @Bind(R.id.title_view)
    TitleView mTitleView;

    /**
     * One-based page number of the last page requested; pull-up pre-increments it, and pull-down
     * resets it to 1.
     */
    private int index = 1;
    private final int pageSize = 30;
    /**
     * Size reported by the last load. A full page, 30 or more, means more may follow; anything
     * smaller ends paging.
     */
    private int updateSize;
    /**
     * Ids the screen was opened with. They are never changed by tab selection, so these are what
     * gets saved and restored.
     */
    private int moduleId0;
    private int termId0;
    private ChooseCarResultPresenter presenter;
    private OnTabSelectedListener onTabSelectedListener;
    private ChooseCarResultAdapter mAdapter;

    public static void openActivity(Activity activity, int moduleId, int termId) {
        Intent intent = new Intent(activity, ChooseCarResultActivity.class);
        intent.putExtra("ModuleId", moduleId);
        intent.putExtra("TermId", termId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car_result;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // The saved state uses the keys ModuleId0 and TermId0, matching onSaveInstanceState, while
        // a fresh launch reads the ModuleId and TermId extras written by openActivity.
        if (savedInstanceState != null) {
            moduleId0 = savedInstanceState.getInt("ModuleId0");
            termId0 = savedInstanceState.getInt("TermId0");
        } else {
            Bundle extras = getIntent().getExtras();
            moduleId0 = extras.getInt("ModuleId", 0);
            termId0 = extras.getInt("TermId", 0);
        }

    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_car_result));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        onTabSelectedListener = new OnTabSelectedListener();
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is set before any tab exists. TabLayout selects the first tab added to an
        // empty strip, so building the tabs later fires onTabSelected for tab 0.
        mTablayout.setOnTabSelectedListener(onTabSelectedListener);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        // The adapter is handed the model's list from the start, so later loads only need to swap
        // or notify.
        mAdapter = new ChooseCarResultAdapter(this, ChooseCarResultModel.getInstance().getChooseCarResultList());
        mAdapter.setOnItemClickListener(new OnItemClickListener());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        presenter = new ChooseCarResultPresenter();
        // The query ids must be set on the presenter before getInfo issues the first page request.
        presenter.addBaseMap(moduleId0, termId0);
        presenter.attachView(this);
        presenter.getInfo(index, pageSize);
    }

    /**
     * The adapter is created in initView, so normally the else branch runs, replacing the list
     * reference and redrawing. The footer state is then recomputed from updateSize.
     */
    private void instance(List<ChooseCarResult.SelectTitleCar> chooseCarResultList) {
        if (mAdapter == null) {
            mAdapter = new ChooseCarResultAdapter(this, chooseCarResultList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.update(chooseCarResultList);
            mAdapter.notifyDataSetChanged();
        }
        isFooterVisible();
    }

    /**
     * 判断上拉更新的Footer是否可见
     */
    private void isFooterVisible() {
        // For example, a last load of 12 items is under the page size of 30, so the load-more
        // footer is turned off; a load of 30 keeps it on.
        if (this.pageSize > updateSize)
            mListView.setEndLoadEnable(false);
        else mListView.setEndLoadEnable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
        presenter.chooseCarResultClear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page numbering restarts so that the following pull-up asks for page 2.
        index = 1;
        presenter.getChooseCarResultListInfo(index, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With a short last page there is nothing more to fetch, so the pull gesture is just
        // closed; otherwise the index is advanced before the call, so the request is for the next
        // page.
        if (this.pageSize > updateSize) mListView.onRefreshComplete();
        else presenter.getChooseCarResultListInfo(++index, pageSize);
    }

    @Override
    protected void onErrorReload() {
        // The retry repeats the initial fetch for the current page index rather than the
        // pull-to-refresh request.
        presenter.getInfo(index, pageSize);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 返回按钮的点击事件
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * TabLayout的点击事件
     */
    public class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position indexes the model's term list directly. This relies on the tabs
            // having been added in the same order as that list, which updateBudgetBaseInfo does.
            int moduleId = ChooseCarResultModel.getInstance().getChooseCarResult().getSort().getModuleId();
            int termId = ChooseCarResultModel.getInstance().getChooseCarResult().getSort().getTermList().get(tab.getPosition()).getTermId();
            addMap(moduleId, termId);//重置头部分类标题映射的地址
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public void addMap(int moduleId, int termId) {
        presenter.addMap(moduleId, termId);
        // The presenter's query is changed first, so that the refresh which follows uses the new
        // ids.
        mListView.setRefreshing();
    }

    @Override
    public void updateChooseCarResultInfo(List<ChooseCarResult.SelectTitleCar> chooseCarResultList, int updateSize) {
        mListView.setRefreshTime(System.currentTimeMillis());
        mListView.onRefreshComplete();
        // The size is stored before instance runs, because isFooterVisible reads it to decide the
        // footer state.
        this.updateSize = updateSize;
        instance(ChooseCarResultModel.getInstance().getChooseCarResultList());
    }

    @Override
    public void getChooseCarResultCompleted() {
        mListView.onRefreshComplete();
    }

    /**
     * 初始化TabTayout标题
     */
    @Override
    public void updateBudgetBaseInfo(List<ChooseCarResult.Sort.ChooseTitle> sortTermList) {
        // The tabs come from the model's stored term list, one per term in list order, and the
        // sortTermList argument is not read.
        for (ChooseCarResult.Sort.ChooseTitle chooseTitle : ChooseCarResultModel.getInstance().getChooseCarResult().getSort().getTermList()) {
            mTablayout.addTab(mTablayout.newTab().setText(chooseTitle.getTermName()));//添加基础的Tab标题
        }
        instance(ChooseCarResultModel.getInstance().getChooseCarResultList());
    }

    /**
     * 列表的点击事件
     */
    private class OnItemClickListener implements ChooseCarResultAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, int ProId) {
            // The second value is the clicked car's id, as passed by the adapter, and it becomes
            // the product-list screen's argument.
            ProListActivity.openActivity(ChooseCarResultActivity.this, ProId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the launch ids are saved. After recreation the screen restarts from the original
        // module and term, not from the tab last chosen.
        outState.putInt("ModuleId0", moduleId0);
        outState.putInt("TermId0", termId0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
