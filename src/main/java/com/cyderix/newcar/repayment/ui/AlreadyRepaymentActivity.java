/*
 * Shows the paid instalments of one order in a list and opens the detail screen for a tapped row.
 * The order id comes in as an intent extra from openActivity, is kept across recreation by
 * onSaveInstanceState, and is read back in onCreateBundle. initView sets up the title bar and an
 * empty adapter. initData attaches an AlreadyRepaymentPresenter and requests the list, which comes
 * back through updateAlreadyRepaymentInfo; onErrorReload repeats the same request.
 */
package com.cyderix.newcar.repayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.repayment.contract.AlreadyRepaymentContract;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;
import com.cyderix.newcar.repayment.presenter.AlreadyRepaymentPresenter;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

public class AlreadyRepaymentActivity extends BaseAppCompatActivity implements AlreadyRepaymentContract.View, AlreadyRepaymentAdapter.OnItemClickListener {

    //region 声明变量
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.list_view)
    ListView mListView;

    private AlreadyRepaymentAdapter adapter;

    private AlreadyRepaymentPresenter presenter;

    /**
     * Order id used for every request and passed on to the detail screen; it is "0" when neither
     * the saved state nor the intent carries it.
     */
    private String yxOrderID;

    //endregion

    public static void openActivity(final Activity activity,String yxOrderID) {
        Intent intent = new Intent(activity, AlreadyRepaymentActivity.class);
        intent.putExtra("yxOrderID",yxOrderID);
        activity.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_repayment;
    }

    @Override
    protected void initData() {
        // The presenter must be attached before getInfo, which reads this view's context; the
        // request also needs yxOrderID to have been set by onCreateBundle already.
        presenter = new AlreadyRepaymentPresenter();
        presenter.attachView(this);
        presenter.getInfo(yxOrderID);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.already_repayment));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        adapter = new AlreadyRepaymentAdapter(this, null);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Saved state is read before the intent, so a recreated activity keeps the same order id.
        if (savedInstanceState != null) {
            yxOrderID = savedInstanceState.getString("yxOrderID", "0");
        } else {
            yxOrderID = getIntent().getExtras().getString("yxOrderID", "0");
        }
    }

    @Override
    protected void onErrorReload() {
        presenter.getInfo(yxOrderID);
    }

    @Override
    public void onItemClick(int position, AlreadyRepayment data) {
        // The row's period number, as text, becomes the detail screen's big argument, with small 0
        // and isInd false, the same values RepaymentActivity uses for a bill with no overdue days.
        // Example: period 3 opens the detail with "3", 0, false.
        RepaymentDetailActivity.openActivity(this,yxOrderID,String.valueOf(data.getRepaymentPeriods()),0,false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("yxOrderID", yxOrderID);
    }

    @Override
    public void updateAlreadyRepaymentInfo(List<AlreadyRepayment> data) {

        if(adapter ==null){
            adapter = new AlreadyRepaymentAdapter(this,null);
            adapter.setOnItemClickListener(this);
            mListView.setAdapter(adapter);
        }else {
            // The adapter only swaps its list reference, so notifyDataSetChanged is what makes the
            // ListView redraw the rows.
            adapter.update(data);
            adapter.notifyDataSetChanged();
        }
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
