/*
 * Lists the current user's browsed cars from the local database, or an empty-state panel with an
 * underlined link when there are none. initData builds and attaches a presenter, asks it for the
 * history of the stored user id and hands a non-empty list to a BrowsingHistoryAdapter, whose row
 * taps open the product list for that car. Callers start it through open, which expects a result
 * so the link can report RESULT_OK back.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import java.util.List;

public class BrowsingHistoryActivity extends BaseAppCompatActivity implements BrowsingHistroyContract.View {

    /**
     * The caller's onActivityResult sees this code with RESULT_OK when the buy link was tapped.
     */
    public static final int NEW_CAR_REQUEST_CODE = 10000;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    private BrowsingHistoryPresenter presenter;

    private List<BrowsingHistoryDB> mBrowsingHistoryDBList;
    private BrowsingHistoryAdapter mBrowsingHistoryAdapter;

    /**
     * Returns the activity itself as the context the contract's View exposes.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected void initData() {
        presenter = new BrowsingHistoryPresenter();
        presenter.attachView(this);

        mBrowsingHistoryDBList = presenter.queryBrowsingHistory(UserModel.getInstance().readUserId());

        // A null or empty result skips adapter setup entirely, so the list is left without a
        // layout manager or adapter.
        if (mBrowsingHistoryDBList != null && mBrowsingHistoryDBList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mBrowsingHistoryAdapter = new BrowsingHistoryAdapter(mBrowsingHistoryDBList);
            recyclerView.setAdapter(mBrowsingHistoryAdapter);
            mBrowsingHistoryAdapter.setOnItemClickListener(new BrowsingHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int carId) {
                    ProListActivity.openSourceIdActivity(BrowsingHistoryActivity.this, carId, "2512");
                }
            });
        } else {
            rl_empty_view.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
            // has to be turned back on afterwards.
            tv_buy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_buy.getPaint().setAntiAlias(true);
        }
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.browing_history));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing check keeps a second tap during closing from setting the result
                // and finishing again.
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    /**
     * Back closes without setting a result, so the caller receives RESULT_CANCELED.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BrowsingHistoryActivity.class);
        activity.startActivityForResult(intent, NEW_CAR_REQUEST_CODE);
    }

}
