/*
 * Shows the review history of one child order. The order id arrives through openActivity's intent
 * extra or through a saved state bundle. initData hands the id to a CheckRecordPresenter, which
 * calls back initCheckRecordList with the records, shown as a vertical list. onErrorReload repeats
 * the same request.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.loanmanage.contract.CheckRecordContract;
import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.loanmanage.presenter.CheckRecordPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

/**
 * 贷款管理详情中,查看审核记录页面
 */
public class CheckRecordActivity extends BaseAppCompatActivity implements CheckRecordContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    private CheckRecordPresenter presenter;
    private String childOrderId;


    /**
     * 启动当前Activity
     */
    public static void openActivity(Context context, String childOrderId) {

        // The extra key must match the one read back in onCreateBundle.
        Intent intent = new Intent(context, CheckRecordActivity.class);
        intent.putExtra("childOrderId", childOrderId);
        context.startActivity(intent);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_record;
    }

    @Override
    protected void initData() {
        // Relies on onCreateBundle having already set childOrderId. The presenter is attached
        // before the request so that its callback has a view to reach.
        presenter = new CheckRecordPresenter();
        presenter.attachView(this);
        presenter.getCheckRecord(childOrderId);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(this.getString(R.string.check_record));
        mTitleView.setLeftImgBackground(R.mipmap.back);
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // A restored bundle takes priority over the launching intent, so the id survives
        // recreation. Otherwise the intent must carry extras, or getExtras returns null and the
        // lookup fails.
        if (bundle != null) {
            childOrderId = bundle.getString("childOrderId");
        } else {
            childOrderId = getIntent().getExtras().getString("childOrderId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id under the same key that onCreateBundle reads back.
        outState.putString("childOrderId", childOrderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initCheckRecordList(List<CheckRecordBean> data) {
        // Each call builds a new layout manager and adapter, so a reload replaces the whole list
        // rather than updating it.
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        CheckRecordAdapter adapter = new CheckRecordAdapter(data);
        recycler_view.setAdapter(adapter);
        recycler_view.setHasFixedSize(true);
    }

    @Override
    protected void onErrorReload() {
        // Retries the load with the same order id after an error.
        presenter.getCheckRecord(childOrderId);
    }
}
