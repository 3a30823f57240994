/*
 * Shows a paged list of cars that match budget filters such as sort, price and brand, with filter
 * tabs above it and an optional floating promotion image. The launch intent seeds a shared filter
 * map, either from one module/term pair or from a parcelled request bean. initData starts one
 * presenter for the tab conditions and one for the list data, and they report back through
 * updateConditionData and updateBudgetData. Each filter change edits the map, zeroes the page
 * index and starts a pull-down refresh that reloads page 1, while pulling up requests the next
 * page and appends it. EventBus is registered in onCreateBundle and unregistered in onDestroy.
 */
package com.cyderix.newcar.budgetfiltercar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarAdapter;
import com.cyderix.newcar.budgetfiltercar.bean.BudgetFilterDataReqBean;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterConditionCallback;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterDataCallback;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetTabCallBack;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;
import com.cyderix.newcar.budgetfiltercar.presenter.BudgetFilterCarConditionPresenter;
import com.cyderix.newcar.budgetfiltercar.presenter.BudgetFilterDataPresenter;
import com.cyderix.newcar.car.budget_car_choose.ui.ChooseCarBrandActivity;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BudgetFilterCarActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, BudgetFilterConditionCallback, BudgetFilterDataCallback,BudgetTabCallBack,UserLoginPasswordContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;

    @Bind(R.id.expand)
    BudgetFilterCarExpandTabView mBudgetFilterCarExpandTabView;

    @Bind(R.id.list_view)
    EndLoadListView mListView;

    @Bind(R.id.not_data_layout)
    LinearLayout notData;

    @Bind(R.id.gray_layout)
    View mPopBackgroundView;

    @Bind(R.id.suspension)
    SimpleDraweeView suspension;

    /**
     * Link opened when the floating image is tapped. updateHomeDynamic sets it, and while it is
     * empty a tap only logs the event.
     */
    private String suspensionUrl = "";

    private BudgetFilterCarAdapter mAdapter;

    /**
     * Used only for the first load in initData; later requests are rebuilt from
     * mBudgetFilterDataReqMap.
     */
    private BudgetFilterDataReqBean mBudgetFilterDataReqBean = null;
    /**
     * Maps a filter key to the selected id and is reused by every later request. The keys edited
     * here are "1" for sort, "2" for price and "8" for brand. It stays null when a non-jump launch
     * carries no bean.
     */
    private Map<String, Integer> mBudgetFilterDataReqMap = null;

    private BudgetFilterCarConditionPresenter mBudgetFilterCarConditionPresenter = null;
    private BudgetFilterDataPresenter mBudgetFilterDataPresenter = null;

    /**
     * True while a load-more request is pending, so updateBudgetData appends rows instead of
     * replacing them and keeps the total.
     */
    private boolean mScrollToFootEnd = false;
    /**
     * Page count derived from the server total at 30 rows per page.
     */
    private int mTotalPage = 0;
    /**
     * Last page requested, counting from 1. Filter changes set it to 0 just before a refresh
     * resets it to 1.
     */
    private int mPageIndex = 1;
    /**
     * Handed to ProListActivity on item tap. onCreateBundle overwrites it from the intent, giving
     * null when that extra is absent.
     */
    private String sourceId = "0";
    private String brandMastName = "";

    /**
     * Intent extra keys written by the open* launchers and read in onCreateBundle.
     */
    public static final String MOUDLE_ID_KEY = "moudle_id_key";
    public static final String TERM_ID_KEY = "term_id_key";
    public static final String JUMP_SOURCE_KEY = "jump_source_key";
    public static final String BUDGET_FILTER_DATA_BEAN_KEY = "budget_filter_data_bean_key";
    public static final String SOURCE_ID = "sourceId";
    public static final String BUDGET_BRAND_NAME_KEY = "budget_brand_name";

    @Override
    protected void initData() {
        // Presenters are created once and reused, so onErrorReload can call initData again to
        // retry both loads.
        if (mBudgetFilterCarConditionPresenter == null) {
            mBudgetFilterCarConditionPresenter = new BudgetFilterCarConditionPresenter(this);
        }
        mBudgetFilterCarConditionPresenter.start();

        if (mBudgetFilterDataPresenter == null) {
            mBudgetFilterDataPresenter = new BudgetFilterDataPresenter(this);
        }
        // The first page uses the launch bean rather than the filter map.
        mBudgetFilterDataPresenter.start(this, mBudgetFilterDataReqBean);

        // The push presenter is replaced and reattached on every call.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
    }


    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.condition_of_your_car));
        mTitleView.setLeftViewClickEvent(new BudgetFilterCarActivity.OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mListView.setEndLoadEnable(true);

        notData.setVisibility(View.GONE);

        // Applies the floating image at once when home dynamic data already exists; otherwise it
        // appears only when the tagged event arrives.
        if (HomeDynamicModel.getInstance().isExist()) {
            updateHomeDynamic(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget_filter_car_view;
    }

    /**
     * Launch with one filter: passing true for jumpSoure makes onCreateBundle build a fresh
     * request whose map holds moduleId → termId.
     */
    public static void openActivity(Activity activity, String moduleId, int termId, boolean jumpSoure) {
        Intent intent = new Intent(activity, BudgetFilterCarActivity.class);
        intent.putExtra(MOUDLE_ID_KEY, moduleId);
        intent.putExtra(TERM_ID_KEY, termId);
        intent.putExtra(JUMP_SOURCE_KEY, jumpSoure);
        activity.startActivity(intent);
    }

    /**
     * Launch with a prepared request bean and brand name, which onCreateBundle reads only when
     * jumpSoure is false.
     */
    public static void openActivity(Activity activity, BudgetFilterDataReqBean bean, String brandMastName, boolean jumpSoure) {
        Intent intent = new Intent(activity, BudgetFilterCarActivity.class);
        intent.putExtra(JUMP_SOURCE_KEY, jumpSoure);
        intent.putExtra(BUDGET_BRAND_NAME_KEY,brandMastName);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUDGET_FILTER_DATA_BEAN_KEY, bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same as the single-filter launcher, plus a source id that is later passed to product detail.
     */
    public static void openActivitySourceId(Activity activity, String moduleId, int termId, boolean jumpSoure, String sourceId) {
        Intent intent = new Intent(activity, BudgetFilterCarActivity.class);
        intent.putExtra(MOUDLE_ID_KEY, moduleId);
        intent.putExtra(TERM_ID_KEY, termId);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(JUMP_SOURCE_KEY, jumpSoure);
        activity.startActivity(intent);
    }

    public static void openActivitySourceId(Activity activity, BudgetFilterDataReqBean bean, String brandMastName, boolean jumpSoure, String sourceId) {
        Intent intent = new Intent(activity, BudgetFilterCarActivity.class);
        intent.putExtra(JUMP_SOURCE_KEY, jumpSoure);
        intent.putExtra(BUDGET_BRAND_NAME_KEY,brandMastName);
        intent.putExtra(SOURCE_ID, sourceId);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUDGET_FILTER_DATA_BEAN_KEY, bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // Jump launch example: moduleId "2" and termId 5 give the map {"2":5}; a missing term
        // extra becomes -1.
        boolean jumpSource = getIntent().getBooleanExtra(JUMP_SOURCE_KEY, false);
        if (jumpSource) {
            mBudgetFilterDataReqMap = new HashMap<>();
            String moudleId = getIntent().getStringExtra(MOUDLE_ID_KEY);
            int termId = getIntent().getIntExtra(TERM_ID_KEY, -1);
            sourceId = getIntent().getStringExtra(SOURCE_ID);
            mBudgetFilterDataReqMap.put(moudleId, termId);
            mBudgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
            mBudgetFilterDataReqBean.setParsDict(mBudgetFilterDataReqMap);
        } else {
            mBudgetFilterDataReqBean = getIntent().getParcelableExtra(BUDGET_FILTER_DATA_BEAN_KEY);
            sourceId = getIntent().getStringExtra(SOURCE_ID);
            brandMastName = getIntent().getStringExtra(BUDGET_BRAND_NAME_KEY);
            if (mBudgetFilterDataReqBean != null) {
                // The bean's parsDict arrives as a JSON string and is parsed into the map, with
                // the sort entry reset to -1.
                mBudgetFilterDataReqMap = filterString2Map(mBudgetFilterDataReqBean.getParsDict());
            }

        }

        // Registers updateHomeDynamic as a subscriber; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {

        // Pending presenter requests are cancelled and the tab view cleared before super.onDestroy
        // runs.
        if (mBudgetFilterCarConditionPresenter != null) {
            mBudgetFilterCarConditionPresenter.cancel();
        }
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.cancel();
        }
        if (mBudgetFilterCarExpandTabView != null) {
            mBudgetFilterCarExpandTabView.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onErrorReload() {
        initData();
    }

    // Result of the brand picker: apply the chosen brand as filter "8"
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 100 with RESULT_OK and non-null data, and defaults the brand
        // id to 0.
        if (resultCode == RESULT_OK && data != null && requestCode == 100) {
            int brandId = data.getIntExtra("chooseBrandId", 0);
            mBudgetFilterCarExpandTabView.setBrandText(brandId, data.getStringExtra("chooseBrandName"));
            // get returns an Integer that is unboxed against the int brandId, so the ids compare
            // by value. Picking the same brand again changes nothing and causes no reload.
            if (!mBudgetFilterDataReqMap.containsKey("8") || (mBudgetFilterDataReqMap.containsKey("8")
                    && mBudgetFilterDataReqMap.get("8") != brandId)) {
                mBudgetFilterDataReqMap.put("8", brandId);
                mPageIndex = 0;
                notData.setVisibility(View.GONE);
                // setRefreshing puts the list into its refreshing state, and the reload goes
                // through onPullDownToRefresh, which requests page 1 with the updated map.
                mListView.setRefreshing();
            }
        }
    }

    @Override
    public void updateBudgetData(BudgetFilterCarDataModel.BudgetFilterCarDataObj budgetFilterCarDataObj) {
        // A null result leaves the list and the refresh indicator unchanged.
        if (budgetFilterCarDataObj == null) {
            return;
        }
        notData.setVisibility(View.GONE);
        List<BudgetFilterCarDataModel.BudgetObj> list = budgetFilterCarDataObj.getbudgetObjList();
        // Empty page: after a load-more it only clears the flag, so the rows already shown stay.
        // On a fresh load it shows the no-data view, clears the adapter and sets the tab count to
        // 0. In both cases load-more is turned off.
        if (list != null && list.size() == 0) {
            if (mScrollToFootEnd) {
                mScrollToFootEnd = false;
            } else {
                notData.setVisibility(View.VISIBLE);
                mTotalPage = 0;
                if (mAdapter != null) {
                    mAdapter.updateData(list);
                }
                if (mBudgetFilterCarExpandTabView != null) {
                    mBudgetFilterCarExpandTabView.refreshTotalCount(0);
                }
            }
            if (mListView != null) {
                mListView.onRefreshComplete();
                mListView.setEndLoadEnable(false);
            }
        } else {
            // The adapter and its item click listener are created on the first non-empty result.
            if (mAdapter == null) {
                if (mListView != null) {
                    mAdapter = new BudgetFilterCarAdapter();
                    mListView.setAdapter(mAdapter);
                    setProductDetailClickListener();
                }
            }
            if (mScrollToFootEnd) {
                mAdapter.insertData(budgetFilterCarDataObj.getbudgetObjList());
                mScrollToFootEnd = false;
            } else {

                int totalCount = budgetFilterCarDataObj.getTotal();
                // Ceiling division by 30: a total of 65 gives 65/30+1 = 3 pages, 60 gives 2, and 0
                // gives 0.
                if (totalCount % 30 == 0) {
                    mTotalPage = totalCount / 30;
                } else {
                    mTotalPage = totalCount / 30 + 1;
                }
                mAdapter.updateData(budgetFilterCarDataObj.getbudgetObjList());

                if (mBudgetFilterCarExpandTabView != null) {
                    mBudgetFilterCarExpandTabView.refreshTotalCount(totalCount);
                }
            }

            if (mListView != null) {
                mListView.onRefreshComplete();
                // Load-more stays on only while pages remain. On page 1 of 3 it is enabled and the
                // no-more footer hidden; on page 3 of 3 it is disabled and the footer shown.
                mListView.setEndLoadEnable(mPageIndex < mTotalPage ? true : false);
                mListView.showNoMoreData(mPageIndex < mTotalPage ? false : true);
            }
        }
    }

    @Override
    public void updateConditionData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj) {
        if (budgetFilterCarConditionObj != null) {
            if (mBudgetFilterCarExpandTabView != null) {
                // The tab callback is attached before the data, so tab picks reach the
                // BudgetFilter* methods. The tabs also receive the current filter map and the
                // launch brand name.
                mBudgetFilterCarExpandTabView.setBudgetFilterTabCallback(this);
                mBudgetFilterCarExpandTabView.updateTabData(budgetFilterCarConditionObj,mBudgetFilterDataReqMap,brandMastName);
            }
        }
    }



    @Override
    public void onError() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Resets to page 1 and rebuilds the request from the current map, so filter changes made
        // since launch apply.
        mPageIndex = 1;
        BudgetFilterDataReqBean reqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
        reqBean.setParsDict(mBudgetFilterDataReqMap);
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.start(this, reqBean);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        requestFilterData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs an exposure event on every resume.
        YXMobclickUtil.MobclickEvent(BudgetFilterCarActivity.this, "carlist_exposure");

    }

    public void requestFilterData() {
        // Advances the page before checking the total. With page 2 of 3 it requests page 3 and
        // sets mScrollToFootEnd so the rows are appended. Past the last page, no request is sent.
        mPageIndex = mPageIndex+1;
        if (mPageIndex <= mTotalPage) {
            mScrollToFootEnd = true;
            BudgetFilterDataReqBean reqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
            reqBean.setPageIndex(mPageIndex);
            reqBean.setParsDict(mBudgetFilterDataReqMap);
            if (mBudgetFilterDataPresenter != null) {
                mBudgetFilterDataPresenter.start(reqBean);
            }
        }
    }


    @Override
    public void budgetFilterRequestTotalCount() {
        mPageIndex = 1;
        BudgetFilterDataReqBean reqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
        reqBean.setPageIndex(mPageIndex);
        reqBean.setParsDict(mBudgetFilterDataReqMap);
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.start(reqBean);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen directly. The method returns false for every key and does not
        // call the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    private void setProductDetailClickListener() {
        if (mListView != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    YXMobclickUtil.MobclickEvent(BudgetFilterCarActivity.this, "carlist_result");
                    if (mAdapter != null) {
                        // position - 1 allows for the list's header row, so tapping position 1
                        // opens the adapter's first item.
                        BudgetFilterCarDataModel.BudgetObj obj = (BudgetFilterCarDataModel.BudgetObj) mAdapter.getItem(position - 1);
                        if (obj != null) {
                            YXMobclickUtil.MobclickEvent(BudgetFilterCarActivity.this, "cardetail_exposure");
                            // The car id is narrowed to int, and the row's down-payment rate and
                            // repayment period go with it.
                            ProListActivity.openSourceIdActivity(BudgetFilterCarActivity.this, (int) obj.getCarId(),"0",sourceId,obj.getDownPaymentRate(),obj.getRepaymentPeriod());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void BudgetFilterBrandUpdated() {
        // Opens the brand picker; the chosen brand is applied in onActivityResult.
        ChooseCarBrandActivity.openActivity(this,"xinche",0);
    }

    @Override
    public void BudgetFilterPriceUpdated(int priceId) {
        // Same rule as the brand result: the price entry "2" is replaced, and the list reloaded,
        // only when the id differs.
        if (!mBudgetFilterDataReqMap.containsKey("2") || (mBudgetFilterDataReqMap.containsKey("2")
                && mBudgetFilterDataReqMap.get("2") != priceId)) {
            mBudgetFilterDataReqMap.put("2", priceId);
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mListView.setRefreshing();
        }
    }

    @Override
    public void BudgetFilterSortUpdated(int sortId) {
        // Same rule for the sort entry "1".
        if (!mBudgetFilterDataReqMap.containsKey("1") || (mBudgetFilterDataReqMap.containsKey("1")
                && mBudgetFilterDataReqMap.get("1") != sortId)) {
            mBudgetFilterDataReqMap.put("1", sortId);
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mListView.setRefreshing();
        }
    }

    @Override
    public void BudgetFilterMoreFilterUpdate() {
        // Reloads whenever the list exists, using whatever the map holds at that point.
        if (mListView != null) {
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mListView.setRefreshing();
        }
    }

    /**
     * Parses a JSON object string such as {"2":5,"1":3} into a map and forces sort "1" to -1,
     * giving {"2":5,"1":-1}. A null or empty string returns null and no key is added.
     */
    private Map<String, Integer> filterString2Map(String souceData) {
        Map<String, Integer> map = null;
        if (!StrUtil.isEmpty(souceData)) {
            Gson gson = new GsonBuilder().create();
            map = gson.fromJson(souceData, new TypeToken<Map<String, Integer>>() {
            }.getType());
        }
        if (map != null) {

            map.put("1", -1);

        }

        return map;
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @OnClick(R.id.suspension)
    void OnSuspensionCick() {
        YXMobclickUtil.MobclickEvent(this, "carlist_hover_dialog");
        if (!TextUtils.isEmpty(suspensionUrl)) {
            String params = "";
            // A logged-in user with a token that is neither empty nor a single space gets
            // "LoanUserID=<id decoded by AESUtil>&AccessToken=<token>&CityId=<city>". Everyone
            // else gets only "CityId=<city>".
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
                if(TextUtils.isEmpty(params)){
                    params += ("CityId=" + CityListModel.getInstance().getMyCityId());
                }else {
                    params += ("&CityId=" + CityListModel.getInstance().getMyCityId());
                }
            } else {
                params += ("CityId=" + CityListModel.getInstance().getMyCityId());
            }

            // For a guest, the web page can send credentials back through the "pushUser" bridge
            // handler, which logs in through pushPresenter.
            if (!UserModel.getInstance().isExistUserId()) {
                addPushuserBridgeHanlder();
            }

            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
            // addString joins the link and the query with "?" or "&", depending on whether the
            // link already has a query.
            WebViewActivity.openWebView(this, "", addString(suspensionUrl) + params, true);
        }
    }

    private String addString(String src) {
        // A link containing "?" gets "&" appended, any other link gets "?", and an empty source
        // gives "".
        return TextUtils.isEmpty(src) ? "" : (src.contains("?") ? src + "&" : src + "?");
    }

    private void addPushuserBridgeHanlder() {

        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String pushUserData, CallBackFunction callBackFunction) {

                // The payload is read as H5PushUserModel. Its tel and token must both be
                // non-empty, and the token is decoded before login is called.
                if (!StrUtil.isEmpty(pushUserData)) {
                    H5PushUserModel h5PushUserModel = JSONUtils.fromJson(pushUserData, H5PushUserModel.class);
                    String account = h5PushUserModel.getTel();
                    String password = h5PushUserModel.getToken();
                    if (!StrUtil.isEmpty(account) && !StrUtil.isEmpty(password)) {
                        password = AESUtil.decode(password);
                        if (pushPresenter != null) {
                            pushPresenter.login(account, password);
                        }
                    }
                }
            }
        });
    }

    private PushUserPresenter pushPresenter;

    /**
     * This screen has no login form, so the contract's account and password getters return "".
     */
    @Override
    public String getAccount() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public void showPhoneNumErr() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Also called directly from initView with a null event, which is not read. It looks up home
     * dynamic entry 204. When that entry's switch is on, it shows the floating image from the
     * resource URL and stores its link. When the switch is off, it hides the image and clears the
     * link so taps only log. When the entry is missing, nothing changes.
     */
    @Subscribe(tag = "event_home_dynamic_tag", threadMode = ThreadMode.MainThread)
    public void updateHomeDynamic(BaseResponseEvent responseEvent) {
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(204);
        if (homeDynamic != null) {
            if (homeDynamic.isTagSwitch()) {
                suspension.setVisibility(View.VISIBLE);
                suspension.setImageURI(Uri.parse(homeDynamic.getResUrl()));
                suspensionUrl = homeDynamic.getLikeUrl();
            } else {
                suspension.setVisibility(View.GONE);
                suspensionUrl = "";
            }
        }
    }
}
