/*
 * Shows the loan products for one car: an intro header, down-payment and term sliders, filter bars
 * and a pageable product list. Loading starts with the intro request. Its callback fixes the car
 * price, series id and car id, then sends the drive-away header request, the product-data request
 * and a trace upload. Sort, filter and slider callbacks change one shared ProListDataRequest and
 * restart paging through requestData4Reset. Pull-up paging goes through requestFilterData and
 * appends rows. Order submission, phone calls and the web pages opened from here read login, token
 * and city state from app-wide singleton models.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductTraceContract;
import com.cyderix.newcar.module.new_car.product_details.data.ProductSubmitRequest;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductSubmitPresenter;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductTracePresenter;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.new_car.product_list.contract.DriveAwayHeaderContract;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListConditionContract;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListDataContract;
import com.cyderix.newcar.module.new_car.product_list.contract.ProListInstroduceContract;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListDataRequest;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;
import com.cyderix.newcar.module.new_car.product_list.presenter.DriveAwayHeaderPresenter;
import com.cyderix.newcar.module.new_car.product_list.presenter.ProListConditionPresenter;
import com.cyderix.newcar.module.new_car.product_list.presenter.ProListDataPresenter;
import com.cyderix.newcar.module.new_car.product_list.presenter.ProListInstroducePresenter;
import com.cyderix.newcar.module.user.user_feedback.FeedbackActivity;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.ShareUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for its presenters, which report back through the update callbacks. As a
 * listener for pull-to-refresh, the sliders and the filter bars, it turns user actions into
 * changes on mProListDataRequest followed by a reload.
 */
public class ProListActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
        ProductTraceContract.View, DriveAwayHeaderContract.View,
        ProListConditionContract.View, ProListDataContract.View,
        ProListInstroduceContract.View, CascadeConditionView.CasecadeConditionListener,
        ProListDataAdapter.ProListDataClickListener, ProListLoanView.OnItemMoveListener,
        UserLoginPasswordContract.View {
    private static final String DEALERID_KEY = "dealerId_key";
    private static final String CARID_KEY = "carId_key";
    @Bind(R.id.title_view)
    View mTitleView;
    @Bind(R.id.condition_header_view)
    ProListConditionView mFixedConditionView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.prolist_data)
    EndLoadListView mProListDataView;
    /**
     * Format string that share() fills with mDownPayment.
     */
    @BindString(R.string.prolist_money_text)
    String MONEY_TEXT;

    private ProListLoanView mProListLoanView;
    private ProListConditionView mConditionView;
    private CascadeConditionView mCascadeConditionView = null;
    private ProListInstroducePresenter mProListInstroducePresenter = null;
    private ProListDataPresenter mProListDataPresenter = null;
    /**
     * Page numbers start at 1. Pull-down and every filter change reset it to 1, and pull-up
     * increments it.
     */
    private int mPageIndex = 1;
    /**
     * Computed from the row count of a non-appended response at six rows per page. It stays 0
     * until then, which blocks pull-up paging.
     */
    private int mTotalPage = 0;
    private ProListDataAdapter mProListDataAdapter;
    /**
     * True while an appended page is in flight, so updateProListData inserts rows instead of
     * replacing them. It is cleared once the page is applied or paging restarts.
     */
    private boolean mScrollToFootEnd = false;
    private ProListIntroduce mProListIntroduce;
    private ProListData mProListData;
    /**
     * 0 means no car id yet; after a series-only launch, updateProListInstroduce fills it from the
     * intro.
     */
    private int mCarId = 0;
    /**
     * Replaced by the series id the intro returns whenever that id is non-zero.
     */
    private int mSerialId = 0;
    private String mDealerId = "0";
    private String mSourceId = "0";
    private ProListConditionPresenter mProListConditionPresenter;
    private ProlistInstroduceView mProListInstroduceView;
    private DriveAwayHeaderInfo mDriveAwayHeaderInfo;
    private DriveAwayHeaderView mDriveAwayHeaderView;
    private DriveAwayHeaderPresenter mDriveAwayPresenter;
    private ProductSubmitPresenter mProductSubmitPresenter;
    private ProListCondition mProListCondition;
    /**
     * Request code shared by the permission request and onRequestPermissionsResult; the two must
     * match for the result to be read.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 18;
    private TitleMorePopupWindow titleMorePopupWindow;
    /**
     * Set by either permission callback once phone-call permission is granted. While it is false,
     * callPhone and the service menu show a hint dialog instead of dialing.
     */
    private boolean permissionsBool = false;
    /**
     * Parsed from the intro's price text; it is the base for the local estimate in
     * onDownPaymentItemMove.
     */
    private double mGuidePrice;
    /**
     * Last down payment, taken from a server page or from the slider estimate, and formatted into
     * the share text.
     */
    private double mDownPayment;
    private ProductTracePresenter mProductTracePresenter;
    /**
     * Sent as fromType on every submitted order.
     */
    private static final int fromType = 1;
    private PushUserPresenter pushPresenter;
    /**
     * Marks that the latest data request came from pull-up paging, so showNoDataView keeps the
     * rows already shown.
     */
    private boolean pullUpBoolean = false;
    /**
     * Cleared by the first requestData4Reset. Until then updateProListData leaves the drive-away
     * card's visibility to updateDriveAwayHeader.
     */
    private boolean mFirstRequest = true;

    @Bind(R.id.suspension)
    SimpleDraweeView suspension;
    /**
     * Link for the floating image, set from home-dynamic entry 202. An empty value makes a tap on
     * the image do nothing.
     */
    private String suspensionUrl = "";

    /**
     * Opens the list for a car model only. The other launchers add dealer, source and serial ids
     * under the same extra keys that onCreateBundle reads.
     */
    public static void openActivity(Activity context, int carId) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("carId", carId);
        context.startActivity(intent);
    }

    public static void openSourceIdActivity(Activity context, int carModelId, String sourceId) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("carId", carModelId);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    /**
     * "SerialId" keeps its capital S, matching the key onCreateBundle reads; any other spelling
     * would make the serial id read as 0.
     */
    public static void openActivity(Activity context, int carModelId, int serialId, String dealerId, String sourceId) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("carId", carModelId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("SerialId", serialId);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    public static void openSourceIdActivity(Activity context, int carModelId, String dealerId, String sourceId) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("carId", carModelId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    /**
     * Besides the ids, puts a float down-payment rate and an int repayment period into the intent.
     */
    public static void openSourceIdActivity(Activity context, int carModelId, String dealerId, String sourceId, float downPaymentRate, int repaymentPeriod) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("carId", carModelId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("downPaymentRate", downPaymentRate);
        intent.putExtra("repaymentPeriod", repaymentPeriod);
        context.startActivity(intent);
    }

    /**
     * Opens by series only, so mCarId starts at 0 and updateProListInstroduce later adopts the car
     * id returned with the intro.
     */
    public static void openSerialIdAndSourceIdActivity(Activity context, int serialId, String sourceId) {
        Intent intent = new Intent(context, ProListActivity.class);
        intent.putExtra("SerialId", serialId);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    /**
     * The single request object sent for every list page. Filters, sort, slider values and the
     * page index are written into it in place, so each new page keeps the filters already chosen.
     */
    private ProListDataRequest mProListDataRequest;
    /**
     * Term in months written into the first request, 36 by default.
     */
    private int mRepaymentPeriod;
    /**
     * Last value from the down-payment slider. Only the drive-away visibility check in
     * updateProListData reads it, and it stays 0 until the slider moves.
     */
    private double mDownPaymentPercentage;
    private float mDownPaymentRate;
    /**
     * Last value from the term slider, read only by the drive-away visibility check. It stays 0
     * until the slider moves.
     */
    private int mRepaymentPeriodPosition;

    public View getTitleView() {
        return mTitleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prolist;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; while registered, the bus can deliver to
        // updateHomeDynamic.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mCarId = intent.getIntExtra("carId", 0);
        // getStringExtra returns null when the extra is absent, so mDealerId and mSourceId can be
        // null despite their "0" initializers. Only the request-code-0 branch of onActivityResult
        // swaps an empty dealer id for "0".
        mDealerId = intent.getStringExtra("dealerId");
        mSourceId = intent.getStringExtra("sourceId");
        mSerialId = intent.getIntExtra("SerialId", 0);
        // 默认首付30% 期限36个月
        mDownPaymentRate = 0.3F;
        mRepaymentPeriod = 36;
    }

    @Override
    protected void initView() {
        // Order matters. addProListHeader inflates the header and finds the intro, loan and
        // condition views that the next steps use; initCasCadeConditionView run before it would
        // receive a null mConditionView.
        initTitleView();
        addProListHeader();
        initCasCadeConditionView();
        initScrollLoadView();
        if (mProListLoanView != null) {
            mProListLoanView.setData(mDownPaymentRate, mRepaymentPeriod);
        }
        if (mProListInstroduceView != null) {
            mProListInstroduceView.setParent(this);
        }
        if (mProListLoanView != null) {
            mProListLoanView.setOnItemMoveListener(this);
        }
        if (mProListDataView != null) {
            // Pull-down is the only gesture mode; loading more rows is switched on and off
            // separately with setEndLoadEnable.
            mProListDataView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mProListDataView.setOnRefreshListener(this);
            mProListDataView.setEndLoadEnable(true);
        }
        // When the model already holds data, the floating image is set up now instead of waiting
        // for the next bus event.
        if (HomeDynamicModel.getInstance().isExist()) {
            updateHomeDynamic(null);
        }
    }

    @Override
    protected void initData() {
        // Presenters are created lazily and kept, so a repeated initData reuses them; each is
        // attached before its first request.
        if (mProductTracePresenter == null) {
            mProductTracePresenter = new ProductTracePresenter();
        }
        if (mProListInstroducePresenter == null) {
            mProListInstroducePresenter = new ProListInstroducePresenter();
        }
        mProListInstroducePresenter.attachView(this);
        // Starts the load chain. The intro callback, updateProListInstroduce, is what sends the
        // first product-data request.
        mProListInstroducePresenter.getProListIntroduce(mCarId, mSerialId, mDealerId);
        if (mProListDataPresenter == null) {
            mProListDataPresenter = new ProListDataPresenter();
        }

        // Built only once, so later calls keep the filters already set. It starts with the car id
        // and the default rate and term, and the intro view receives the same rate, term and
        // source id.
        if (mProListDataRequest == null) {
            mProListDataRequest = new ProListDataRequest();
            mProListDataRequest.setCarId(mCarId);
            mProListDataRequest.setDownPaymentRate(mDownPaymentRate);
            mProListDataRequest.setRepaymentPeriod(mRepaymentPeriod);
            if (mProListInstroduceView != null) {
                mProListInstroduceView.setDownPaymentRate(mDownPaymentRate);
                mProListInstroduceView.setSourceId(mSourceId);
            }
            if (mProListInstroduceView != null) {
                mProListInstroduceView.setRepaymentPeriod(mRepaymentPeriod);
            }
        }
        mProListDataPresenter.attachView(this);
        mProductTracePresenter.attachView(this);
        if (mProListConditionPresenter == null) {
            mProListConditionPresenter = new ProListConditionPresenter();
        }
        mProListConditionPresenter.attachView(this);
        // Filter options are fetched by the serial id from the intent, which is 0 when the
        // activity was opened by car id only.
        mProListConditionPresenter.getProListConditon(mSerialId);

        if (mDriveAwayPresenter == null) {
            mDriveAwayPresenter = new DriveAwayHeaderPresenter();
        }
        mDriveAwayPresenter.attachView(this);
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
        // Requests call permission on each initData; the outcome only changes permissionsBool.
        permissions();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 returns a newly chosen car and dealer and reloads the intro with serial id 0. An
        // empty dealer id becomes "0".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mCarId = data.getIntExtra("carId", 0);
            mDealerId = data.getStringExtra("dealerId");
            if (TextUtils.isEmpty(mDealerId)) {
                mDealerId = "0";
            }
            if (mProListInstroducePresenter != null) {
                mProListInstroducePresenter.getProListIntroduce(mCarId, 0, mDealerId);
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            submitRequest();
        }

        // This chain is separate from the one above, so a result code is tested against both.
        // Codes 20001 and 20002 act only if a user id exists after the return.
        if (requestCode == 20001 && resultCode == RESULT_OK) {
            if (UserModel.getInstance().isExistUserId()) {
                FeedbackActivity.openActivity(this);
            }
        } else if (requestCode == 20002 && resultCode == RESULT_OK) {
            if (UserModel.getInstance().isExistUserId()) {
                openLoanManagerListActivity();
            }
        }else if (requestCode == 8 && resultCode == RESULT_OK) {
            mCarId = data.getIntExtra("carId", 0);
            mDealerId = data.getStringExtra("dealerId");
            if (mProListInstroducePresenter != null) {
                mProListInstroducePresenter.getProListIntroduce(data.getIntExtra("carId", 0), 0, mDealerId);
            }
        }
    }

    /**
     * Wires the menu button to a popup that is built lazily with sizes of 110 and 130 dp. Each tap
     * toggles it, showing it offset -80 dp horizontally from the button.
     */
    public void initTitleView() {
        mTitle.setText(getString(R.string.prolist_title));
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleMorePopupWindow == null) {
                    titleMorePopupWindow = new TitleMorePopupWindow(ProListActivity.this, DensityUtil.dip2px(ProListActivity.this, 110), DensityUtil.dip2px(ProListActivity.this, 130));
                    titleMorePopupWindow.setDismissWhenTouchOuside(true);
                    titleMorePopupWindow.setListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first so that navigation or a dialog never opens with the
                            // popup still on screen.
                            titleMorePopupWindow.dismiss();
                            switch (v.getId()) {
                                case R.id.title_more_home:
                                    MainActivity.openActivity(ProListActivity.this);
                                    finish();
                                    break;
                                case R.id.title_more_service:
                                    // Without call permission only a hint dialog appears. With it,
                                    // the user confirms in a dialog before ACTION_CALL dials the
                                    // fixed service number.
                                    if (!permissionsBool) {
                                        showTip();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ProListActivity.this);
                                        builder.setTitle("致电咨询");
                                        builder.setMessage("4000-000-000");
                                        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-000-000"));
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
                                    break;
                                case R.id.title_more_myapply:
                                    // A logged-in user goes straight to the order page. Otherwise
                                    // login opens with request code 20002, and onActivityResult
                                    // continues to the same page once a user id exists.
                                    if (UserModel.getInstance().isExistUserId()) {
                                        openLoanManagerListActivity();
                                    } else {
                                        LoginActivity.openActivity(ProListActivity.this, 20002);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                if (titleMorePopupWindow.isShowing()) {
                    titleMorePopupWindow.dismiss();
                } else {
                    titleMorePopupWindow.showPopupWindow(v, -DensityUtil.dip2px(ProListActivity.this, 80), DensityUtil.dip2px(ProListActivity.this, 0));
                }
            }
        });
    }


    /**
     * Inflates one list header holding the intro, the loan sliders, the condition bar and the
     * drive-away card, adds it to the list and keeps a reference to each part. Every later update
     * goes through these references.
     */
    private void addProListHeader() {
        if (mProListDataView != null) {
            ListView listView = mProListDataView.getRefreshableView();
            if (listView != null) {
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                View view = getLayoutInflater().inflate(R.layout.layout_prolist_header, mProListDataView, false);
                if (view != null) {
                    view.setLayoutParams(layoutParams);
                    listView.addHeaderView(view);
                    mProListInstroduceView = (ProlistInstroduceView) view.findViewById(R.id.prolist_instroduce);
                    mProListLoanView = (ProListLoanView) view.findViewById(R.id.prolist_loan_view);
                    mConditionView = (ProListConditionView) view.findViewById(R.id.condition_view);
                    mDriveAwayHeaderView = (DriveAwayHeaderView) view.findViewById(R.id.drive_away_view);
                    // Tapping the card opens its product link in a web view, but only when header
                    // info exists, is marked shown and has a link.
                    mDriveAwayHeaderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDriveAwayHeaderInfo != null && mDriveAwayHeaderInfo.isIsShow()) {
                                if (!StrUtil.isEmpty(mDriveAwayHeaderInfo.getProductInfo().getLinkUrl())) {
                                    String mUrl = mDriveAwayHeaderInfo.getProductInfo().getLinkUrl();
                                    String params = "";
                                    // Login params are added only with a user id and a token that
                                    // is neither empty nor a single space; the user id is
                                    // AES-decoded first. The result looks like
                                    // "LoanUserID=<id>&AccessToken=<token>&CityId=<city>", or just
                                    // "CityId=<city>" when logged out.
                                    if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                                        params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&" + "AccessToken=" + TokenModel.getInstance().getTokenString();
                                    }
                                    if (TextUtils.isEmpty(params)) {
                                        params = params + "CityId=" + CityListModel.getInstance().getMyCityId();
                                    } else {
                                        params = params + "&CityId=" + CityListModel.getInstance().getMyCityId();
                                    }
                                    // A logged-out user gets the pushUser bridge, through which
                                    // the page can hand back login data (see
                                    // addPushuserBridgeHanlder).
                                    if (!UserModel.getInstance().isExistUserId()) {
                                        addPushuserBridgeHanlder();
                                    }
                                    BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(ProListActivity.this);
                                    // addString supplies "?" or "&", so the params join correctly
                                    // whether or not the link already has a query.
                                    WebViewActivity.openWebView(ProListActivity.this, "", addString(mUrl) + params, true);
                                }
                            }
                        }
                    });
                    mDriveAwayHeaderView.findViewById(R.id.submit_order_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Submits an order for the card's own product rather than for a list
                            // row; see submitRequest(DriveAwayHeaderInfo).
                            if (mDriveAwayHeaderInfo != null && mDriveAwayHeaderInfo.isIsShow()) {
                                if (!UserModel.getInstance().isExistUserId()) {
                                    addPushuserBridgeHanlder();
                                }
                                submitRequest(mDriveAwayHeaderInfo);
                            }
                        }
                    });
                    mDriveAwayHeaderView.findViewById(R.id.call_phone_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDriveAwayHeaderInfo != null && mDriveAwayHeaderInfo.isIsShow()) {
                                // Dials the card's number through callPhone, with no extension.
                                if (!StrUtil.isEmpty(mDriveAwayHeaderInfo.getProductInfo().getTel())) {
                                    callPhone(mDriveAwayHeaderInfo.getProductInfo().getTel(), "");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows an empty-result view as an extra list header and scrolls to the top. The view is
     * inflated once and reused.
     */
    private void addNoDataViewHeader() {
        if (mProListDataView != null) {
            ListView listView = mProListDataView.getRefreshableView();
            if (listView != null) {
                if (notData == null) {
                    notData = getLayoutInflater().inflate(R.layout.layout_no_data, mProListDataView, false);
                }
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                notData.setLayoutParams(layoutParams);
                int count = listView.getHeaderViewsCount();
                // The view is added only when exactly two headers are present. Once it is added
                // the count becomes three, so repeat calls don't stack it, and requestData4Reset
                // removes it before the next filtered load.
                if (listView.getHeaderViewsCount() == 2) {
                    listView.addHeaderView(notData);
                }
                listView.setSelection(0);
            }
        }
    }

    /**
     * Pins or releases the fixed condition bar as the list scrolls, by passing the absolute top
     * offset of the first child and the first visible position to the cascade view.
     */
    public void initScrollLoadView() {
        if (mProListDataView != null) {
            mProListDataView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    if (view != null) {
                        // Position 0 is skipped here; showNoDataView calls the same setter with
                        // (0, 1) on its own.
                        if (firstVisibleItem > 0) {
                            View recycleView = view.getChildAt(0);
                            if (recycleView != null) {
                                int top = recycleView.getTop(); // 距离顶部body距离
                                if (mCascadeConditionView != null) {
                                    mCascadeConditionView.setFixedConditonViewVisiableState(Math.abs(top), firstVisibleItem);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Pairs the in-list condition view with the fixed one under the title. It must run after
     * addProListHeader, which sets mConditionView.
     */
    public void initCasCadeConditionView() {
        if (mCascadeConditionView == null) {
            mCascadeConditionView = new CascadeConditionView(mConditionView, mFixedConditionView);
            mCascadeConditionView.setParent(this);
            mCascadeConditionView.setCasecadeConditionListener(this);
        }
    }

    /**
     * A pull-down reloads the intro rather than the list. The intro callback then sends the page-1
     * data request, so price and series changes reach the list as well.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pullUpBoolean = false;
        if (mProListInstroducePresenter != null) {
            mPageIndex = 1;
            mScrollToFootEnd = false;
            if (mProListDataRequest != null) {
                mProListDataRequest.setPageIndex(mPageIndex);
            }
            mProListInstroducePresenter.getProListIntroduce(mCarId, mSerialId, mDealerId);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the next page; requestFilterData sends nothing once the last page has been
        // passed.
        pullUpBoolean = true;
        requestFilterData();
    }

    /**
     * Retries from the intro, which restarts the whole load chain.
     */
    @Override
    protected void onErrorReload() {
        if (mProListInstroducePresenter != null) {
            mProListInstroducePresenter.getProListIntroduce(mCarId, mSerialId, mDealerId);
        }
    }

    /**
     * Central step of the load chain. It parses the price text with Double.parseDouble, so a
     * non-numeric text throws NumberFormatException. It adopts the server's series id and fetches
     * the drive-away header for it, refreshes the intro view and copies the price into the
     * request. Then it sends the product request and uploads a trace with the guide price, or 0
     * when the price is missing.
     */
    @Override
    public void updateProListInstroduce(final ProListIntroduce proListIntroduce) {
        mProListIntroduce = proListIntroduce;
        if (proListIntroduce != null) {
            if (proListIntroduce.getCarPrice() != null&& !StrUtil.isEmpty(proListIntroduce.getCarPrice().getCarPriceText())) {
                mGuidePrice = Double.parseDouble(proListIntroduce.getCarPrice().getCarPriceText());
            }
            if (proListIntroduce.getCarSerialId() != 0) {
                mSerialId = (int) proListIntroduce.getCarSerialId();
                mDriveAwayPresenter.getDriveAwayHeaderData(mSerialId);
            }
            if (mProListInstroduceView != null) {
                mProListInstroduceView.updateData(this, proListIntroduce);
            }
            ProListIntroduce.CarPrice carPrice = proListIntroduce.getCarPrice();
            if (carPrice != null) {
                String price = carPrice.getCarPriceText();
                if (!StrUtil.isEmpty(price)) {
                    mProListDataRequest.setCarPrice(Double.parseDouble(price));
                    if (mProListInstroduceView != null) {
                        mProListInstroduceView.setCarPrice(price);
                    }
                }
            }
            // mCarId is 0 only after a launch without a car id. The first intro fixes it, and
            // later intros leave it unchanged.
            if (mCarId == 0) {
                mCarId = (int) proListIntroduce.getCarId();
                if (mProListDataRequest != null) {
                    mProListDataRequest.setCarId(mCarId);
                }
            }
            // Sent again on every intro, so this also serves as the page-1 reload after a
            // pull-down.
            if (mProListDataPresenter != null) {
                mProListDataPresenter.getProListData(mProListDataRequest);
            }
            if (carPrice != null) {
                String guidePrice = carPrice.getCarPriceText();
                if (StrUtil.isEmpty(guidePrice)) {
                    guidePrice = "0";
                }
                mProductTracePresenter.uploadCarInfo(mCarId, 0, Double.parseDouble(guidePrice));
            } else {
                mProductTracePresenter.uploadCarInfo(mCarId, 0, 0.00);
            }
        }
    }

    /**
     * Applies one product page. An empty product list only ends the refresh animation. Otherwise
     * it passes the down payment (parsed as a double) and the loan amount to the loan view and the
     * intro, and builds the adapter on first use. It then either appends the page (paging) or
     * replaces the rows and recomputes the page count.
     */
    @Override
    public void updateProListData(final ProListData proListData) {
        mProListData = proListData;
        if (proListData != null) {
            if (mProListIntroduce != null) {
            }
            // After the first filter change, the drive-away card shows only on page 1 with slider
            // term 12 and down payment 0.1; any other value hides it. Before that,
            // updateDriveAwayHeader alone controls it.
            if (!mFirstRequest && mDriveAwayHeaderView != null) {
                if (mDriveAwayHeaderInfo != null && mDriveAwayHeaderInfo.isIsShow() && mPageIndex == 1
                        && mRepaymentPeriodPosition == 12 && mDownPaymentPercentage == 0.1
                        ) {
                    mDriveAwayHeaderView.setVisibility(View.VISIBLE);
                } else {
                    mDriveAwayHeaderView.setVisibility(View.GONE);
                }
            }
            List<ProListData.ProductInfo>  pinfos = proListData.getProductInfos();
            if (pinfos != null && pinfos.size() == 0) {
                if (mProListDataView != null) {
                    mProListDataView.onRefreshComplete();
                }
            } else {
                if (mProListLoanView != null) {
                    mDownPayment = Double.parseDouble(proListData.getDownPayment());
                    mProListLoanView.updateDownPaymentAndDperiodization(proListData.getDownPayment(), proListData.getLoanMoney());
                }
                if (mProListInstroduceView != null) {
                    mProListInstroduceView.setDownPayment(proListData.getDownPayment());
                    mProListInstroduceView.setLoanMoney(proListData.getLoanMoney());
                }
                if (mProListDataAdapter == null) {
                    mProListDataAdapter = new ProListDataAdapter();
                    mProListDataAdapter.setProListDataClickListener(this);
                    if (mProListDataView != null) {
                        mProListDataView.setAdapter(mProListDataAdapter);
                    }
                    setProListOnclickListener();
                }
                if (mScrollToFootEnd) {
                    List<ProListData.ProductInfo> productInfos = proListData.getProductInfos();
                    mProListDataAdapter.insertData(productInfos);
                    mScrollToFootEnd = false;
                } else {
                    List<ProListData.ProductInfo> productInfos = proListData.getProductInfos();
                    // The page count is a ceiling division by 6. For example, 13 rows give 13/6 =
                    // 2, plus 1 for the remainder, so 3 pages; 12 rows give exactly 2, and 0 rows
                    // give 0.
                    int count = proListData.getRowCount();
                    // 每页6条
                    if (count % 6 == 0) {
                        mTotalPage = count / 6;
                    } else {
                        mTotalPage = count / 6 + 1;
                    }
                    mProListDataAdapter.updateData(productInfos);
                    if (mProListInstroduceView != null) {
                        mProListInstroduceView.setTotalCount(proListData.getRowCount());
                    }
                }
                if (mProListDataView != null) {
                    mProListDataView.onRefreshComplete();
                    // End loading stays on only while pages remain. With 3 pages it is on after
                    // pages 1 and 2 and off after page 3.
                    mProListDataView.setEndLoadEnable(mPageIndex < mTotalPage);
                }
            }
        }
    }

    /**
     * Keeps the filter options for yxSelfStateChanged and hands them to the cascade view; they are
     * dropped when that view does not exist yet.
     */
    @Override
    public void updateConditionView(final ProListCondition proListCondition) {
        if (proListCondition != null) {
            if (mCascadeConditionView != null) {
                mProListCondition = proListCondition;
                mCascadeConditionView.initConditionData(proListCondition);
            }
        }
    }

    /**
     * Scrolls so the condition bar reaches the top. The offset is 2 × 10 dp plus the measured
     * heights of the intro and loan views, applied to list position 1 as a negative top. Measured
     * heights are 0 before layout, so an early call scrolls less.
     */
    @Override
    public void conditionViewScrollToTop() {
        if (mProListDataView != null) {
            ListView listView = mProListDataView.getRefreshableView();
            int comMethodH = DensityUtil.dip2px(YXCarLoanApp.getAppContext(), 10) * 2;
            int offset = comMethodH + mProListInstroduceView.getMeasuredHeight() + mProListLoanView.getMeasuredHeight();
            if (listView != null) {
                listView.setSelectionFromTop(1, -offset);
            }
        }
    }

    /**
     * Stores the chosen sort key and reloads from page 1.
     */
    @Override
    public void updateDataForResorted(String optionKey) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_sort");
        if (mProListDataRequest != null) {
            mProListDataRequest.setSortName(optionKey);
            requestData4Reset();
        }
    }

    /**
     * Only a card marked shown is made visible. A null or hidden result leaves the view as it was.
     */
    @Override
    public void updateDriveAwayHeader(DriveAwayHeaderInfo driveAwayHeaderInfo) {
        mDriveAwayHeaderInfo = driveAwayHeaderInfo;
        if (mDriveAwayHeaderInfo != null && mDriveAwayHeaderView != null && mDriveAwayHeaderInfo.isIsShow()) {
            mDriveAwayHeaderView.setVisibility(View.VISIBLE);
            mDriveAwayHeaderView.update(driveAwayHeaderInfo);
        }
    }

    /**
     * When checked, it looks up the mark entry with id 1 and filters by its tag, parsed with
     * Integer.parseInt. When unchecked, it resets the company id to 0. Either way the list reloads
     * from page 1.
     */
    @Override
    public void yxSelfStateChanged(boolean checked) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_filteryx");
        if (checked) {
            String companyId = "";
            ProListCondition.FilterInfoItem filterInfoItem = null;
            if (mProListCondition != null) {
                List<ProListCondition.FilterInfoItem> filterInfoItems = mProListCondition.getMarkInfo();
                if (filterInfoItems != null) {
                    for (int i = 0; i < filterInfoItems.size(); i++) {
                        filterInfoItem = filterInfoItems.get(i);
                        // The loop nulls filterInfoItem at the end of each miss, so after the loop
                        // the variable is non-null only when an entry with id 1 was found.
                        if (filterInfoItem != null && filterInfoItem.getId() == 1) {
                            break;
                        }
                        filterInfoItem = null;
                    }
                }
                if (filterInfoItem != null) {
                    companyId = filterInfoItem.getFilterTag();
                    // An empty tag or a missing entry leaves the previous company id in the
                    // request.
                    if (!StrUtil.isEmpty(companyId)) {
                        mProListDataRequest.setCompanyId(Integer.parseInt(companyId));
                    }
                }
            }
        } else {
            mProListDataRequest.setCompanyId(0);
        }
        requestData4Reset();
    }

    /**
     * Restarts paging after a change to sort, filters or sliders. It sets page 1 in replace mode,
     * clears the pull-up flag, removes the no-data header and sends one request with the shared
     * request object. It also ends the first-request phase used by the drive-away visibility
     * check.
     */
    public void requestData4Reset() {
        mFirstRequest = false;
        mPageIndex = 1;
        mScrollToFootEnd = false;
        pullUpBoolean = false;
        if (notData != null) {
            if (mProListDataView != null) {
                ListView listView = mProListDataView.getRefreshableView();
                if (listView != null) {
                    listView.removeHeaderView(notData);
                }
            }
        }
        if (mProListDataRequest != null) {
            mProListDataRequest.setPageIndex(mPageIndex);
        }
        if (mProListDataPresenter != null) {
            mProListDataPresenter.getProListData(mProListDataRequest);
        }
    }

    /**
     * The page index is incremented first. The request goes out only while the index stays within
     * mTotalPage, and the response is appended because mScrollToFootEnd is set.
     */
    public void requestFilterData() {
        mPageIndex += 1;
        if (mPageIndex <= mTotalPage) {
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
     * Set once, when the adapter is created. Positions include the headers, and
     * HeaderViewListAdapter.getItem returns a header's data for them, which is null for views
     * added with addHeaderView(view). The null check therefore skips header taps, so only product
     * rows open the details page.
     */
    public void setProListOnclickListener() {
        if (mProListDataView != null) {
            mProListDataView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    YXMobclickUtil.MobclickEvent(ProListActivity.this, "finance_list_result");
                    if (mProListData != null && mProListIntroduce != null) {
                        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) parent.getAdapter();
                        if (headerViewListAdapter != null) {
                            ProListData.ProductInfo proListInfo = (ProListData.ProductInfo) headerViewListAdapter.getItem(position);
                            if (proListInfo != null) {
                                NewCarProductDetailsActivity.openActivity(ProListActivity.this, (int) mProListIntroduce.getCarId(), (int) proListInfo.getId(), mDealerId, mSourceId);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The filter tags from the cascade view go into the request's parameter dictionary, then the
     * list reloads.
     */
    @Override
    public void credentialsConfirmSubmit(String filterTags) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_filter");
        if (mProListDataRequest != null) {
            mProListDataRequest.setParsDict(filterTags);
            requestData4Reset();
        }
    }

    @Override
    public void promotionsStateChanged(boolean checked) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_filterpromotion");
        if (mProListDataRequest != null) {
            mProListDataRequest.setDiscount(checked);
            requestData4Reset();
        }
    }

    /**
     * The slider value is sent as the term and also kept for the drive-away check in
     * updateProListData.
     */
    @Override
    public void onStageItemMove(int stage) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_term");
        if (mProListDataRequest != null) {
            mProListDataRequest.setRepaymentPeriod(stage);
            mRepaymentPeriodPosition = stage;
            requestData4Reset();
        }
    }

    /**
     * On a paging request the existing rows stay, and the no-data header appears only if the
     * adapter is empty. Otherwise the rows are cleared and the header is shown. Paging is switched
     * off in both cases.
     */
    @Override
    public void showNoDataView() {
        if (mProListDataAdapter != null && !pullUpBoolean) {
            mProListDataAdapter.updateData(null);
        }
        if (mCascadeConditionView != null) {
            mCascadeConditionView.setFixedConditonViewVisiableState(0, 1);
        }
        if (mProListDataView != null) {
            mProListDataView.onRefreshComplete();
        }
        if (pullUpBoolean) {
            if (mProListDataAdapter != null && mProListDataAdapter.listSize() == 0) {
                addNoDataViewHeader();
            }
        } else {
            addNoDataViewHeader();
        }
        if (mProListDataView != null) {
            mProListDataView.setEndLoadEnable(false);
        }
    }

    @Override
    public void updateProductList() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The bridge handlers live in a shared manager and capture this activity, so they are removed
     * by name here, and the submit presenter's work is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BridgeHanlderManger.getInstance().removeBridgeHanlder("goList");
        BridgeHanlderManger.getInstance().removeBridgeHanlder("pushUser");
        BridgeHanlderManger.getInstance().removeBridgeHanlder("payResultAction");
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.cancel();
        }
    }

    /**
     * Checks CALL_PHONE and requests it together with two storage permissions under
     * REQUEST_CODE_ASK_PERMISSIONS. Only the hasPermission callback changes state.
     */
    private void permissions() {
        AndPermission.with(this).requestCode(REQUEST_CODE_ASK_PERMISSIONS).callback(new PermissionCallBack() {
            @Override
            public void hasPermission() {
                permissionsBool = true;
            }

            @Override
            public boolean isHaveCallBack() {
                return false;
            }

            @Override
            public void shouldShowRequestPermissionRationale() {

            }
        }).checkPermission(Manifest.permission.CALL_PHONE)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is read. CALL_PHONE is first in the request made by
                // permissions(), so it alone decides permissionsBool; a denial leaves the flag as
                // it was.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsBool = true;
                }
                break;
        }
    }

    /**
     * Shown instead of a call dialog while call permission is missing.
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
     * Updates the request and restarts paging, then shows a local estimate at once. Down payment =
     * guide price × rate and loan = guide price × (1 − rate), each rounded half-up to 2 places. A
     * guide price of 150000 at rate 0.3 gives 45000.0 and 105000.0. Before the intro arrives the
     * guide price is 0, so both show 0.0. The server's figures replace these when
     * updateProListData runs.
     */
    @Override
    public void onDownPaymentItemMove(double beginPrice) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_downpayment");
        if (mProListDataRequest != null) {
            mProListDataRequest.setDownPaymentRate(beginPrice);
            mDownPaymentPercentage = beginPrice;
            requestData4Reset();
        }

        if (mProListLoanView != null) {
            mDownPayment = new BigDecimal((mGuidePrice * beginPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double mDeratizingStage = new BigDecimal((mGuidePrice * (1 - beginPrice))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            mProListLoanView.updateDownPaymentAndDperiodization(String.valueOf(mDownPayment), String.valueOf(mDeratizingStage));
        }
    }

    /**
     * True for zero or one product rows; false before the first page has built the adapter.
     */
    public boolean isOnlyOneItem() {
        return (mProListDataAdapter != null && (mProListDataAdapter.getCount() == 1 || mProListDataAdapter.getCount() == 0));
    }

    /**
     * Resubmits the product last passed to submitRequest(ProductInfo), after a returning 10001
     * result.
     */
    private void submitRequest() {
        submitRequest(mSubmitedProListInfo);
    }

    /**
     * Builds an order from the drive-away card. Product, company and the package id (sent only
     * when non-zero) come from the header; car id, dealer and city come from this screen. Down
     * payment and loan amount come from the last list page, parsed as doubles. The source is the
     * fixed "2588" rather than mSourceId.
     */
    private void submitRequest(DriveAwayHeaderInfo headerInfo) {
        ProductSubmitRequest request = new ProductSubmitRequest("/api/config/orderapply");
        request.setProductId(headerInfo.getProductInfo().getProductId());
        request.setBusLine(1);
        request.setCardId(mCarId);

        if (headerInfo.getProductInfo().getPackageId() != 0)
            request.setLoanPackageId(String.valueOf(headerInfo.getProductInfo().getPackageId()));

        if (mProListIntroduce != null) {
            ProListIntroduce.CarPrice carPrice = mProListIntroduce.getCarPrice();
            if (carPrice != null && !StrUtil.isEmpty(carPrice.getCarPriceText())) {
                request.setCarPrice(Double.parseDouble(carPrice.getCarPriceText()));
            }
        }
        request.setSource("2588");
        request.setFromType(fromType);
        request.setCompanyId(headerInfo.getProductInfo().getCompanyId());
        request.setDealerId(mDealerId);
        request.setDownPayment(Double.parseDouble(mProListData.getDownPayment()));
        request.setLoanAmount(Double.parseDouble(mProListData.getLoanMoney()));
        request.setCityId(CityListModel.getInstance().getMyCityId());

        // Created once and reused, so onPause, onResume and onDestroy act on the same presenter.
        if (mProductSubmitPresenter == null) {
            mProductSubmitPresenter = new ProductSubmitPresenter();
        }
        mProductSubmitPresenter.setProductSubmitRequest(request);
        mProductSubmitPresenter.start(this);
    }

    /**
     * Remembers the product even when it is null, so a later submitRequest() repeats this attempt.
     * The request mirrors the header variant but always sends the package id, uses mSourceId as
     * the source and adds the adviser id when present.
     */
    private void submitRequest(ProListData.ProductInfo proListInfo) {
        mSubmitedProListInfo = proListInfo;
        if (proListInfo != null) {
            ProductSubmitRequest request = new ProductSubmitRequest("/api/config/orderapply");
            request.setLoanPackageId(String.valueOf(proListInfo.getPackageId()));
            request.setProductId((int) proListInfo.getId());
            request.setBusLine(1);
            request.setCardId(mCarId);

            if (mProListIntroduce != null) {
                ProListIntroduce.CarPrice carPrice = mProListIntroduce.getCarPrice();
                if (carPrice != null && !StrUtil.isEmpty(carPrice.getCarPriceText())) {
                    request.setCarPrice(Double.parseDouble(carPrice.getCarPriceText()));
                }
            }
            request.setSource(mSourceId);
            request.setFromType(fromType);
            request.setCompanyId(proListInfo.getCompanyId());
            request.setDealerId(mDealerId);
            request.setDownPayment(Double.parseDouble(mProListData.getDownPayment()));
            request.setLoanAmount(Double.parseDouble(mProListData.getLoanMoney()));
            ProListData.AdviserInfo adviserInfo = proListInfo.getAdviserInfo();
            if (adviserInfo != null) {
                request.setAdviserId(String.valueOf(adviserInfo.getId()));
            }
            request.setCityId(CityListModel.getInstance().getMyCityId());

            if (mProductSubmitPresenter == null) {
                mProductSubmitPresenter = new ProductSubmitPresenter();
            }
            mProductSubmitPresenter.setProductSubmitRequest(request);
            mProductSubmitPresenter.start(this);
        }
    }

    /**
     * Last product passed to submitRequest(ProductInfo); read back by submitRequest().
     */
    private ProListData.ProductInfo mSubmitedProListInfo;

    /**
     * A logged-out user gets the pushUser bridge registered before submitting, so a web page can
     * hand back login data.
     */
    @Override
    public void submitOrder(final ProListData.ProductInfo proListInfo) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_apply");
        if (!UserModel.getInstance().isExistUserId()) {
            addPushuserBridgeHanlder();
        }
        submitRequest(proListInfo);
    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void showPhoneNumErr() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public String getAccount() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    /**
     * Shows a confirm dialog, then dials with ACTION_CALL. An empty phone falls back to the
     * service number, and an extension is appended after a comma. The message omits an extension
     * that Utils.stringAndZeroIsNull treats as empty, while the dial string tests only
     * StrUtil.isEmpty.
     */
    @Override
    public void callPhone(final String phone, final String extUrl) {
        YXMobclickUtil.MobclickEvent(this, "finance_list_phone");
        if (!permissionsBool) {
            showTip();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (StrUtil.isEmpty(phone)) {
                builder.setMessage("4000-000-000");
            } else {
                if (!Utils.stringAndZeroIsNull(extUrl)) {
                    builder.setMessage(phone + "," + extUrl);
                } else {
                    builder.setMessage(phone);
                }
            }
            builder.setTitle("致电咨询");
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = null;
                    if (StrUtil.isEmpty(phone)) {
                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-000-000"));
                    } else {
                        if (!StrUtil.isEmpty(extUrl)) {
                            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone + "," + extUrl));
                        } else {
                            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        }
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


    /**
     * The submit presenter stops listening while the screen is paused and listens again in
     * onResume. This happens only once the presenter exists, that is, after the first submission.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.unRegister();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        YXMobclickUtil.MobclickEvent(this, "finance_list_exposure");
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.register();
        }
    }


    @Bind(R.id.rl_menu)
    RelativeLayout mMenuButton;

    @OnClick(R.id.rl_menu)
    void back() {
        finish();
    }

    /**
     * Shares the intro and the current page, with the down payment formatted into MONEY_TEXT.
     * Nothing happens before the intro has loaded.
     */
    @OnClick(R.id.share)
    void share() {
        YXMobclickUtil.MobclickEvent(this, "finance_list_share");
        if (mProListIntroduce != null) {
            ShareUtil shareUtil = new ShareUtil(this, mProListIntroduce, mProListData, String.format(MONEY_TEXT, mDownPayment));
            shareUtil.showShareDialog();
        }
    }

    /**
     * Opens the floating image's link with the same login and city params as the drive-away card.
     */
    @OnClick(R.id.suspension)
    void OnSuspensionCick() {
        YXMobclickUtil.MobclickEvent(this, "finance_list_dialog");
        if (!TextUtils.isEmpty(suspensionUrl)) {
            String params = "";
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&" + "AccessToken=" + TokenModel.getInstance().getTokenString();
            }
            if (TextUtils.isEmpty(params)) {
                params = params + "CityId=" + CityListModel.getInstance().getMyCityId();
            } else {
                params = params + "&CityId=" + CityListModel.getInstance().getMyCityId();
            }
            if (!UserModel.getInstance().isExistUserId()) {
                addPushuserBridgeHanlder();
            }
            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
            WebViewActivity.openWebView(ProListActivity.this, "", addString(suspensionUrl) + params, true);
        }

    }


    /**
     * Registers a "goList" bridge that opens a fresh product list with no ids; onDestroy removes
     * it.
     */
    public void addLoanToolBoxHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("goList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ProListActivity.openProListActivity(ProListActivity.this);
            }
        });

    }

    /**
     * The web page passes JSON with a phone number and a token. When both are present, the token
     * is AES-decoded and used to log in through pushPresenter.
     */
    private void addPushuserBridgeHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel model = JSONUtils.fromJson(data, H5PushUserModel.class);
                    String Mobile = model.getTel();
                    String token = model.getToken();
                    if (!StrUtil.isEmpty(Mobile) && !StrUtil.isEmpty(token)) {
                        token = AESUtil.decode(token);
                        if (pushPresenter != null) {
                            pushPresenter.login(Mobile, token);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens with no extras, so the car and serial ids read as 0 and the dealer and source ids as
     * null.
     */
    public static void openProListActivity(Context context) {
        Intent intent = new Intent(context, ProListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Empty-result header, inflated once in addNoDataViewHeader and removed by requestData4Reset.
     */
    private View notData;

    /**
     * Also called directly with null from initView; the event itself is not read. When entry 202
     * is switched on, the image and its link are shown; when switched off, the image is hidden and
     * the link cleared. A missing entry changes nothing.
     */
    @Subscribe(tag = "event_home_dynamic_tag", threadMode = ThreadMode.MainThread)
    public void updateHomeDynamic(BaseResponseEvent event) {
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(202);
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

    /**
     * Opens the loan-order web page with login and city params. It uses entry 203's link when set
     * and a fixed address otherwise, and registers the goHome bridge first.
     */
    private void openLoanManagerListActivity() {
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);
        String params = "";
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
            params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&" + "AccessToken=" + TokenModel.getInstance().getTokenString();
        }
        if (TextUtils.isEmpty(params)) {
            params = params + "CityId=" + CityListModel.getInstance().getMyCityId();
        } else {
            params = params + "&CityId=" + CityListModel.getInstance().getMyCityId();
        }
        BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(this);
        if (homeDynamic != null && !TextUtils.isEmpty(homeDynamic.getLikeUrl())) {
            WebViewActivity.openWebView(ProListActivity.this, YXCarLoanApp.getAppContext().getString(R.string.user_center_car_loan_order), addString(homeDynamic.getLikeUrl()) + params, true);
        } else {
            WebViewActivity.openWebView(ProListActivity.this, YXCarLoanApp.getAppContext().getString(R.string.user_center_car_loan_order), addString("https://i.m.carloan.example/Jump?ReturnUrl=http%3a%2f%2fi.m.carloan.example%2fMyOrder%2fIndex%3fHidetype%3d7") + params, true);
        }
    }

    /**
     * Prepares a URL for appended params: "a/b" becomes "a/b?", "a/b?x=1" becomes "a/b?x=1&", and
     * an empty URL becomes "", leaving only the params.
     */
    private String addString(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return url + "&";
        }
        return url + "?";
    }


}
