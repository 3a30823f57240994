/*
 * Lists car brands grouped by first letter, beneath a header view that shows hot brands and filter
 * entries. A side letter bar jumps through the list. The screen can be opened with or without a
 * sourceId, which is kept across recreation and passed on to the brand-series screen. initData
 * attaches the presenter and requests everything at once. The presenter then calls
 * updateCarBrandInfo to build the list and letter bar, and updateHotBrandInfo and updateFilterInfo
 * to fill the header. Taps on brands or header entries lead to the car-type or choose-result
 * screens.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.search_and_user_choose.contract.QuotationCarBrandContract;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;
import com.cyderix.newcar.car.search_and_user_choose.presenter.QuotationCarBrandPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.activity.SearchActivity;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;

import java.util.List;

/**
 * 功能概要：首页车型报价页面
 */
public class QuotationCarBrandActivity extends BaseAppCompatActivity implements QuotationCarBrandContract.View, QuotationCarBrandAdapter.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    private QuotationCarBrandPresenter presenter;
    @Bind(R.id.car_brand_list)
    PinnedHeaderListView mListView;
    @Bind(R.id.letter_list)
    LetterListView mLetterListView;
    private QuotationHeaderView headerView;
    private QuotationCarBrandAdapter mAdapter;
    private String sourceId;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, QuotationCarBrandActivity.class);
        activity.startActivity(intent);
    }

    public static void openSourceIdActivity(Activity activity, String sourceId) {
        Intent intent = new Intent(activity, QuotationCarBrandActivity.class);
        intent.putExtra("sourceId", sourceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_car_brand;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing saved value becomes "0". A launch through openActivity carries no extra,
            // so the intent path leaves sourceId null.
            sourceId = savedInstanceState.getString("sourceId", "0");
        } else {
            Intent intent = getIntent();
            sourceId = intent.getStringExtra("sourceId");
        }
    }

    @Override
    protected void initView() {
        mListView.setFastScrollEnabled(false);
        headerView = new QuotationHeaderView(this);
        // The header is added before any adapter is set, and it shifts adapter positions in the
        // list by one.
        mListView.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        presenter = new QuotationCarBrandPresenter();
        presenter.attachView(this);
        presenter.getInfo();
    }

    @OnClick(R.id.close)
    void OnBackCick() {
        finish();
    }

    @OnClick(R.id.search)
    void OnSearchCick() {
        // The search screen is opened with a fixed 0 as its second argument.
        SearchActivity.openSearchActivity(this,0);
    }

    @Override
    public void updateCarBrandInfo(List<ChooseCar.FirstLetterBrand.LetterBrand> carBrandList) {
        // A new adapter is made on each call. The letter bar's prefixes come from that adapter's
        // sections, so the letters always match the brands shown.
        mAdapter = new QuotationCarBrandAdapter(this, carBrandList);
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mLetterListView.fillPrefixes(mAdapter.getSections());//将品牌的首字母赋值
        // The bar is shown only once there are prefixes to fill it.
        mLetterListView.setVisibility(View.VISIBLE);
        mLetterListView.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void updateHotBrandInfo(List<ChooseCar.HotCarBrand> hotCarBrandList) {
        headerView.updateHotBrandInfo(hotCarBrandList);
    }

    @Override
    public void updateFilterInfo(QuotationCarBrand.Filter filter) {
        headerView.updateFilterInfo(filter);
    }

    public void startChooseCarTypeActivity(int brandId, String brandName) {
        // The brand id is passed as a string, with false and 0 fixed, and the sourceId this screen
        // was opened with.
        ChooseCarTypeActivity.jumpSourceId(this, String.valueOf(brandId), brandName, false, 0,sourceId);
    }

    public void startChooseCarResultActivity(int moduleId, int termId) {
        ChooseCarResultActivity.openActivity(this, moduleId, termId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    @Override
    protected void onErrorReload() {
        presenter.getInfo();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClick(View v, int position, ChooseCar.FirstLetterBrand.LetterBrand letterBrand) {
        //跳转品牌车系
        ChooseCarTypeActivity.jumpSourceId(this, String.valueOf(letterBrand.getId()), letterBrand.getName(), false, 0,sourceId);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = mAdapter.getPositionForIndex(s);
        // Header views come before adapter rows, so the adapter position is shifted by their
        // count. For example, adapter position 5 with the single header becomes list position 6.
        int index = position + mListView.getHeaderViewsCount();
        if (index != -1) {
            mListView.setSelection(index);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateBundle reads back.
        outState.putString("sourceId", sourceId);
    }

}
