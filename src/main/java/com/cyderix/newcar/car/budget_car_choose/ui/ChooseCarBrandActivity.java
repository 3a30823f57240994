/*
 * Shows car brands in a pinned-header list with a letter index beside it and a grid of hot brands
 * as the list header. ChooseBrandPresenter loads the data, and its callbacks updateCarBrandInfo
 * and updateHotBrandInfo read it from the ChooseCarModel singleton. initView dereferences type, so
 * onCreateBundle must already have set it. A pick either opens the type chooser (keepBack 1) or
 * hands the brand id and name back to the caller via setResult (keepBack 0); for any other
 * keepBack value, brand picks do nothing.
 */
package com.cyderix.newcar.car.budget_car_choose.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.budget_car_choose.contract.ChooseCarContract;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.budget_car_choose.model.ChooseCarModel;
import com.cyderix.newcar.car.budget_car_choose.presenter.ChooseBrandPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品牌
 */
public class ChooseCarBrandActivity extends BaseAppCompatActivity implements ChooseCarContract.View, ChooseCarAdapter.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    /**
     * 等于1，继续往下跳;等于0为关闭ChooseCarBrandActivity并回传数据；
     */
    private int keepBack = 3;
    /**
     * These three keys are shared by the launching intent and the saved instance state.
     */
    private static final String KEEP_BACK = "KeepBack";
    private static final String CAR_TYPE = "CarType";
    private static final String NEW_OLD = "NewOld";
    /**
     * Request code that openActivity passes to startActivityForResult.
     */
    public static final int OPEN_CARBRAND = 100;
    /**
     * The two values that the type field is compared against to pick new-car or used-car mode.
     */
    public static final String NEW_CAR = "xinche";
    public static final String OLD_CAR = "ershouche";
    private boolean actionSliding = false;
    @Bind(R.id.car_brand_list)
    PinnedHeaderListView mListView;
    @Bind(R.id.letter_list)
    LetterListView mLetterListView;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    private ChooseCarAdapter adapter;
    private ChooseCarHeaderAdapter headerAdapter;
    private ChooseBrandPresenter presenter;
    private String type;
    private boolean onlyOnSale;
    private View headerView;
    private GridView gridView;
    /**
     * Replaced by the model's list each time updateHotBrandInfo runs.
     */
    private List<ChooseCar.HotCarBrand> hotCarBrandList = new ArrayList<>();

    /**
     * type must be non-null because equals is called on it; any string other than NEW_CAR or
     * OLD_CAR leaves both the type and the on-sale extras unset.
     */
    public static void openActivity(Activity activity, String type, int keepBack) {
        Intent intent = new Intent(activity, ChooseCarBrandActivity.class);
        intent.putExtra(KEEP_BACK, keepBack);
        if (type.equals(NEW_CAR)) {
            intent.putExtra(CAR_TYPE, NEW_CAR);//在售-新车
            intent.putExtra(NEW_OLD, true);
        } else if (type.equals(OLD_CAR)) {
            intent.putExtra(CAR_TYPE, OLD_CAR);//二手车
            intent.putExtra(NEW_OLD, false);
        }
        activity.startActivityForResult(intent, OPEN_CARBRAND);
    }

    /**
     * Builds a fresh adapter for each list, then fills the letter index from that adapter's
     * section labels so index letters and list sections line up; a null list leaves the current
     * list and index untouched.
     */
    private void updateInfo(List<ChooseCar.FirstLetterBrand.LetterBrand> newLettBrandList) {
        if (newLettBrandList == null) {
            return;
        }
        adapter = new ChooseCarAdapter(this, newLettBrandList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(mOnBrandClickListener);
        mLetterListView.fillPrefixes(adapter.getSections());
        mLetterListView.setVisibility(View.VISIBLE);
        mLetterListView.setOnTouchingLetterChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car;
    }

    /**
     * Saved state takes priority over the intent, so a recreated screen keeps its mode. keepBack
     * defaults to 3, which matches neither 0 nor 1, so with that default brand picks do nothing.
     */
    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            keepBack = savedInstanceState.getInt(KEEP_BACK, 3);
            type = savedInstanceState.getString(CAR_TYPE, "0");
            onlyOnSale = savedInstanceState.getBoolean(NEW_OLD, true);
        } else {
            keepBack = getIntent().getIntExtra(KEEP_BACK, 3);
            type = getIntent().getStringExtra(CAR_TYPE);
            onlyOnSale = getIntent().getBooleanExtra(NEW_OLD, true);
        }
    }

    @Override
    protected void initView() {
        mListView.setFastScrollEnabled(false);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_choosebrd_header, null);
        gridView = (GridView) headerView.findViewById(R.id.grid_view);
        final TextView chooseBrandTx = (TextView) headerView.findViewById(R.id.choose_car_brand_tx);
        final TextView allBrandTx = (TextView) headerView.findViewById(R.id.all_brand_tx);

        // Only new-car mode offers the all-brands choice. It returns id -1 with a fixed name,
        // whatever keepBack is, and setResult(-1) here equals RESULT_OK.
        if (type.equals(NEW_CAR)) {
            chooseBrandTx.setText(getResources().getString(R.string.choose_car_brand_title1));
            allBrandTx.setVisibility(View.VISIBLE);
            allBrandTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("chooseBrandId", -1);
                    data.putExtra("chooseBrandName", "全部品牌");
                    setResult(-1, data);
                    finish();
                }
            });
        }
        // The header is added before any adapter is set. This extra header row is why
        // onTouchingLetterChanged shifts positions by getHeaderViewsCount.
        mListView.addHeaderView(headerView);
        //设置标题
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_car_brand));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
    }

    @Override
    protected void onErrorReload() {
        // Repeats the request that initData made, using the current type and onlyOnSale.
        presenter.getInfo(type, onlyOnSale);
    }

    @Override
    protected void initData() {
        // The presenter is created here and cancelled in onDestroy, so initData must run before
        // the screen can be destroyed.
        presenter = new ChooseBrandPresenter();
        presenter.attachView(this);
        presenter.getInfo(type, onlyOnSale);
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work after the base teardown has run.
        presenter.cancel();
    }

    private PinnedHeaderListView.OnItemClickListener mOnBrandClickListener = new PinnedHeaderListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, int id, long rowId) {

        }

        @Override
        public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
        }

    };

    /**
     * ChooseCarAdapter calls this for a lettered brand row; keepBack chooses between drilling down
     * and returning the brand, and the default of 3 does neither.
     */
    @Override
    public void onItemClick(View view, int position, ChooseCar.FirstLetterBrand.LetterBrand letterBrand) {
        if (keepBack == 1) {
            keepOpen(letterBrand);
        } else if (keepBack == 0) {
            close(letterBrand);
        }
    }

    /**
     * Maps the touched index letter to the adapter position of its section, then shifts it past
     * the list's header views before scrolling; for example, with the one hot-brand header,
     * adapter position 12 becomes list row 13.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = adapter.getPositionForIndex(s);
        //加上列表头部视图的数量
        position += mListView.getHeaderViewsCount();
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    /**
     * Opens the type chooser for this brand, passing 0 in new-car mode and 1 in used-car mode; any
     * other type opens nothing.
     */
    public void keepOpen(ChooseCar.FirstLetterBrand.LetterBrand letterBrand) {
        if (type.equals(NEW_CAR) || type.equals(OLD_CAR)) {
            if (!actionSliding) {
                ChooseCarTypeActivity.jump(this, String.valueOf(letterBrand.getId()), letterBrand.getName(), actionSliding, type.equals(NEW_CAR) ? 0 : 1);
            }
        }
    }

    /**
     * Returns the brand under the same chooseBrandId and chooseBrandName keys that the all-brands
     * and hot-brand paths use.
     */
    public void close(ChooseCar.FirstLetterBrand.LetterBrand letterBrand) {
        Bundle bundle = new Bundle();
        bundle.putInt("chooseBrandId", letterBrand.getId());
        bundle.putString("chooseBrandName", letterBrand.getName());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateCarBrandInfo() {
        updateInfo(ChooseCarModel.getInstance().getNewLettBrandList());
    }

    @Override
    public void updateHotBrandInfo() {
        headerView.setVisibility(View.VISIBLE);
        hotCarBrandList = ChooseCarModel.getInstance().getChooseCar().getHotCarBrand();
        if (hotCarBrandList != null) {
            headerAdapter = new ChooseCarHeaderAdapter(ChooseCarBrandActivity.this, hotCarBrandList);
            gridView.setAdapter(headerAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click reads the hot brand from the model by position rather than from
                    // hotCarBrandList, so the model must still hold the same list when the grid is
                    // tapped.
                    if (keepBack == 1 && !actionSliding) {
                        ChooseCarTypeActivity.jump(ChooseCarBrandActivity.this, String.valueOf(ChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandId()),
                                ChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandName(), actionSliding, type.equals(NEW_CAR) ? 0 : 1);
                    } else if (keepBack == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("chooseBrandId", ChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandId());
                        bundle.putString("chooseBrandName", ChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandName());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEEP_BACK, keepBack);
        outState.putString(CAR_TYPE, type);
        outState.putBoolean(NEW_OLD, onlyOnSale);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
