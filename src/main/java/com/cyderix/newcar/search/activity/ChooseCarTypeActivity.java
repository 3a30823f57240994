/*
 * Shows a brand's series in an expandable list and acts on a series tap according to how the
 * screen was launched. onCreateBundle copies the launch extras into fields and the request bean,
 * and initData builds the Dagger component, runs inject and starts the presenter. Series data
 * arrives through disPlayCardTypeView, which adds the headers and adapter; product data arrives
 * through displaySlidingViewCarLoanProList, which opens the sliding layer and fills its list. A
 * series tap opens ProListActivity for source type 0 or finishes with USED_CAR_RESULT_CODE for
 * source type 1, and a product tap returns RESULT_OK with the product and the last tapped series.
 */
package com.cyderix.newcar.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.FixLeak;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.search.ChooseCarTypeActivityContract;
import com.cyderix.newcar.search.ChooseCarTypeModule;
import com.cyderix.newcar.search.DaggerChooseCarTypeDeps;
import com.cyderix.newcar.search.adapter.CarLoanProListAdapter;
import com.cyderix.newcar.search.adapter.ChooseCarTypeAdapter;
import com.cyderix.newcar.search.bean.ChooseCarTypeBean;
import com.cyderix.newcar.search.bean.SearchResultFinishBean;
import com.cyderix.newcar.search.bean.request.ChooseCarTypeReqBean;
import com.cyderix.newcar.search.dao.CarLoanProductListDAO;
import com.cyderix.newcar.search.dao.ChooseCarTypeDAO;
import com.cyderix.newcar.search.presenter.CarLoanProListPresenter;
import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.SlidingLayer;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

/**
 * Description:选择车系界面
 */
public class ChooseCarTypeActivity extends BaseAppCompatActivity implements ChooseCarTypeActivityContract.ICarLoanProListView,
        ChooseCarTypeActivityContract.IChooseCarTypeView{
    /**
     * Extra keys written by jump and jumpSourceId and read back in onCreateBundle; both sides must
     * use the same strings, or the values arrive as null, false or 0.
     */
    private static final String REQ_MAIN_ID_KEY = "BrandsId";
    private static final String REQ_MAIN__NAME_KEY = "BrandsName";
    private static final String ACTION_SLIDING_KEY = "actionSliding";
    /**
     * Keys of the Intent returned after a product-list tap; they are public so the launching
     * screen can read the car id, price, name and icon.
     */
    public static final String RESULT_SLIDING_ITEM_CAR_ID_KEY = "sliding_item_car_id_key";
    public static final String RESULT_SLIDING_ITEM_CAR_PRICE_KEY = "sliding_item_car_price_key";
    public static final String RESULT_SLIDING_ITEM_CAR_NAME_KEY = "sliding_item_car_name_key";
    public static final String RESULT_SLIDING_ITEM_CAR_ICON_KEY = "sliding_item_car_icon_key";

    /**
     * The source type held by this extra decides the request and the tap action: 0 limits the
     * request to cars on sale and routes taps to ProListActivity, and 1 makes a tap finish with
     * USED_CAR_RESULT_CODE.
     */
    private static final String CAR_SOURCE_TYPE_KEY = "car_source_type_key";

    /**
     * jump uses this request code when actionSliding is true, so the caller's onActivityResult can
     * tell this screen's result apart from others.
     */
    public static final int SLIDING_REQUEST_CODE = 2;
    /**
     * Set as the result code, with no data Intent, when a source type 1 screen finishes after a
     * series tap or a second-hand header tap.
     */
    public static final int USED_CAR_RESULT_CODE = 1003;

    @Bind(R.id.title_view)
    TitleView mTitleView;

    @Bind(R.id.cartype_expendlistview_id)
    ExpandableListView mCarTypeExpendListView ;

    @Bind(R.id.prolist_slidinglayer_id)
    SlidingLayer mProListLayer;
    @Bind(R.id.prolist_expendlist_id)
    ExpandableListView mCarLoanProListExpendListView = null;


    /**
     * Read from the extras in onCreateBundle; it stays null when the screen is opened through
     * jump, and it is passed on to ProListActivity in both cases.
     */
    private String sourceId;

    /**
     * Request handed to the presenter through ChooseCarTypeModule; onCreateBundle sets the brand
     * id, the brand name and the on-sale flag on it.
     */
    private ChooseCarTypeReqBean mChooseCarTypeReqBean = new ChooseCarTypeReqBean("/api/car/getserialbybrandsid");
    /**
     * Null until the inject call in initData; onDestroy and onErrorReload check for null, while
     * initData calls start on it right after inject.
     */
    ChooseCarTypePresenter mChooseCarTypePresenter = null;
    private CarLoanProListPresenter mCarLoanProListPresenter = null;
    private View mCarLoanProHeader = null;

    /**
     * Only changes which handler a source type 0 tap goes to; jump also uses it to decide whether
     * a result is expected.
     */
    private boolean mActionSliding = false;
    private String mMainName;
    private String mMainId;

    /**
     * Defaults to 0 when the extra is absent, which means on-sale cars only.
     */
    private int mCarSourceType = 0 ;

    /**
     * Group and child of the last tapped series. setSlidingProListClick reads the series at these
     * positions, so before any tap it uses group 0, child 0.
     */
    private int mCarTypeClickGroupPos = 0;
    private int mCarTypeClickChilidPos = 0;

    @Override
    protected void onCreateBundle(Bundle bundle) {
        mMainId = getIntent().getStringExtra(REQ_MAIN_ID_KEY);
        mChooseCarTypeReqBean.setBrandsId(mMainId);
        mMainName = getIntent().getStringExtra(REQ_MAIN__NAME_KEY);
        mChooseCarTypeReqBean.setBrandsName(mMainName);
        mActionSliding = getIntent().getBooleanExtra(ACTION_SLIDING_KEY, false);

        mCarSourceType = getIntent().getIntExtra(CAR_SOURCE_TYPE_KEY, 0);
        // Any value other than 0 turns the on-sale filter off; for example, sourceType 1 leads to
        // setOnlyOnSale(false).
        if(mCarSourceType == 0){
            mChooseCarTypeReqBean.setOnlyOnSale(true);
        }else{
            mChooseCarTypeReqBean.setOnlyOnSale(false);
        }

        sourceId = getIntent().getStringExtra("sourceId");
    }

    @Override
    protected void initView() {
        initTitleView();
        initChooseCarTypeView();
        //车贷产品列表展示
        initSlidingView();
    }

    @Override
    protected void initData() {
        // inject is expected to set mChooseCarTypePresenter, which start uses on the next line, so
        // these two calls must stay in this order. The module receives this activity as its
        // IChooseCarTypeView.
        DaggerChooseCarTypeDeps.builder().chooseCarTypeModule(new ChooseCarTypeModule(mChooseCarTypeReqBean, this)).build().inject(this);

        mChooseCarTypePresenter.start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cartype;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null checks cover a destroy that happens before the presenters were set.
        if(mChooseCarTypePresenter != null){
            mChooseCarTypePresenter.cancel();
        }
        if(mCarLoanProListPresenter != null){
            mCarLoanProListPresenter.cancel();
        }
        FixLeak.fixInputMethod(this);
    }

    @Override
    protected void onErrorReload() {
        // Retries by starting the same presenter again with the same request bean; if inject has
        // not run yet, nothing happens.
        if(mChooseCarTypePresenter != null){
            mChooseCarTypePresenter.start(this);
        }
    }

    public static void jump(Context context, String brandsId, String brandsName, boolean actionSliding, int sourceType){
        Intent intent = new Intent(context, ChooseCarTypeActivity.class);
        intent.putExtra(REQ_MAIN_ID_KEY, brandsId);
        intent.putExtra(REQ_MAIN__NAME_KEY, brandsName);
        intent.putExtra(ACTION_SLIDING_KEY, actionSliding);

        intent.putExtra(CAR_SOURCE_TYPE_KEY, sourceType);

        // With actionSliding true, the screen is started for a result with SLIDING_REQUEST_CODE,
        // which needs an Activity, so a non-Activity context starts nothing. Otherwise it is
        // started plainly and returns no result.
        if(actionSliding){
            if(context instanceof Activity){
                ((Activity)context).startActivityForResult(intent, SLIDING_REQUEST_CODE);
            }
        }else{
            context.startActivity(intent);
        }

    }

    /**
     * Same launch as jump, plus the sourceId extra that onCreateBundle stores and that both click
     * handlers pass on to ProListActivity.
     */
    public static void jumpSourceId(Context context, String brandsId, String brandsName, boolean actionSliding, int sourceType,String sourceId){
        Intent intent = new Intent(context, ChooseCarTypeActivity.class);
        intent.putExtra(REQ_MAIN_ID_KEY, brandsId);
        intent.putExtra(REQ_MAIN__NAME_KEY, brandsName);
        intent.putExtra(ACTION_SLIDING_KEY, actionSliding);

        intent.putExtra(CAR_SOURCE_TYPE_KEY, sourceType);
        intent.putExtra("sourceId",sourceId);

        if(actionSliding){
            if(context instanceof Activity){
                ((Activity)context).startActivityForResult(intent, SLIDING_REQUEST_CODE);
            }
        }else{
            context.startActivity(intent);
        }

    }

    private void onItemClick(String itemId){
        // Ids that StrUtil.isEmpty reports as empty are skipped. An id such as "123" opens
        // ProListActivity with 123, while "A12" makes parseInt throw; the exception is only
        // printed and nothing opens.
        if (!StrUtil.isEmpty(itemId)){
            try {
                ProListActivity.openActivity(this, 0, Integer.parseInt(itemId),"0",sourceId);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

        }
    }

    private void onSlidingClick(String itemId){
        // Takes the same path as onItemClick: a numeric id opens ProListActivity with the parsed
        // id and sourceId, an empty id is skipped, and a non-numeric one is only printed.
        if(!StrUtil.isEmpty(itemId)){
            try {
                ProListActivity.openActivity(this, 0, Integer.parseInt(itemId),"0",sourceId);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }


    private void finishSearchActivity(ChooseCarTypeBean carType){
        // A null series does nothing.
        if(carType != null){
            SearchResultFinishBean searchResultFinishBean = new SearchResultFinishBean();
            searchResultFinishBean.setMainSerialId(mMainId);
            searchResultFinishBean.setMainSerialName(mMainName);

            searchResultFinishBean.setBrandSerialId(carType.getId());
            searchResultFinishBean.setBrandSerialName(carType.getName());
            // The isFinishing check stops a second tap from setting the result and calling finish
            // again; the caller gets only the result code 1003.
            if(!isFinishing()){
                setResult(USED_CAR_RESULT_CODE);
                finish();
            }
        }
    }

    private void initTitleView(){
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_car_type_title));

        // Closing from the title button sets no result, so a caller that used
        // startActivityForResult receives RESULT_CANCELED.
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);
    }

    private void initChooseCarTypeView(){
        mCarTypeExpendListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group taps, so tapping a group does not expand or
                // collapse it.
                return true;
            }
        });
        mCarTypeExpendListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long l) {
                // The positions are stored before anything else so that a later product-list tap
                // can look up this series.
                mCarTypeClickGroupPos = groupPos;
                mCarTypeClickChilidPos = childPos;

                // loadCarTypeContent sets this list's adapter to a ChooseCarTypeAdapter, which is
                // what this cast relies on.
                ChooseCarTypeAdapter adapter = (ChooseCarTypeAdapter) mCarTypeExpendListView.getExpandableListAdapter();

                ChooseCarTypeBean carType = (ChooseCarTypeBean) adapter.getChild(groupPos, childPos);

                if(carType != null){
                    // Source type 0 opens ProListActivity through onItemClick or onSlidingClick,
                    // depending on mActionSliding; type 1 finishes with USED_CAR_RESULT_CODE; any
                    // other type ignores the tap apart from storing the positions.
                    switch (mCarSourceType){
                        case 0:
                            if(!mActionSliding){
                                onItemClick(carType.getId());
                            }else{
                                //车贷产品列表展示
                                onSlidingClick(carType.getId());
                            }
                            break;
                            case 1:
                                finishSearchActivity(carType);
                                break;
                    }
                }
                // True marks every child tap as handled, whichever branch ran.
                return true;
            }
        });
    }

    private void loadCarLoanProHeader(String carICon, String carName){
        // The header is inflated and added only on the first call; later calls reuse it and
        // refresh only the logo and name, so the product list never gets a second header.
        if(mCarLoanProHeader == null){
            LayoutInflater inflater = LayoutInflater.from(YXCarLoanApp.getAppContext());
            mCarLoanProHeader = inflater.inflate(R.layout.layout_choose_car_type_header, null, false);
            mCarLoanProListExpendListView.addHeaderView(mCarLoanProHeader);
        }

        loadHeaderData(mCarLoanProHeader, carICon, carName);
    }

    private void loadCarLoanProContent(List<CarLoanProductListDAO.ViewCarSelector> viewCarSelectorList){
        // Each call installs a new adapter, sets it on the list before setData, and registers the
        // child click listener again.
        CarLoanProListAdapter adapter = new CarLoanProListAdapter(mCarLoanProListExpendListView);
        mCarLoanProListExpendListView.setAdapter(adapter);
        setSlidingProListClick();

        adapter.setData(viewCarSelectorList);
    }

    private void loadCarTypeHeader(String carICon, String carName){
        // A new header is inflated on each call and added before the second-hand header; ListView
        // shows headers in the order they are added, so this one sits on top.
        View carTypeHeader = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_choose_car_type_header, null, false);
        if(mCarTypeExpendListView != null){
            mCarTypeExpendListView.addHeaderView(carTypeHeader);
        }

        loadHeaderData(carTypeHeader,carICon, carName);

        // Only source type 1 gets the extra second-hand header.
        if(mCarSourceType == 1){//二手车头部
            loadSecondHandCarHeader();
        }
    }

    //二手车
    private void loadSecondHandCarHeader(){
        View secondCarHeader = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.choose_cartype_second_hand_header, null, false);
        // Tapping this header ends the screen with USED_CAR_RESULT_CODE, just as a series tap does
        // for source type 1, and the isFinishing check prevents a repeat.
        secondCarHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultFinishBean searchResultFinishBean = new SearchResultFinishBean();
                searchResultFinishBean.setMainSerialId(mMainId);
                searchResultFinishBean.setMainSerialName(mMainName);

                if(!isFinishing()){
                    setResult(USED_CAR_RESULT_CODE);
                    finish();
                }
            }
        });
        mCarTypeExpendListView.addHeaderView(secondCarHeader);
    }

    private void loadHeaderData(View headerView, String carICon, String carName){
        // An empty icon URL or an empty name leaves that part of the header as it was inflated
        // from the layout.
        if(!StrUtil.isEmpty(carICon)){
            SimpleDraweeView carIcon = (SimpleDraweeView) headerView.findViewById(R.id.car_type_header_logo);
            carIcon.setImageURI(Uri.parse(carICon));
        }
        if(!StrUtil.isEmpty(carName)){
            TextView carTextName = (TextView) headerView.findViewById(R.id.car_type_header_title);
            carTextName.setText(carName);
        }
    }

    private void loadCarTypeContent(List<ChooseCarTypeDAO.Category> categories){
        // The adapter receives the source type along with the list, and setAdapter runs before
        // setData.
        ChooseCarTypeAdapter adapter = new ChooseCarTypeAdapter(mCarTypeExpendListView, mCarSourceType);
        mCarTypeExpendListView.setAdapter(adapter);
        adapter.setData(categories);
    }

    private void initSlidingView(){
        if(mProListLayer != null){
            mProListLayer.setStickTo(-1);
            mProListLayer.setOffsetWidth(0);//remove offset
        }
    }

    private void setSlidingProListClick(){
        // The result combines the tapped product from this list with the series last tapped in the
        // main list.
        mCarLoanProListExpendListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long l) {
                Intent intent = new Intent();
                CarLoanProListAdapter adapter = (CarLoanProListAdapter)expandableListView.getExpandableListAdapter();
                // A null child leaves the id and price out of the Intent, but the screen still
                // finishes with RESULT_OK.
                CarLoanProductListDAO.CategoryCollection categoryCollection = (CarLoanProductListDAO.CategoryCollection) adapter.getChild(groupPos, childPos);

                if(categoryCollection != null){
                    intent.putExtra(RESULT_SLIDING_ITEM_CAR_ID_KEY, categoryCollection.getId());
                    intent.putExtra(RESULT_SLIDING_ITEM_CAR_PRICE_KEY, categoryCollection.getPrice());
                }

                // The series comes from the stored click positions; for example, after a tap on
                // group 2, child 1 of the main list, the name and icon returned are that series'.
                ChooseCarTypeAdapter carTypeAdapter = (ChooseCarTypeAdapter)mCarTypeExpendListView.getExpandableListAdapter();
                ChooseCarTypeBean carType = (ChooseCarTypeBean) carTypeAdapter.getChild(mCarTypeClickGroupPos, mCarTypeClickChilidPos);
                if(carType != null){
                    intent.putExtra(RESULT_SLIDING_ITEM_CAR_NAME_KEY, carType.getName());
                    intent.putExtra(RESULT_SLIDING_ITEM_CAR_ICON_KEY, carType.getImgUrl());
                }
                // The result goes to the caller that used SLIDING_REQUEST_CODE, and isFinishing
                // stops a double tap from setting it twice.
                if(!isFinishing()){
                    setResult(RESULT_OK, intent);
                    finish();
                }

                return true;
            }
        });
    }

    @Override
    public void disPlayCardTypeView(Object data) {
        // Null data is ignored; any other object must be a ChooseCarTypeSerial, or the cast throws
        // ClassCastException.
        if(data != null){
            ChooseCarTypeDAO.ChooseCarTypeSerial chooseCarTypeSerial = (ChooseCarTypeDAO.ChooseCarTypeSerial) data;
            ChooseCarTypeActivity.this.loadCarTypeHeader(chooseCarTypeSerial.getBrandLogo(), chooseCarTypeSerial.getBrandsName());

            List<ChooseCarTypeDAO.Category> categories = chooseCarTypeSerial.getCategoryList();
            // A null category list still adds the headers but sets no adapter, so no series taps
            // can happen.
            if(categories != null){
                loadCarTypeContent(categories);
            }
        }
    }

    @Override
    public void displaySlidingViewCarLoanProList(Object data) {
        if(data != null){
            // The layer is opened only when it is closed, so data arriving again does not reopen
            // it.
            if(!mProListLayer.isOpened()){
                mProListLayer.openLayer(true);
            }
            CarLoanProductListDAO.CarLoanProductListObj productListObj = (CarLoanProductListDAO.CarLoanProductListObj) data;
            // The header is created once and refreshed with the brand logo and name; after that
            // the product list gets a new adapter.
            ChooseCarTypeActivity.this.loadCarLoanProHeader(productListObj.getBrandLogo(), productListObj.getBrandsName());

            loadCarLoanProContent(productListObj.getViewCarSelectorList());

        }
    }
}
