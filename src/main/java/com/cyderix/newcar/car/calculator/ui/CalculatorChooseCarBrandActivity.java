/*
 * Brand picker for the loan calculator. openActivity passes the car type, an on-sale flag and a
 * keepBack mode, and onCreateBundle reads them back from the saved state or the intent. initView
 * and initData both use type, so onCreateBundle has to run before them. The presenter loads the
 * brand data into the CalculatorChooseCarModel singleton and then calls updateHotBrandInfo and
 * updateCarBrandInfo, which read from that singleton. Choosing a brand, either from the hot-brand
 * grid or from the lettered list, returns the brand when keepBack is 0 or opens model selection
 * when keepBack is 1. A car chosen further on comes back through onActivityResult and is posted on
 * the EventBus.
 */
package com.cyderix.newcar.car.calculator.ui;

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
import com.cyderix.newcar.car.calculator.contract.CalculatorChooseCarContract;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;
import com.cyderix.newcar.car.calculator.model.CalculatorChooseCarModel;
import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseBrandPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.calculator.ui.CarDesHolder;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalculatorChooseCarBrandActivity extends BaseAppCompatActivity implements CalculatorChooseCarContract.View
        , CalculatorChooseCarAdapter.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    /**
     * Request code the caller receives with this screen's result.
     */
    public static final int OPEN_CARBRAND = 100;
    private static final String CAR_TYPE = "CarType";
    private final static String NEW_OLD = "NewOld";
    private static final String KEEP_BACK = "KeepBack";
    /**
     * Values of the type argument; the new-car value also sets the on-sale flag to true and the
     * used-car value sets it to false.
     */
    public final static String NEW_CAR = "xinche";
    public final static String OLD_CAR = "ershouche";


    @Bind(R.id.title_view)
    TitleView mTitleView;

    @Bind(R.id.car_brand_list)
    PinnedHeaderListView mListView;
    @Bind(R.id.letter_list)
    LetterListView mLetterListView;


    private View headerView;
    private List<CalculatorChooseCar.HotCarBrand> hotCarBrandList = new ArrayList<>();
    private CalculatorChooseCarAdapter adapter;
    private CalculatorChooseCarHeaderAdapter headerAdapter;
    private CalculatorChooseBrandPresenter presenter;
    /**
     * The default of 3 is neither 0 nor 1, so brand taps do nothing unless a mode was passed in.
     */
    private int keepBack = 3;
    private GridView gridView;
    private String type;
    private boolean onlyOnSale;


    /**
     * @param keepBack 0.返回所选品牌  1，跳转到车型选择
     */
    public static void openActivity(Activity activity, String type, int keepBack) {
        Intent intent = new Intent(activity, CalculatorChooseCarBrandActivity.class);
        intent.putExtra(KEEP_BACK, keepBack);
        // Any other type value adds neither extra, and onCreateBundle then falls back to its
        // defaults.
        if (type.equals(NEW_CAR)) {
            intent.putExtra(CAR_TYPE, NEW_CAR);
            intent.putExtra(NEW_OLD, true);
        } else if (type.equals(OLD_CAR)) {
            intent.putExtra(CAR_TYPE, OLD_CAR);
            intent.putExtra(NEW_OLD, false);
        }
        activity.startActivityForResult(intent, OPEN_CARBRAND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car;
    }


    @Override
    public void updateHotBrandInfo() {

        // The grid header stays hidden until hot-brand data arrives.
        headerView.setVisibility(View.VISIBLE);
        // Reads the list from the model singleton, not from a parameter, so the presenter must
        // fill the model before calling this method.
        hotCarBrandList = CalculatorChooseCarModel.getInstance().getChooseCar().getHotCarBrand();
        if (hotCarBrandList != null) {
            headerAdapter = new CalculatorChooseCarHeaderAdapter(this, hotCarBrandList);
            gridView.setAdapter(headerAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (keepBack == 1) {

                        // The brand id is passed as a string, with a final argument of 0 for new
                        // cars and 1 for any other type.
                        CalculatorChooseCarTypeActivity.jump(CalculatorChooseCarBrandActivity.this, String.valueOf(CalculatorChooseCarModel
                                .getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandId()), CalculatorChooseCarModel
                                .getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandName(), type.equals(NEW_CAR) ? 0 : 1);

                    } else if (keepBack == 0) {
                        Bundle bundle = new Bundle();
                        // The caller gets the result under the extras chooseBrandId (int) and
                        // chooseBrandName (String), the same keys that close uses.
                        bundle.putInt("chooseBrandId", CalculatorChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandId());
                        bundle.putString("chooseBrandName", CalculatorChooseCarModel.getInstance().getChooseCar().getHotCarBrand().get(position).getHotBrandName());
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
    public void updateCarBrandInfo() {
        updateInfo(CalculatorChooseCarModel.getInstance().getNewLettBrandList());
    }

    @Override
    protected void initData() {
        presenter = new CalculatorChooseBrandPresenter();
        presenter.attachView(this);
        // The request runs with the type and flag read in onCreateBundle.
        presenter.getInfo(type, onlyOnSale);

    }


    @Override
    protected void initView() {

        mListView.setFastScrollEnabled(false);
        // The header holds the hot-brand grid and is added to the list as its first row, ahead of
        // the brand sections.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_choosebrd_header, null);
        gridView = (GridView) headerView.findViewById(R.id.grid_view);
        TextView chooseCarBrandTx = (TextView) headerView.findViewById(R.id.choose_car_brand_tx);
        TextView allBrandTx = (TextView) headerView.findViewById(R.id.all_brand_tx);
        // New cars use a different title and hide the all-brands label.
        if (type.equals(NEW_CAR)) {
            chooseCarBrandTx.setText(getResources().getString(R.string.choose_car_brand_title1));
            allBrandTx.setVisibility(View.GONE);
        }
        // The header is added here, before updateInfo sets the adapter, which older Android
        // versions require.
        mListView.addHeaderView(headerView);

        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_car_brand));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Restored state takes priority over the intent; the missing-key defaults are 3, "0" and
        // true.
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

    private void updateInfo(List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> data) {
        // A null list leaves the screen unchanged; each non-null list gets a new adapter and
        // index.
        if (data != null) {
            adapter = new CalculatorChooseCarAdapter(this, data);
            adapter.setOnItemClickListener(this);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(mOnBrandClickListener);
            // The letter index shows the same section titles as the list, so touched letters map
            // directly to sections.
            mLetterListView.fillPrefixes(adapter.getSections());
            mLetterListView.setVisibility(View.VISIBLE);
            mLetterListView.setOnTouchingLetterChangedListener(this);

        }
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
        // Cancels the presenter's pending work so callbacks do not reach a destroyed screen.
        presenter.cancel();
    }

    @Override
    protected void onErrorReload() {
        // Retries the same request with the original type and flag.
        presenter.getInfo(type, onlyOnSale);

    }

    // 品牌列表点击事件处理
    private PinnedHeaderListView.OnItemClickListener mOnBrandClickListener = new PinnedHeaderListView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, int id, long duration) {

        }

        @Override
        public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three launch values so onCreateBundle can restore them after the activity is
        // recreated.
        outState.putInt(KEEP_BACK, keepBack);
        outState.putString(CAR_TYPE, type);
        outState.putBoolean(NEW_OLD, onlyOnSale);

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        int position = adapter.getPositionForIndex(s);
        // The header rows are added to turn the adapter position into a list position. With one
        // header, adapter position 5 selects list row 6. Because the -1 check comes after this
        // addition, an adapter result of -1 becomes 0 and selects the header.
        position = position + mListView.getHeaderViewsCount();
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(View view, int position, CalculatorChooseCar.FirstLetterBrand.LetterBrand item) {
        if (keepBack == 1) {
            keepOpen(item);
        } else if (keepBack == 0) {
            close(item);
        }
    }

    public void keepOpen(CalculatorChooseCar.FirstLetterBrand.LetterBrand item) {
        // Passes the same values as a hot-brand tap: the id as a string and 0 for new cars,
        // otherwise 1.
        CalculatorChooseCarTypeActivity.jump(this, String.valueOf(item.getId()), item.getName(), type.equals(NEW_CAR) ? 0 : 1);
    }

    public void close(CalculatorChooseCar.FirstLetterBrand.LetterBrand item) {
        Bundle bundle = new Bundle();
        bundle.putInt("chooseBrandId", item.getId());
        bundle.putString("chooseBrandName", item.getName());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 111 with RESULT_OK and a non-null intent; other results are
        // ignored.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            // Missing extras default to 0, null and 0f.
            int id = data.getIntExtra("car_id_key", 0);
            String name = data.getStringExtra("car_name_key");
            float outPutValue = data.getFloatExtra("displacement_key", 0f);
            String price = data.getStringExtra("car_price_key");
            CarDesHolder.HolderInfo holderInfo = new CarDesHolder.HolderInfo();
            holderInfo.carId = id;
            holderInfo.carModel = name;
            holderInfo.outPutValue = outPutValue;
            if (!StrUtil.isEmpty(price)) {
                int prices = 0;
                try {
                    // The price string is scaled by 10000 and truncated to an int, so "12.5"
                    // becomes 125000. If parsing fails, the value stays 0.
                    prices = (int) (Double.valueOf(price) * 10000);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
               // nakedCarPrice is set only when a non-empty price string was returned.
               holderInfo.nakedCarPrice =  prices;
            }

            // Posts the chosen car under the tag event_calculator_choose_car_tag and then closes
            // this screen.
            EventBus.getDefault().post("event_calculator_choose_car_tag", holderInfo);
            finish();

        }
    }
}
