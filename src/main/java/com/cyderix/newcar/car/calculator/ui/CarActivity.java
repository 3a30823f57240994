/*
 * Shows the car models of one series, grouped by model year and engine, and returns the picked
 * model to the caller. The series id comes from the intent or saved state, and the presenter loads
 * it and hands back a Car through updateCar. updateCar fills a year-to-engine-group map and passes
 * the year names to the header view. The header reports the chosen year through OnUpdateListener,
 * which swaps that year's engine groups into the list adapter. Tapping a model row parses its
 * comma-separated record and finishes with the id, name, price and displacement as the result.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.calculator.contract.CarContract;
import com.cyderix.newcar.car.calculator.data.Car;
import com.cyderix.newcar.car.calculator.presenter.CarPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.PinnedSectionListView;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 选择车型
 */
public class CarActivity extends BaseAppCompatActivity implements CarContract.View{

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.list_view)
    PinnedSectionListView listView;

    @Bind(R.id.car_header_view)
    CarHeaderView headerView;

    /**
     * Keys under which the picked model's id, name, price and displacement are put into the result
     * intent.
     */
    public static final String CAR_ID_KEY = "car_id_key";
    public static final String CAR_NAME_KEY = "car_name_key";
    public static final String CAR_PRICE_KEY = "car_price_key";
    public static final String DISPLACEMENT_KEY = "displacement_key";
    /**
     * Request code passed by openActivity, so the caller can recognise this screen's result.
     */
    public static final int START_CAR_ACTIVITY = 110;

    private CarListAdapter adapter;
    /**
     * Maps each category name to its engine groups. The map is filled once in updateCar and read
     * whenever a year is chosen.
     */
    private Map<String,ArrayList<Car.ViewCarSelector.CarEngineSelector>> mCarContentMap = new HashMap<>();
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Engine groups of the year now shown. onListItemClick resolves flat list positions against
     * this list, so it must match what the adapter holds.
     */
    private ArrayList<Car.ViewCarSelector.CarEngineSelector> mCarEngineSelectorList;
    private CarPresenter presenter;


    /**
     * Fields of the last tapped record, in the order CarListAdapter shows them: name, price,
     * feature text, guide price, then the numeric car id at index 4.
     */
    private String[] destString = new String[5];
    private String carFirstTitle;
    private String mSerialName;
    private int serialId;
    private String sourceId;
    private boolean onlyOnSale;
    /**
     * Displacement parsed from the last group title. It is kept between taps and starts at 0, so a
     * title without a parsable number reuses the earlier value.
     */
    private float outPutValue;



    /**
     * Starts this screen for a result, so the picked model comes back to the caller under
     * START_CAR_ACTIVITY.
     */
    public static void openActivity(Activity activity,int serialId,boolean onlyOnSale){
        Intent intent = new Intent(activity,CarActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("onlyOnSale",onlyOnSale);
        activity.startActivityForResult(intent, START_CAR_ACTIVITY);
    }

    /**
     * Passes the same extras plus sourceId, but starts without a result, so no result is delivered
     * back to the opener.
     */
    public static void openSourceIdActivity(Activity activity,int serialId,boolean onlyOnSale,String sourceId){
        Intent intent = new Intent(activity,CarActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("onlyOnSale",onlyOnSale);
        intent.putExtra("sourceId", sourceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }

    @Override
    protected void initData() {
        presenter = new CarPresenter();
        // attachView gives the presenter this CarContract.View to report to before getInfo starts
        // loading the series.
        presenter.attachView(this);
        presenter.getInfo(serialId);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        // Starts with an empty list, so getCount is 0 until the header reports a year.
        adapter = new CarListAdapter(this,new ArrayList<Car.ViewCarSelector.CarEngineSelector>());
        listView.setShadowVisible(false);
        listView.setOnItemClickListener(new onListItemClick());
        listView.setAdapter(adapter);

        // The header calls back with a year name, which selects the engine groups shown in the
        // list.
        headerView.setOnUpdateListener(new OnUpdateListener());
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Restored state takes priority over the launching intent, so a recreated activity reloads
        // the same series. Missing values default to serial 0, source "0" and on-sale only.
        if(savedInstanceState != null){
            serialId = savedInstanceState.getInt("serialId", 0);
            sourceId = savedInstanceState.getString("sourceId","0");
            onlyOnSale = savedInstanceState.getBoolean("onlyOnSale",true);
        }else{
            Bundle bundle = getIntent().getExtras();
            serialId = bundle.getInt("serialId",0);
            sourceId = bundle.getString("sourceId","0");
            onlyOnSale = bundle.getBoolean("onlyOnSale",true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.cancel();
        }
        if(mCarContentMap != null && !mCarContentMap.isEmpty()){
            mCarContentMap.clear();
        }
        if(yearList != null && !yearList.isEmpty()){
            yearList.clear();
        }
    }

    @Override
    protected void onErrorReload() {
        // Requests the same series again. updateCar fills the map and year list only while both
        // are empty, so a reload does not add the years twice.
        presenter.getInfo(serialId);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("serialId", serialId);
        outState.putString("sourceId",sourceId);
        outState.putBoolean("onlyOnSale",onlyOnSale);
    }

    private class OnBackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Swaps in the engine groups of the given category. An unknown name gives a null list, which
     * the adapter counts as zero rows.
     */
    public void update(String categoryName) {
        if(adapter == null){
            adapter = new CarListAdapter(this,mCarContentMap.get(categoryName));
            listView.setAdapter(adapter);
        }else{
            adapter.updateParam(mCarContentMap.get(categoryName));
            adapter.notifyDataSetChanged();
        }
    }

    private class OnUpdateListener implements CarHeaderView.OnUpdateListener{
        @Override
        public void onUpdateList(String year) {
            // Tracks the selected year's groups so later taps are resolved against the rows now
            // displayed. With no data loaded, the earlier list is kept.
            if(mCarContentMap != null && mCarContentMap.size() > 0){
                mCarEngineSelectorList = mCarContentMap.get(year);
            }
            update(year);
        }
    }

    public class onListItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list is flat. Each engine group contributes getItemCount rows, and its first row
            // is the group title. The loop subtracts row counts to find the tapped group and
            // offset; with groups of 3 and 4 rows, position 5 lands at offset 2 of the second
            // group.
            if(mCarEngineSelectorList != null && position >= 0){
                int count = 0;
                for (Car.ViewCarSelector.CarEngineSelector carEngineSelector : mCarEngineSelectorList) {
                    int spinnerCategorySize = carEngineSelector.getItemCount();
                    if(position - count < spinnerCategorySize
                            && !TextUtils.isEmpty(carEngineSelector.getItem(position - count))){
                        // The record is split on commas. Index 0 is the model name, 1 the price, 3
                        // the guide price and 4 the numeric car id, so only records with more than
                        // four fields produce a result.
                        destString = carEngineSelector.getItem(position - count).split(",");
                        carFirstTitle = carEngineSelector.getItem(0);
                        if(destString.length > 4){
                            Intent intent = new Intent();
                            intent.putExtra(CAR_ID_KEY,Integer.valueOf(destString[4]));
                            intent.putExtra(CAR_NAME_KEY,mSerialName + " " + destString[0]);
                            // The price falls back to the guide price when the price field is
                            // empty or the literal text "null". If both are, no price extra is
                            // set.
                            if(!StrUtil.isEmpty(destString[1]) && !destString[1].equals("null")){
                                intent.putExtra(CAR_PRICE_KEY,destString[1]);
                            }else{
                                if(!StrUtil.isEmpty(destString[3]) && !destString[3].equals("null")){
                                    intent.putExtra(CAR_PRICE_KEY,destString[3]);
                                }
                            }
                            // Displacement is the group title's text before its first "L"; a title
                            // starting "1.6L" gives 1.6f. A non-numeric prefix leaves outPutValue
                            // unchanged.
                            if(!StrUtil.isEmpty(carFirstTitle)){
                                if(carFirstTitle.contains("L")){
                                    try {
                                        String outString = carEngineSelector.getItem(0).substring(0,carFirstTitle.indexOf("L"));
                                        outPutValue = Float.valueOf(outString);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            intent.putExtra(DISPLACEMENT_KEY,outPutValue);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        // Only the first group that holds the position is used, whether or not its
                        // record was complete.
                        break;
                    }
                    count += spinnerCategorySize;
                }
                // Runs after every handled tap, even after finish is requested, and re-applies the
                // current year's groups to the adapter.
                adapter.updateParam(mCarEngineSelectorList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class OnItemClickListener implements CarListAdapter.OnItemClickListener{

        @Override
        public void onItemClick(View view, int position, Car.ViewCarSelector.CarEngineSelector carEngineSelector) {

        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fills the screen from the loaded series: it sets the title, then starts with the first
     * category's engine groups, so the category list must be non-empty. On first load it records
     * each category name in order, maps it to its groups, and finally rebuilds the header's year
     * buttons.
     */
    @Override
    public void updateCar(Car car) {
        mSerialName = car.getmCarSerialShowName();
        if(!StrUtil.isEmpty(mSerialName)){
            mTitleView.setCenterTitleText(mSerialName);
        }
        ArrayList<Car.ViewCarSelector> viewCarSelectorList = car.getViewCarSelectorList();
        mCarEngineSelectorList = viewCarSelectorList.get(0).getCarEngineSelectorList();
        if(mCarContentMap != null && mCarContentMap.isEmpty() && yearList != null && yearList.isEmpty()){
            for(int i = 0; i < viewCarSelectorList.size(); i++){
                yearList.add(viewCarSelectorList.get(i).getCategoryName());
                mCarContentMap.put(viewCarSelectorList.get(i).getCategoryName(),viewCarSelectorList.get(i).getCarEngineSelectorList());
            }
        }
        if(headerView != null){
            // The header selects the first year and reports it through OnUpdateListener, which
            // loads that year's rows into the list.
            headerView.updateCar(yearList);
        }
    }
}
