/*
 * Shows the repayment overview of one order: a header view above a pull-to-refresh list of unpaid
 * bills. Pulling down, or the refresh started in initData, calls RepaymentPresenter.getInfo. The
 * result comes back through updateHotBrandInfo, which refreshes the header and list; a failure
 * ends the refresh through getDataCompleted. Tapping a bill, or calling the open methods, starts
 * RepaymentDetailActivity or AlreadyRepaymentActivity with the order id taken from the launching
 * intent or the saved state.
 */
package com.cyderix.newcar.repayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.repayment.contract.RepaymentContract;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.repayment.presenter.RepaymentPresenter;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

public class RepaymentActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, RepaymentContract.View, RepaymentAdapter.OnItemClickListener {

    //region 声明变量
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.list_view)
    EndLoadListView endLoadListView;

    private ListView mListView;
    private RepaymentHeaderView headerView;
    private RepaymentAdapter adapter;

    private RepaymentPresenter presenter;

    private String yxOrderID;
    private int curPeriod = 0;

    //endregion

    public static void openActivity(final Activity activity,String yxOrderID) {
        Intent intent = new Intent(activity, RepaymentActivity.class);
        intent.putExtra("yxOrderID",yxOrderID);
        activity.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getDataCompleted() {
        // The field may already be null after the view binder's unbind, so a late error callback
        // must not use it.
        if(endLoadListView !=null){
            endLoadListView.onRefreshComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    protected void initData() {
        presenter = new RepaymentPresenter();
        presenter.attachView(this);
        // No fetch is made here directly: the only getInfo call is in onPullDownToRefresh, so the
        // first load depends on this refresh reaching that listener.
        endLoadListView.setRefreshing();
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.repayment));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back_white);
        mTitleView.setBackgroundColor(getResources().getColor(R.color.color_new_car));
        mTitleView.setCenterTitleTextColor(getResources().getColor(R.color.color_white));
        mTitleView.setLineVisibility(View.GONE);

        // Only pulling from the top is enabled, which is why onPullUpToRefresh does nothing.
        endLoadListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        endLoadListView.setEndLoadEnable(false);
        endLoadListView.setOnRefreshListener(this);
        mListView = endLoadListView.getRefreshableView();
        headerView = new RepaymentHeaderView(this);
        // The header is added before setAdapter, because on older Android versions ListView
        // rejects headers added once an adapter is set.
        mListView.addHeaderView(headerView);

        adapter = new RepaymentAdapter(this,null,"");
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            yxOrderID = savedInstanceState.getString("yxOrderID", "0");
        } else {
            yxOrderID = getIntent().getExtras().getString("yxOrderID", "0");
        }
    }

    @Override
    public void onItemClick(int position, Repayment.ViewNoRepaymentBillListBean data) {

        // Rows with period 99 open nothing. Otherwise small is 0 when the bill has no overdue days
        // and 1 when it has some; for example, period 4 with 2 overdue days calls openDetails("4",
        // 1, false).
        if (data.getRepaymentPeriods() != 99) {
            if (data.getOverdueDays() == 0) {
                //正常还款
                openDetails(String.valueOf(data.getRepaymentPeriods()), 0, false);

            } else {
                //逾期还款
                openDetails(String.valueOf(data.getRepaymentPeriods()), 1, false);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        presenter.getInfo(yxOrderID);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("yxOrderID", yxOrderID);
    }

    @Override
    public void updateHotBrandInfo(Repayment data) {

        // The adapter gets both the bills and the loan period, and notifyDataSetChanged then
        // redraws the rows below the refreshed header.
        curPeriod = data.getCurPeriod();
        endLoadListView.setRefreshTime(System.currentTimeMillis());
        endLoadListView.onRefreshComplete();
        headerView.update(data);
        adapter.update(data.getViewNoRepaymentBillList(),data.getLoanPeriod());
        adapter.notifyDataSetChanged();
    }

    public void openAlready(){
        //已还期数
        AlreadyRepaymentActivity.openActivity(this, yxOrderID);
    }

    public void openRepayment(){
    }

    public void openDetails(String big,int small,boolean isInd){
        //往期(当期)应还
        RepaymentDetailActivity.openActivity(this,yxOrderID,big,small,isInd);
    }

    /**
     * Uses small 2 with an empty big, apart from the 0 and 1 that onItemClick chooses for a single
     * bill.
     */
    public void openAdvanceDetails(){
        //提前还款试算
        RepaymentDetailActivity.openActivity(this,yxOrderID,"",2,false);
    }

    /**
     * 回退键点击监听
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

}
