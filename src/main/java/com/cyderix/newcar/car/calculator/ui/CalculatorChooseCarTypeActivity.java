/*
 * Lists one brand's car models so a car can be picked for the loan calculator, and passes the
 * chosen car back to the screen that opened it. jump puts the brand id, brand name and source type
 * into an Intent and starts this screen for result with code 111. onCreateBundle copies those
 * extras into the request bean, and initData hands that bean and this view to the injected
 * presenter, which answers through disPlayCardTypeView. Tapping a model opens CarActivity, and its
 * RESULT_OK answer under request code 110 is copied into this screen's own result before it
 * finishes.
 */
package com.cyderix.newcar.car.calculator.ui;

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
import com.cyderix.newcar.car.calculator.contract.CalculatorIChooseCarTypeView;
import com.cyderix.newcar.car.calculator.contract.DaggerCalculatorChooseCarTypeDeps;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeBean;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeDAO;
import com.cyderix.newcar.car.calculator.model.CalculatorChooseCarTypeModule;
import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;
import com.cyderix.newcar.car.calculator.request.CalculatorChooseCarTypeReqBean;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

import javax.inject.Inject;

/**
 * 车贷计算器选车型界面
 */
public class CalculatorChooseCarTypeActivity extends BaseAppCompatActivity implements CalculatorIChooseCarTypeView.IChooseCarTypeView{
    //打开选车型页面的请求码
    public static final int CALCULATOR_SLIDING_REQUEST_CODE=111;
    //车源类型-key
    private  static final String CAR_SOURCE_TYPE_KEY="car_source_type_key";
    //brandsId-key
    private static final String REQ_MAIN_ID_KEY="BrandsId";
    //品牌名-key
    private static final String REQ_MAIN__NAME_KEY="BrandsName";
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.cartype_expendlistview_id)
    ExpandableListView mCarTypeExpendListView;
    private String mMainId;
    private String mMainName;
    /**
     * Carries the fixed request path plus the brand id, brand name and on-sale flag set in
     * onCreateBundle, and must be filled before initData builds the module from it.
     */
    private CalculatorChooseCarTypeReqBean mChooseCarTypeReqBean=new CalculatorChooseCarTypeReqBean("/api/car/getserialbybrandsid");
    @Inject
    CalculatorChooseCarTypePresenter mChooseCarTypePresenter=null;
    /**
     * Source type from the intent: 0 is new cars, 1 is used cars. It picks the adapter's row
     * layout, the on-sale filter and whether a tap opens anything.
     */
    private int mCarSourceType=0;
    /**
     * outPutValue, carName and carPrice only hold the last values returned from the car screen
     * while they are copied into the result.
     */
    private  float outPutValue;
    private String carName;
    private String carPrice;

    private void initChooseCarTypeView(){
        // Returning true consumes group clicks so groups never collapse, and they stay open after
        // setData has expanded them all.
        mCarTypeExpendListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //屏蔽系统自带功能，grouphead只是标题
                return true;
            }
        });
        mCarTypeExpendListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The cast relies on the adapter attached in loadCarTypeContent, and children only
                // exist once that adapter holds data.
                CalculatorChooseCarTypeAdapter adapter=(CalculatorChooseCarTypeAdapter)mCarTypeExpendListView.getExpandableListAdapter();
                //根据组id与子元素id获取当前子元素
                CalculatorChooseCarTypeBean beanItem=(CalculatorChooseCarTypeBean)adapter.getChild(groupPosition, childPosition);
                if(beanItem!=null){
                    // Only source type 0 reacts to a tap. For any other type, such as 1, the click
                    // is consumed and nothing opens.
                    switch (mCarSourceType){
                        case 0:
                            //新车源
                            onSlidingClick(beanItem.getId());
                            break;
                        default:
                            break;
                    }
                }
                return true;
            }

        });
    }

    private void initTitleView(){
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        //标题文字显示
        mTitleView.setCenterTitleText(getString(R.string.choose_car_type_title));
        //标题左键点击监听
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //左键背景图片设置
        mTitleView.setLeftImgBackground(R.mipmap.back);
    }

    /**
     * 页面跳转
     * @param activity  跳转来源页面
     * @param mainId    品牌id
     * @param mainName  品牌名
     * @param carType   车源类型
     */
    public static void jump(Context activity, String mainId,String mainName,int carType){
        // The three extras are read back by onCreateBundle, and a missing source type falls back
        // to 0 there.
        Intent intent=new Intent(activity,CalculatorChooseCarTypeActivity.class);
        intent.putExtra(REQ_MAIN_ID_KEY,mainId);
        intent.putExtra(REQ_MAIN__NAME_KEY,mainName);
        intent.putExtra(CAR_SOURCE_TYPE_KEY,carType);
        // Only an Activity can start for result. With any other Context, such as the application,
        // nothing is opened.
        if(activity instanceof  Activity ){
            ((Activity) activity).startActivityForResult(intent, CALCULATOR_SLIDING_REQUEST_CODE);
        }
    }

    /**
     * 加载车型列表
     * @param categotylist   车型列表
     */
    private void loadCarTypeContent(List<CalculatorChooseCarTypeDAO.Category> categotylist){
        //获得expandableListView Adapter
        CalculatorChooseCarTypeAdapter adapter=new CalculatorChooseCarTypeAdapter(mCarTypeExpendListView,mCarSourceType);
        // The adapter is attached before setData because setData expands every group through this
        // list, which needs the adapter in place.
        mCarTypeExpendListView.setAdapter(adapter);
        adapter.setData(categotylist);
    }

    /**
     * 向ExpandableListView中添加header
     */
    private void loadCarTypeHeader(String imgUrl,String brandsName){
        //获得header View
        View headerView=LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_choose_car_type_header,null,false);
        //ExpandableListView添加header
        if(mCarTypeExpendListView!=null)mCarTypeExpendListView.addHeaderView(headerView);
        //ExpandableListView的header信息填充
        loadHeaderData(headerView, imgUrl, brandsName);
    }
    /**
     * 填充ExpandableListView中图片+文字信息
     */
    private void loadHeaderData(View headerView,String imgUrl,String brandsName){
        // An empty logo URL or brand name leaves that header view exactly as inflated.
        if(!StrUtil.isEmpty(imgUrl)){
            //logo显示
            SimpleDraweeView imageView=(SimpleDraweeView)headerView.findViewById(R.id.car_type_header_logo);
            imageView.setImageURI(Uri.parse(imgUrl));
        }
        if(!StrUtil.isEmpty(brandsName)){
            //title显示
            TextView titleTextView=(TextView)headerView.findViewById(R.id.car_type_header_title);
            titleTextView.setText(brandsName);
        }
    }
    /*
    点击车型，打开车型页面
     */
    private void onSlidingClick(String carId){
        // An empty id opens nothing. Otherwise the id must be a decimal integer: "1234" opens
        // serial 1234, while "abc" throws, the exception is printed, and nothing opens.
        if(!StrUtil.isEmpty(carId)){
            try{
                int serialId=Integer.parseInt(carId);
                CarActivity.openActivity(this, serialId, true);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cartype;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Missing extras give null strings and source type 0, which sets onlyOnSale to true.
        mMainId=getIntent().getStringExtra(REQ_MAIN_ID_KEY);
        mChooseCarTypeReqBean.setBrandsId(mMainId);
        mMainName=getIntent().getStringExtra(REQ_MAIN__NAME_KEY);
        mChooseCarTypeReqBean.setBrandsName(mMainName);
        mCarSourceType=getIntent().getIntExtra(CAR_SOURCE_TYPE_KEY, 0);
        mChooseCarTypeReqBean.setOnlyOnSale(mCarSourceType == 0);
    }

    @Override
    protected void initView() {
        //标题界面初始化
        initTitleView();
        //车型选择模块初始化
        initChooseCarTypeView();
    }

    @Override
    protected void initData() {
        // The module receives the filled request bean and this activity as the view, and injection
        // sets mChooseCarTypePresenter before start is called.
        DaggerCalculatorChooseCarTypeDeps.builder()
                .calculatorChooseCarTypeModule(new CalculatorChooseCarTypeModule(mChooseCarTypeReqBean,this))
                .build()
                .inject(this);
        mChooseCarTypePresenter.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has injected the presenter.
        if(mChooseCarTypePresenter!=null)mChooseCarTypePresenter.cancel();
        FixLeak.fixInputMethod(this);
    }

    @Override
    protected void onErrorReload() {
        // A retry after an error runs the same request again with the unchanged bean.
        if(mChooseCarTypePresenter!=null)mChooseCarTypePresenter.start(this);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK is handled. A null data intent leaves this screen
        // open, and any other result is ignored.
        if(110==requestCode&&RESULT_OK==resultCode){
            //车型页返回选中的车型，回传给上一页面
            if(data!=null){
                carName=data.getStringExtra("car_name_key");
                carPrice=data.getStringExtra("car_price_key");
                outPutValue=data.getFloatExtra("displacement_key", 0);
                Intent intent=new Intent();
                // The car id defaults to 0 and the displacement to 0f when absent. Name and price
                // pass through, possibly as null.
                intent.putExtra("car_id_key",data.getIntExtra("car_id_key",0));
                intent.putExtra("car_name_key",carName);
                intent.putExtra("car_price_key",carPrice);
                intent.putExtra("displacement_key",outPutValue);
                // Finishing with RESULT_OK delivers these extras to the caller of jump under
                // request code 111.
                setResult(RESULT_OK,intent);
                finish();
            }
            return;
        }
    }

    @Override
    public void disPlayCardTypeView(Object carList) {
        if(carList!=null){
            // Expects the presenter to pass a ChooseCarTypeSerial; any other type throws
            // ClassCastException here.
            CalculatorChooseCarTypeDAO.ChooseCarTypeSerial serialEntity=(CalculatorChooseCarTypeDAO.ChooseCarTypeSerial)carList;
            //加载listview的header图片+title
            loadCarTypeHeader(serialEntity.getBrandLogo(),serialEntity.getBrandsName());
            //加载车型列表
            List<CalculatorChooseCarTypeDAO.Category>  list=serialEntity.getCategoryList();
            // With a null category list only the header is shown, and no adapter is attached.
            if(list!=null)loadCarTypeContent(list);
        }
    }
}
