/*
 * Shows a paged list of cars filtered by budget conditions, with a filter tab bar, a city label
 * and a floating promotion image. The condition presenter fills the tab view, and the data
 * presenter returns pages to updateBudgetData, which replaces or appends rows depending on whether
 * a pull-up load is pending. Filter changes are written into one shared request map, and then a
 * pull-down refresh re-requests page one with that map. onCreateBundle must run before initView
 * and initData because it builds the map and the first request bean.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarExpandTabView;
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
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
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

/*
    预算筛车的页面
 */

public class FindCarFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, BudgetFilterConditionCallback, BudgetFilterDataCallback, BudgetTabCallBack, UserLoginPasswordContract.View {

    @Bind(R.id.search_layout)
    LinearLayout searchLayout;

    @Bind(R.id.left_text)
    TextView mCityText;

    @Bind(R.id.expand_view)
    BudgetFilterCarExpandTabView mBudgetFilterCarExpandTabView;

    @Bind(R.id.left_img)
    ImageView leftImg;

    @Bind(R.id.list_view)
    EndLoadListView mEndloadListView;//下拉刷新控件

    private ListView mListView;
    private BudgetFilterCarAdapter mAdapter;

    @Bind(R.id.not_data_layout)
    LinearLayout notData;

    @Bind(R.id.suspension)
    SimpleDraweeView suspension;

    @Bind(R.id.error_view)
    LinearLayout errorView;

    private PushUserPresenter pushPresenter;

    /**
     * Derived from the server total in pages of 30 items; requestFilterData uses it to cap pull-up
     * loads.
     */
    private int mTotalPage = 0;//总页数
    private int mPageIndex = 1;//当前页数
    /**
     * Set by requestFilterData before it asks for a later page; updateBudgetData reads it to
     * append rather than replace, then clears it.
     */
    private boolean mScrollToFootEnd = false;//是否滚动到底部，上拉加载
    private BudgetFilterCarConditionPresenter mBudgetFilterCarConditionPresenter = null;
    private BudgetFilterDataPresenter mBudgetFilterDataPresenter = null;
    private BudgetFilterDataReqBean mBudgetFilterDataReqBean = null;//请求参数Bean
    /**
     * Key "1" holds the sort id, "2" the price id and "8" the brand id, as written below. Every
     * request bean and the tab view get this same map instance, so a change made here applies to
     * all later requests.
     */
    private Map<String, Integer> mBudgetFilterDataReqMap = null;//请求map

    /**
     * Set to an empty string when the dynamic switch is off, which makes OnSuspensionCick do
     * nothing.
     */
    private String suspensionUrl;
    /**
     * Passed to the tab view with the condition data and not reassigned in this class, so it stays
     * empty.
     */
    private String brandMastName = "";//默认品牌

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_car;
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // The map is created first so that setParsDict links the bean to the live map that the
        // filter callbacks later change.
        mBudgetFilterDataReqMap = new HashMap<>();
        mBudgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata"); //初始化购车条件
        mBudgetFilterDataReqBean.setParsDict(mBudgetFilterDataReqMap);
        // Unregistered again in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Only pull-down is allowed at first; updateBudgetData turns pull-up loading on once it
        // knows more pages exist.
        mEndloadListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mEndloadListView.setEndLoadEnable(false);//初始化时，上拉加载设为false
        mEndloadListView.setOnRefreshListener(this);
        mListView = mEndloadListView.getRefreshableView();

        if (!StrUtil.isEmpty(CityListModel.getInstance().getMyCity().getCityName())) {
            mCityText.setText(CityListModel.getInstance().getMyCity().getCityName());
        }

        notData.setVisibility(View.GONE);

        // Applies cached dynamic data right away instead of waiting for the event; passing null is
        // fine because updateHomeDynamic ignores its argument.
        if (HomeDynamicModel.getInstance().isExist()) {
            updateHomeDynamic(null);
        }


    }

    @Override
    protected void initData() {

        // When offline this only shows the error view; both requests below are still started.
        if (!YXCarLoanApp.getInstance().isConnected()) {
            onError();
        }

        if (mBudgetFilterCarConditionPresenter == null) {
            mBudgetFilterCarConditionPresenter = new BudgetFilterCarConditionPresenter(this);
        }

        mBudgetFilterCarConditionPresenter.start(); //获取tab筛车条件

        if (mBudgetFilterDataPresenter == null) {
            mBudgetFilterDataPresenter = new BudgetFilterDataPresenter(this);
        }

        // The first request uses the bean from onCreateBundle and sets no page index here.
        mBudgetFilterDataPresenter.start(mBudgetFilterDataReqBean); //获取数据

        // Created after the requests are started; the pushUser bridge handler checks it for null
        // before use.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
    }

    @OnClick(R.id.left_layout)
    void OnCityCick() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openCity();
        }
    }

    @OnClick(R.id.search_layout)
    void OnSearchCick() {
        YXMobclickUtil.MobclickEvent(getContext(), "findlist_search");
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openSearch();
        }
    }

    @OnClick(R.id.suspension)
    void OnSuspensionCick() {
        YXMobclickUtil.MobclickEvent(getContext(), "findlist_hover_dialog");
        // Does nothing until updateHomeDynamic has stored a link URL.
        if (!TextUtils.isEmpty(suspensionUrl)) {
            String paramsString = "";//地址参数
            // Login parameters are added only when a user id exists and the token is neither empty
            // nor a single space. With no user the query becomes "CityId=<id>"; with a login it is
            // "LoanUserID=<decoded id>&AccessToken=<token>&CityId=<id>".
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel
                    .getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                paramsString = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
            }

            if (TextUtils.isEmpty(paramsString)) {
                paramsString = paramsString + "CityId=" + CityListModel.getInstance()
                        .getMyCityId();   //添加当前城市
            } else {
                paramsString = paramsString + "&CityId=" + CityListModel.getInstance()
                        .getMyCityId();   //添加当前城市
            }
            // For a user who is not logged in, registers a handler the web page can call to log
            // the user in.
            if (!UserModel.getInstance().isExistUserId()) {
                addPushuserBridgeHanlder();
            }
            //h5调用app打开账户页面
            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(getActivity());
            // addString supplies the "?" or "&" separator before the parameters are appended.
            WebViewActivity.openWebView(getActivity(), "", addString(suspensionUrl) + paramsString, true);
        }
    }


    /**
     * Appends a query separator: "a/b" gives "a/b?", and "a/b?x=1" gives "a/b?x=1&". An empty url
     * gives "", so only the parameters remain.
     */
    private String addString(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("?")) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        return url;
    }

    private void addPushuserBridgeHanlder() {
        // The page sends JSON with tel and token fields. Empty data, or an empty tel or token, is
        // ignored. Otherwise the token is decoded with AESUtil and passed as the password to
        // pushPresenter.login.
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (StrUtil.isEmpty(data)) {
                    return;
                }
                H5PushUserModel h5PushUserModel = JSONUtils.fromJson(data, H5PushUserModel.class);
                String tel = h5PushUserModel.getTel();
                String token = h5PushUserModel.getToken();

                if (StrUtil.isEmpty(tel) || StrUtil.isEmpty(token)) {
                    return;
                }
                String pwd = AESUtil.decode(token);
                if (pushPresenter != null) {
                    pushPresenter.login(tel, pwd);
                }

            }
        });
    }

    /**
     * These login-view callbacks return empty values or do nothing; the fragment implements the
     * contract only so PushUserPresenter can attach to it.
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
    public void openMainActivity() {
    }

    @Override
    public void showPasswordErr() {
    }

    @Override
    public void showPhoneNumErr() {
    }

    @Override
    public void updateConditionData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj) {
        // The tab view gets this fragment as its callback and the live request map, so its
        // selections come back through the Budget* methods below.
        if (budgetFilterCarConditionObj != null && mBudgetFilterCarExpandTabView != null) {
            mBudgetFilterCarExpandTabView.setBudgetFilterTabCallback(this);
            mBudgetFilterCarExpandTabView.updateTabData(budgetFilterCarConditionObj, mBudgetFilterDataReqMap, brandMastName);
        }
    }

    @Override
    public void updateBudgetData(BudgetFilterCarDataModel.BudgetFilterCarDataObj budgetFilterCarDataObj) {
        if (budgetFilterCarDataObj != null) {

            notData.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            List<BudgetFilterCarDataModel.BudgetObj> budgetObjList = budgetFilterCarDataObj.getbudgetObjList();

            // For an empty page after a pull-up load, only the flag is cleared and the rows
            // already shown stay. Otherwise the no-data view is shown, the page count becomes 0,
            // the adapter is emptied and the tab total is set to 0. In both cases pull-up loading
            // is switched off.
            if (budgetObjList != null && budgetObjList.size() == 0) {//没有数据提示
                if (mScrollToFootEnd) {
                    mScrollToFootEnd = false;
                } else {
                    notData.setVisibility(View.VISIBLE);
                    mTotalPage = 0;
                    if (mAdapter != null) {
                        mAdapter.updateData(budgetObjList);
                    }
                    if (mBudgetFilterCarExpandTabView != null) {
                        mBudgetFilterCarExpandTabView.refreshTotalCount(0);
                    }
                }
                if (mEndloadListView != null) {
                    mEndloadListView.onRefreshComplete();//结束下拉刷新
                    mEndloadListView.setEndLoadEnable(false);//上拉加载开关
                }
            } else {

                // The adapter and the item-click listener are created once, on the first non-empty
                // result.
                if (mAdapter == null && mListView != null) {//初始化
                    mAdapter = new BudgetFilterCarAdapter();
                    mListView.setAdapter(mAdapter);
                    setProductDetailClickListener();
                }
                if (mScrollToFootEnd) {
                    mAdapter.insertData(budgetFilterCarDataObj.getbudgetObjList());
                    mScrollToFootEnd = false;
                } else {
                    //计算总页数，刷新界面，刷新筛车总数
                    int dataTotalCount = budgetFilterCarDataObj.getTotal();
                    // Rounds the page count up: a total of 65 gives 65 / 30 + 1 = 3, a total of 60
                    // gives 2, and 0 gives 0.
                    if (dataTotalCount % 30 == 0) {
                        mTotalPage = dataTotalCount / 30;
                    } else {
                        mTotalPage = dataTotalCount / 30 + 1;
                    }

                    mAdapter.updateData(budgetFilterCarDataObj.getbudgetObjList());

                    if (mBudgetFilterCarExpandTabView != null) {
                        mBudgetFilterCarExpandTabView.refreshTotalCount(dataTotalCount);
                    }
                }

                if (mEndloadListView != null) {
                    mEndloadListView.onRefreshComplete();//结束下拉刷新
                    // With mPageIndex 1 of 3 pages, pull-up stays on and no "no more data" hint is
                    // shown. At page 3 of 3, pull-up turns off and the hint appears.
                    mEndloadListView.setEndLoadEnable(mPageIndex < mTotalPage ? true : false);//上拉加载开关
                    mEndloadListView.showNoMoreData(mPageIndex < mTotalPage ? false : true);//加载数据提示
                }
            }
        }
    }

    public void update() {

    }

    @Override
    public void BudgetFilterBrandUpdated() {
        ChooseCarBrandActivity.openActivity(getActivity(), "xinche", 0);
    }

    @Override
    public void BudgetFilterSortUpdated(int sortID) {
        // Acts only when no sort id is stored or the stored one differs; the Integer is unboxed
        // for the comparison. setRefreshing starts the pull-down refresh, whose callback resets to
        // page 1 and requests with the updated map.
        if (!mBudgetFilterDataReqMap.containsKey("1") || (mBudgetFilterDataReqMap.containsKey
                ("1") && mBudgetFilterDataReqMap.get("1") != sortID)) {
            mBudgetFilterDataReqMap.put("1", sortID);
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mEndloadListView.setRefreshing();
        }
    }

    @Override
    public void BudgetFilterPriceUpdated(int priceID) {
        // Same change check and refresh as for sort, using key "2" for the price id.
        if (!mBudgetFilterDataReqMap.containsKey("2") || (mBudgetFilterDataReqMap.containsKey
                ("2") && mBudgetFilterDataReqMap.get("2") != priceID)) {
            mBudgetFilterDataReqMap.put("2", priceID);
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mEndloadListView.setRefreshing();
        }

    }

    @Override
    public void BudgetFilterMoreFilterUpdate() {
        // Needs initView to have run. It refreshes with whatever the request map now holds and
        // adds no key itself.
        if (mListView != null) {
            mPageIndex = 0;
            notData.setVisibility(View.GONE);
            mEndloadListView.setRefreshing();
        }
    }

    @Override
    public void budgetFilterRequestTotalCount() {
        // This local bean hides the field, so the bean from onCreateBundle is left as it was. The
        // response goes through updateBudgetData like any first page and replaces the list.
        BudgetFilterDataReqBean mBudgetFilterDataReqBean = null;
        mPageIndex = 1;
        mBudgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
        mBudgetFilterDataReqBean.setPageIndex(mPageIndex);
        mBudgetFilterDataReqBean.setParsDict(mBudgetFilterDataReqMap);
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.start(mBudgetFilterDataReqBean);
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Resets paging to page 1 before the fresh request. A changed filter map is therefore
        // always loaded from its start, and pull-up can page forward again.
        mPageIndex = 1;
        BudgetFilterDataReqBean mBudgetFilterDataReqBean = null;
        mBudgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
        mBudgetFilterDataReqBean.setParsDict(mBudgetFilterDataReqMap);
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.start(mBudgetFilterDataReqBean);
        }
    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestFilterData();//加载数据
    }

    public void requestFilterData() {
        BudgetFilterDataReqBean mBudgetFilterDataReqBean = null;

        // The index is incremented before the check. For example, index 2 with 3 total pages
        // requests page 3. If it goes past the total, nothing is requested but the index stays
        // incremented.
        mPageIndex++;
        if (mPageIndex <= mTotalPage) {
            mScrollToFootEnd = true;
            mBudgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
            mBudgetFilterDataReqBean.setPageIndex(mPageIndex);
            mBudgetFilterDataReqBean.setParsDict(mBudgetFilterDataReqMap);
            if (mBudgetFilterDataPresenter != null) {
                mBudgetFilterDataPresenter.start(mBudgetFilterDataReqBean);
            }
        }
    }


    /**
     * An empty name is ignored and the previous label is kept.
     */
    public void updateCity(String cityName) {
        if (!StrUtil.isEmpty(cityName)) {
            mCityText.setText(cityName);
        }

    }

    //车详情页跳转
    private void setProductDetailClickListener() {
        if (mListView != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BudgetFilterCarDataModel.BudgetObj budgetFilterCarDataModel = null;
                    if (mAdapter != null) {
                        YXMobclickUtil.MobclickEvent(getContext(), "findlist_result");
                        // Subtracts one from the list position before looking up the adapter item.
                        // The car id, the fixed values "0" and "2510", the down-payment rate and
                        // the repayment period are then passed to the product list screen.
                        budgetFilterCarDataModel = (BudgetFilterCarDataModel.BudgetObj) mAdapter
                                .getItem(position - 1);
                        if (budgetFilterCarDataModel != null) {
                            YXMobclickUtil.MobclickEvent(getContext(), "finddetail_exposure");
                            ProListActivity.openSourceIdActivity(getActivity(), (int) budgetFilterCarDataModel.getCarId(),
                                    "0", "2510", budgetFilterCarDataModel.getDownPaymentRate(), budgetFilterCarDataModel.getRepaymentPeriod());
                        }
                    }
                }
            });

        }
    }


    @Subscribe(tag = "event_home_dynamic_tag", threadMode = ThreadMode.MainThread)
    public void updateHomeDynamic(BaseResponseEvent responseEvent) {
        // Reads the dynamic entry with id 205. If it is absent, the image and URL stay unchanged.
        // If its switch is on, the image loads from resUrl and likeUrl becomes the click target.
        HomeDynamic dynamic = HomeDynamicModel.getInstance().getHomeDynamic(205);
        if (dynamic != null) {
            if (dynamic.isTagSwitch()) {
                suspension.setVisibility(View.VISIBLE);
                suspension.setImageURI(Uri.parse(dynamic.getResUrl()));
                suspensionUrl = dynamic.getLikeUrl();
            } else {
                suspension.setVisibility(View.GONE);
                suspensionUrl = "";
            }

        }

    }


    @Override
    public void onError() {
        // Each call installs a new reload listener on the same view; reload reruns both presenters
        // through refreshData.
        errorView.setVisibility(View.VISIBLE);
        TextView reload = (TextView) errorView.findViewById(R.id.reload);

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新加载数据
                refreshData();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 100 with a successful result. A missing brand id defaults to
        // 0, and the same change check as sort and price is applied under key "8".
        if (resultCode == getActivity().RESULT_OK && data != null) {
            switch (requestCode) {
                case 100://品牌车系更新
                    int brand = data.getIntExtra("chooseBrandId", 0);
                    mBudgetFilterCarExpandTabView.setBrandText(brand, data.getStringExtra("chooseBrandName"));
                    if (!mBudgetFilterDataReqMap.containsKey("8") || (mBudgetFilterDataReqMap
                            .containsKey("8") && mBudgetFilterDataReqMap.get("8") != brand)) {
                        mBudgetFilterDataReqMap.put("8", brand);
                        mPageIndex = 0;
                        notData.setVisibility(View.GONE);
                        mEndloadListView.setRefreshing();
                    }
                    break;


            }
        }
    }

    /**
     * Reuses the bean built in onCreateBundle, which shares the live map and carries no page index
     * set by this class.
     */
    private void refreshData() {
        if (mBudgetFilterCarConditionPresenter != null) {
            mBudgetFilterCarConditionPresenter.start();
        }
        if (mBudgetFilterDataPresenter != null) {
            mBudgetFilterDataPresenter.start(mBudgetFilterDataReqBean);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels both presenters and clears the tab view before unregistering from EventBus;
        // super.onDestroyView runs last.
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
        super.onDestroyView();
    }
}
