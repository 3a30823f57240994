/*
 * Shows a paged, pull-to-refresh list of financing products for one car and dealer, filtered by a
 * down-payment rate and a repayment period picked from two tab-anchored popups. Launch extras read
 * in onCreateBundle seed a single ProListDataRequest built in initData. Filter picks and paging
 * change that same request and resend it through ProListDataPresenter, which answers through
 * updateProListData or showNoDataView. mPageIndex, mTotalPage and mScrollToFootEnd decide whether
 * a response replaces the list or is appended to it. Adapter callbacks place a phone call (only
 * once CALL_PHONE is granted) or submit an order through ProductSubmitPresenter, and tapping a row
 * opens the product details screen.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.product_details.data.ProductSubmitRequest;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductSubmitPresenter;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListDataContract;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListDataRequest;
import com.cyderix.newcar.module.new_car.product_list.presenter.ProListDataPresenter;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.ExpendTabItemView;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;

import java.util.List;

/**
 * 金融产品列表
 */
public class FinancialInfoListActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, ProListDataContract.View, ProListDataAdapter.ProListDataClickListener, UserLoginPasswordContract.View {


    /**
     * Logs the user in with the tel and token posted through the "pushUser" bridge handler; it is
     * attached to this view in initData.
     */
    private PushUserPresenter pushPresenter;

    /**
     * Car id from the launch extra, 0 when absent; sent as the list request's car id and narrowed
     * to int when submitting an order or opening product details.
     */
    private long mCardId;

    /**
     * 经销商ID
     */
    private String mDealerId;


    /**
     * 首付金额
     */
    private String mDownPayment;

    /**
     * 分期金额
     */
    private String mLoanMoney;

    /**
     * 车辆价格
     */
    private String mCarPrice;

    /**
     * Passed to AndPermission and matched again in onRequestPermissionsResult, so both paths that
     * grant the call permission use the same code.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 18;
    /**
     * Extra keys; the launcher writes the rate and period with string literals equal to
     * DOWNPAYMENT_RATE_KEY and REPAYMENT_PERIOD_KEY, so those values must stay in step with the
     * literals.
     */
    public static final String CAR_PRICE_KEY = "car_price_key";
    public static final String DOWNPAYMENT_KEY = "downpayment_key";
    public static final String DOWNPAYMENT_RATE_KEY = "downpayment_rate_key";
    public static final String LOAN_MONEY = "loan_money_key";
    public static final String REPAYMENT_PERIOD_KEY = "repayment_period_key";
    @Bind(R.id.title_view)
    TitleView mTitleView;
    /**
     * Anchor view that both filter popups are shown against.
     */
    @Bind(R.id.tab_view)
    LinearLayout mTabView;

    @Bind(R.id.downPayment)
    ExpendTabItemView mDownPaymentTabView;

    @Bind(R.id.repayment_period)
    ExpendTabItemView mRepaymentPeriodTabView;

    /**
     * Product list; it holds the pull-to-refresh state and the end-load (load more) switch that
     * updateProListData turns on and off.
     */
    @Bind(R.id.prolist_data)
    EndLoadListView mProListDataView;
    /**
     * Empty-state layout, shown when a response has no products or the presenter reports no data.
     */
    @Bind(R.id.not_data_layout)
    LinearLayout notData;
    /**
     * Car and dealer extras use private keys, so only openFinancialInfoListActivity can supply
     * them.
     */
    private static final String CARD_ID_KEY = "cardid_Key";
    private static final String DEALER_ID_KEY = "dealerid_key";
    /**
     * 来源标示，标示来自于哪个地方的调用
     */
    public static final String SOURCE_ID_KEY = "source_id_key";


    /**
     * Created once in the init*View methods and reused on every tab click.
     */
    private ProListDataAdapter mProListDataAdapter = null;
    private DownPaymentPopupWindow mDownPaymentPopupWindow = null;
    private RepaymentPeriodPopupWindow mRepaymentPeriodPopupWindow = null;

    /**
     * One request object is built in initData and then mutated in place: filter picks change rate
     * or period, paging changes the page index, and every fetch resends the same object.
     */
    private ProListDataPresenter mProListDataPresenter = null;
    private ProListDataRequest mProListDataRequest;

    /**
     * Last response handed to updateProListData; its row count drives the page total.
     */
    private ProListData mProListData;


    /**
     * Replaced in onCreateBundle by the source extra, which is null if the caller did not put one;
     * forwarded as the order source and to the details screen.
     */
    private String mSourceId = "0";

    /**
     * Set true once CALL_PHONE is granted, through the AndPermission callback or
     * onRequestPermissionsResult; callPhone reads it to decide between dialing and showing a tip.
     */
    private boolean permissionsBool = false;


    /**
     * Paging state: pages hold 6 rows, mPageIndex is 1-based, and mScrollToFootEnd marks an
     * in-flight load-more so its response is appended rather than replacing the list.
     */
    private int mTotalPage = 0;
    private int mPageIndex = 1;
    private boolean mScrollToFootEnd = false;


    /**
     * 分期期数
     */
    private int mRepaymentPeriod = 36;

    /**
     * 首付比例
     */
    private float mDownPaymentRate = 0.3f;

    /**
     * Created on the first order submission, so the pause, resume and destroy hooks all check it
     * for null.
     */
    private ProductSubmitPresenter mProductSubmitPresenter;

    /**
     * 打开本Activity
     */
    public static void openFinancialInfoListActivity(Context context, long cardId, String dealerId, float downPaymentRate, int repaymentPeriod, String downPayment,
                                                     String loanMoney, String carPrice, String sourceId) {
        Intent intent = new Intent(context, FinancialInfoListActivity.class);

        intent.putExtra(CARD_ID_KEY, cardId);

        intent.putExtra(DEALER_ID_KEY, dealerId);
        intent.putExtra("downpayment_rate_key", downPaymentRate);
        intent.putExtra("repayment_period_key", repaymentPeriod);
        intent.putExtra(DOWNPAYMENT_KEY, downPayment);
        intent.putExtra(LOAN_MONEY, loanMoney);
        intent.putExtra(CAR_PRICE_KEY, carPrice);
        intent.putExtra(SOURCE_ID_KEY, sourceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_info_list;
    }

    @Override
    protected void initData() {

        // Attached as a UserLoginPasswordContract view so login results from the bridge flow come
        // back to the no-op methods at the end of this class.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);

        if (mProListDataPresenter == null) {
            mProListDataPresenter = new ProListDataPresenter();
        }

        // Built only once, from the fields onCreateBundle filled. Car price is parsed only when
        // non-empty; Double.parseDouble throws NumberFormatException on text that is not a number.
        if (mProListDataRequest == null) {
            mProListDataRequest = new ProListDataRequest();
            mProListDataRequest.setCarId(mCardId);
            mProListDataRequest.setDealerId(mDealerId);
            if (!StrUtil.isEmpty(mCarPrice)) {
                mProListDataRequest.setCarPrice(Double.parseDouble(mCarPrice));
            }
            mProListDataRequest.setDownPaymentRate(mDownPaymentRate);
            mProListDataRequest.setRepaymentPeriod(mRepaymentPeriod);


        }
        // Fetches the list with the seeded request; the response arrives in updateProListData or
        // showNoDataView.
        mProListDataPresenter.attachView(this);
        mProListDataPresenter.getProListData(mProListDataRequest);

        // Asks for the call permission up front so callPhone can dial directly later.
        permissions();
    }

    @SuppressLint("InlinedApi")
    private void permissions() {
        // checkPermission looks at CALL_PHONE alone; hasPermission is the only callback that does
        // anything, flipping permissionsBool.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public void shouldShowRequestPermissionRationale() {


                    }

                    @Override
                    public void hasPermission() {
                        permissionsBool = true;
                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }
                })
                .checkPermission(Manifest.permission.CALL_PHONE)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }


    /**
     * 初始化DownPayment
     */
    private void initDownPaymentView() {

        // Highlights the tab while the popup wiring is set up; the dismiss listener below restores
        // the normal color.
        mDownPaymentTabView.setTextColor(getResources().getColor(R.color.color_orange));


        if (mDownPaymentTabView != null) {
            // Rate to percent label with truncation by the int cast; the default 0.3 gives "30%".
            String score = (int) (mDownPaymentRate * 100) + "%";
            mDownPaymentTabView.setText(score);

            // isOpen is the tab's new state, so each click alternately shows or dismisses the
            // popup.
            mDownPaymentTabView.setTabItemOnClickListener(new ExpendTabItemView.TabItemViewOnClickListener() {
                @Override
                public void onClick(boolean isOpen) {
                    if (isOpen) {
                        mDownPaymentPopupWindow.showPopupWindow(mTabView);
                    } else {
                        mDownPaymentPopupWindow.dismiss();
                    }
                }
            });

        }
        // The dismiss listener resets the tab to closed, so dismissing by tapping outside keeps
        // the tab and popup in step.
        if (mDownPaymentPopupWindow == null) {
            mDownPaymentPopupWindow = new DownPaymentPopupWindow(this);
        }
        mDownPaymentPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDownPaymentTabView != null) {
                    mDownPaymentTabView.setState(false);
                    mDownPaymentTabView.setTextColor(ExpendTabItemView.COLOR_APP_READ);
                }
            }
        });

        ListView listView = mDownPaymentPopupWindow.getListView();
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // On a pick: mark the row, close the popup, copy the marked text to the tab,
                    // then parse the row's value as the new rate.
                    DownPaymentPopupWindow.DownPaymentListViewAdapter adapter = (DownPaymentPopupWindow.DownPaymentListViewAdapter) parent.getAdapter();
                    if (adapter != null) {
                        adapter.setDownPaymentMark(position);
                        if (mDownPaymentPopupWindow != null) {
                            mDownPaymentPopupWindow.dismiss();
                        }

                        if (mDownPaymentTabView != null) {
                            String itemName = adapter.getMarkedText();
                            mDownPaymentTabView.setText(itemName);
                        }

                        String itemValue = (String) adapter.getItem(position);
                        if (!StrUtil.isEmpty(itemValue)) {
                            if (mProListDataRequest != null) {
                                // Only the shared request changes here; no fetch is sent directly.
                                mProListDataRequest.setDownPaymentRate(Double.parseDouble(itemValue));
                            }


                            // Puts the list into its refreshing state so the list reload runs with
                            // the new rate stored on the request.
                            mProListDataView.setRefreshing();


                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        initTitleView();
        initDownPaymentView();
        initRepaymentPeriodView();


        // Pull gestures only refresh from the top; later pages come through the end-load switch
        // and onPullUpToRefresh.
        mProListDataView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mProListDataView.setOnRefreshListener(this);
        mProListDataView.setEndLoadEnable(true);
        // Hidden until a response proves the list is empty.
        notData.setVisibility(View.GONE);
    }


    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Rate and period keep their field defaults (0.3 and 36) when the extras are absent; car
        // id defaults to 0.
        mCardId = intent.getLongExtra(CARD_ID_KEY, 0L);
        mDealerId = intent.getStringExtra(DEALER_ID_KEY);
        mDownPayment = intent.getStringExtra(DOWNPAYMENT_KEY);
        mLoanMoney = intent.getStringExtra(LOAN_MONEY);
        mCarPrice = intent.getStringExtra(CAR_PRICE_KEY);
        mSourceId = intent.getStringExtra(SOURCE_ID_KEY);
        mDownPaymentRate = intent.getFloatExtra(DOWNPAYMENT_RATE_KEY, mDownPaymentRate);
        mRepaymentPeriod = intent.getIntExtra(REPAYMENT_PERIOD_KEY, mRepaymentPeriod);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bridge handler that submitOrder may have registered and cancels any order
        // submission still running.
        BridgeHanlderManger.getInstance().removeBridgeHanlder("pushUser");
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.cancel();

        }
    }

    @Override
    protected void onErrorReload() {
        super.onErrorReload();
        // Retries with the current request, so the filters and page index in effect are kept.
        mProListDataPresenter.getProListData(mProListDataRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The submit presenter is unregistered while paused and registered again in onResume.
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.unRegister();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A top pull always restarts from page 1.
        requestData4Reset();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads the next page, if any.
        requestFilterData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:

                // grantResults follows the order of the permissions array, and CALL_PHONE is the
                // first one requested, so index 0 decides the flag.
                if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    permissionsBool = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.register();
        }
    }

    @Override
    public void callPhone(final String phone, final String arealCode) {
        // ACTION_CALL needs CALL_PHONE, so without it only an explanation dialog is shown.
        if (!permissionsBool) {

            showTip();

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Three cases: empty phone uses a fixed fallback number; a usable area code is
            // appended after a comma (phone "12345", code "678" gives "12345,678"); otherwise the
            // phone alone.
            if (StrUtil.isEmpty(phone)) {
                builder.setMessage("4000-000-000");
            } else if (!Utils.stringAndZeroIsNull(arealCode)) {
                builder.setMessage(phone + "," + arealCode);
            } else {
                builder.setMessage(phone);
            }

            builder.setTitle("致电咨询");

            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent;
                    // Builds the tel URI with the same three-way choice as the message, so the
                    // number dialed matches the number shown.
                    if (StrUtil.isEmpty(phone)) {

                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-000-000"));
                    } else if (!Utils.stringAndZeroIsNull(arealCode)) {
                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone + "," + arealCode));
                    } else {
                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

                    }

                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }

    }

    @Override
    public void submitOrder(ProListData.ProductInfo productInfo) {

        // Without a user id, the bridge handler is registered first so a web page can push
        // credentials for login; the order is submitted in both cases.
        if (!UserModel.getInstance().isExistUserId()) {
            addPushuserBridgeHanlder();//注册推送桥
        }
        submitRequest(productInfo);

    }


    /**
     * Does nothing for a null product.
     */
    private void submitRequest(ProListData.ProductInfo productInfo) {
        if (productInfo != null) {
            // Order request from the product and the launch fields. Product and car ids are
            // narrowed to int, the bus line is fixed at 1, price, down payment and loan amount are
            // set only when their strings are non-empty, and the adviser id only when the product
            // has an adviser.
            ProductSubmitRequest request = new ProductSubmitRequest("/api/config/orderapply");
            request.setLoanPackageId(String.valueOf(productInfo.getPackageId()));
            request.setProductId((int) productInfo.getId());
            request.setCardId((int) mCardId);
            if (!StrUtil.isEmpty(mCarPrice)) {
                request.setCarPrice(Double.parseDouble(mCarPrice));
            }
            request.setBusLine(1);

            request.setSource(mSourceId);
            request.setCompanyId(productInfo.getCompanyId());
            request.setDealerId(mDealerId);
            if (!StrUtil.isEmpty(mDownPayment)) {
                request.setDownPayment(Double.parseDouble(mDownPayment));
            }
            if (!StrUtil.isEmpty(mLoanMoney)) {
                request.setLoanAmount(Double.parseDouble(mLoanMoney));
            }
            ProListData.AdviserInfo adviserInfo = productInfo.getAdviserInfo();
            if(adviserInfo != null){
                request.setAdviserId(String.valueOf(adviserInfo.getId()));
            }
            // City comes from the shared city model, not from this screen.
            request.setCityId(CityListModel.getInstance().getMyCityId());


            // The presenter is reused across submissions, and each call swaps in the new request
            // before start.
            if (mProductSubmitPresenter == null) {
                mProductSubmitPresenter = new ProductSubmitPresenter();
            }
            mProductSubmitPresenter.setProductSubmitRequest(request);
            mProductSubmitPresenter.start(this);

        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateProListData(final ProListData proListData) {
        // A null response changes nothing on screen.
        this.mProListData = proListData;

        if (mProListData != null) {
            notData.setVisibility(View.GONE);
            List<ProListData.ProductInfo> productInfos = mProListData.getProductInfos();

            // A non-null but empty product list shows the empty state and ends the refresh; the
            // adapter keeps its old rows.
            if (productInfos != null && productInfos.size() == 0) {
                notData.setVisibility(View.VISIBLE);
                if (mProListDataView != null) {
                    mProListDataView.onRefreshComplete();
                }
            } else {

                // The adapter and the row click listener are set up once, on the first response
                // with products.
                if (mProListDataAdapter == null) {
                    mProListDataAdapter = new ProListDataAdapter();
                    mProListDataAdapter.setProListDataClickListener(this);
                    if (mProListDataView != null) {
                        mProListDataView.setAdapter(mProListDataAdapter);
                    }
                    setProListOnclickListener();
                }

                // A load-more response is appended and clears the flag; any other response
                // replaces the rows and sets the page total.
                if (mScrollToFootEnd) {
                    mProListDataAdapter.insertData(productInfos);
                    mScrollToFootEnd = false;
                } else {
                    int rowCount = mProListData.getRowCount();
                    // Page total is rowCount divided by 6, rounded up: 13 rows gives 13 % 6 = 1,
                    // so 2 + 1 = 3 pages; 12 rows gives 2.
                    if (rowCount % 6 == 0) {
                        mTotalPage = rowCount / 6;
                    } else {
                        mTotalPage = rowCount / 6 + 1;
                    }

                    mProListDataAdapter.updateData(productInfos);
                }
                if (mProListDataView != null) {

                    mProListDataView.onRefreshComplete();
                    // Load-more stays on while pages remain: on page 1 of 3 it is on, and after
                    // page 3 it is off.
                    mProListDataView.setEndLoadEnable(mPageIndex < mTotalPage);

                }
            }
        }
    }

    @Override
    public void showNoDataView() {

        // Clears the rows, ends any refresh, shows the empty state and turns off load-more.
        if (mProListDataAdapter != null) {
            mProListDataAdapter.updateData(null);
        }
        if (mProListDataView != null) {
            mProListDataView.onRefreshComplete();
        }
        notData.setVisibility(View.VISIBLE);
        mProListDataView.setEndLoadEnable(false);

    }


    public void setProListOnclickListener() {
        if (mProListDataView != null) {
            mProListDataView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The pull-to-refresh list wraps the adapter with its header views, so the
                    // parent adapter is a HeaderViewListAdapter, whose getItem takes off the
                    // header count so the position maps to a product.
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) parent.getAdapter();
                    if (adapter != null) {
                        ProListData.ProductInfo productInfo = (ProListData.ProductInfo) adapter.getItem(position);

                        if (productInfo != null) {

                            // Opens details with the car and product ids narrowed to int, plus the
                            // dealer and source.
                            NewCarProductDetailsActivity.openActivity(FinancialInfoListActivity.this, (int) mCardId, (int) productInfo.getId(), mDealerId,mSourceId);

                        }
                    }

                }
            });
        }
    }


    /**
     * 初始化期数
     */
    public void initRepaymentPeriodView() {


        // Highlights the tab during setup; the dismiss listener restores the normal color.
        mRepaymentPeriodTabView.setTextColor(getResources().getColor(R.color.color_orange));


        if (mRepaymentPeriodTabView != null) {
            // Label from a format string resource filled with the period, for example 36.
            String score = String.format(YXCarLoanApp.getAppContext().getString(R.string.prolist_repayment_period), String.valueOf(mRepaymentPeriod));
            mRepaymentPeriodTabView.setText(score);

            // Same toggle rule as the down-payment tab: isOpen shows, otherwise dismisses.
            mRepaymentPeriodTabView.setTabItemOnClickListener(new ExpendTabItemView.TabItemViewOnClickListener() {
                @Override
                public void onClick(boolean isOpen) {
                    if (isOpen) {
                        mRepaymentPeriodPopupWindow.showPopupWindow(mTabView);
                    } else {
                        mRepaymentPeriodPopupWindow.dismiss();
                    }
                }
            });

        }
        if (mRepaymentPeriodPopupWindow == null) {
            mRepaymentPeriodPopupWindow = new RepaymentPeriodPopupWindow(this);
        }
        // Resets the tab to closed whenever the popup closes, so the next click opens it again.
        mRepaymentPeriodPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mRepaymentPeriodTabView != null) {
                    mRepaymentPeriodTabView.setState(false);
                    mRepaymentPeriodTabView.setTextColor(ExpendTabItemView.COLOR_APP_READ);
                }
            }
        });

        ListView listView = mRepaymentPeriodPopupWindow.getListView();
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // On a pick: mark the row, close the popup, show the marked text on the tab,
                    // then parse the row value as an int period.
                    RepaymentPeriodPopupWindow.RepaymentPeriodListViewAdapter adapter = (RepaymentPeriodPopupWindow.RepaymentPeriodListViewAdapter) parent.getAdapter();
                    if (adapter != null) {
                        adapter.setRepaymentPeriodMark(position);
                        if (mRepaymentPeriodPopupWindow != null) {
                            mRepaymentPeriodPopupWindow.dismiss();
                        }

                        if (mRepaymentPeriodTabView != null) {
                            String itemName = adapter.getMarkedText();
                            mRepaymentPeriodTabView.setText(itemName);
                        }

                        String itemValue = (String) adapter.getItem(position);
                        if (!StrUtil.isEmpty(itemValue)) {
                            if (mProListDataRequest != null) {
                                // Integer.parseInt throws NumberFormatException if the row value
                                // is not a whole number.
                                mProListDataRequest.setRepaymentPeriod(Integer.parseInt(itemValue));
                            }

                            // Puts the list into its refreshing state so the list reload uses the
                            // new period.
                            mProListDataView.setRefreshing();


                        }
                    }

                }
            });
        }
    }


    /**
     * Resets to page 1 and clears the append flag before fetching, so the response replaces the
     * whole list.
     */
    public void requestData4Reset() {
        mPageIndex = 1;
        mScrollToFootEnd = false;

        mProListDataView.setRefreshing();
        if (mProListDataRequest != null) {
            mProListDataRequest.setPageIndex(mPageIndex);
        }
        if (mProListDataPresenter != null) {
            mProListDataPresenter.getProListData(mProListDataRequest);
        }
    }

    /**
     * Increments before checking: with 3 pages and mPageIndex 3, the index becomes 4 and no
     * request is sent.
     */
    public void requestFilterData() {
        mPageIndex++;
        if (mPageIndex <= mTotalPage) {

            // Set before the fetch so updateProListData appends this page.
            mScrollToFootEnd = true;

            if (mProListDataRequest != null) {
                mProListDataRequest.setPageIndex(mPageIndex);
            }

            if (mProListDataPresenter != null) {
                mProListDataPresenter.getProListData(mProListDataRequest);
            }

        }

    }


    /**
     * Shown by callPhone when the call permission is missing.
     */
    public void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.hint_tel_err));
        builder.setTitle(getString(R.string.hint_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The back control in the title just finishes this screen.
     */
    public void initTitleView() {


        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_financial_product));
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinancialInfoListActivity.this.finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);

    }

    /**
     * Handler body: for a non-empty JSON payload with both tel and token, the token is decoded
     * with AESUtil and the user is logged in through pushPresenter; other payloads are ignored.
     */
    private void addPushuserBridgeHanlder() {

        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String params, CallBackFunction callBackFunction) {
                if (!StrUtil.isEmpty(params)) {
                    H5PushUserModel model = JSONUtils.fromJson(params, H5PushUserModel.class);
                    String tel = model.getTel();
                    String token = model.getToken();
                    if (!StrUtil.isEmpty(tel) && !StrUtil.isEmpty(token)) {
                        token = AESUtil.decode(token);
                        if (pushPresenter != null) {
                            pushPresenter.login(tel, token);
                        }


                    }
                }
            }
        });
    }

    /**
     * This screen uses the login presenter only through the bridge, so the account and password
     * getters return null and the error and navigation callbacks do nothing.
     */
    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void showPasswordErr() {

    }


    @Override
    public void showPhoneNumErr() {

    }

    @Override
    public void openMainActivity() {

    }
}
