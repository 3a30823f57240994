/*
 * Shows one new-car loan product in a two-page swipe layout and lets the user switch options,
 * claim coupons, call, share and apply. initData attaches the presenters and asks for the car and
 * product. The view callbacks then store the car, price, product details and coupon info, fill the
 * top page, and choose which bottom-bar buttons are visible. The option-move handlers replace
 * productId and reload the details, so saved state, the order request and the back result all use
 * the latest id. Calling is gated by permissionsBool. Going back returns the car, dealer and
 * product ids only when issetResult is set.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.product_details.contract.GetCouponInfoContract;
import com.cyderix.newcar.module.new_car.product_details.contract.NewCarProductDetailsContract;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductTraceContract;
import com.cyderix.newcar.module.new_car.product_details.contract.ReceiveCouponContract;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.module.new_car.product_details.data.ProductSubmitRequest;
import com.cyderix.newcar.module.new_car.product_details.data.ReceiveCouponState;
import com.cyderix.newcar.module.new_car.product_details.presenter.GetCouponInfoPresenter;
import com.cyderix.newcar.module.new_car.product_details.presenter.NewCarProductDetailsPresenter;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductSubmitPresenter;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductTracePresenter;
import com.cyderix.newcar.module.new_car.product_details.presenter.ReceiveCouponPresenter;
import com.cyderix.newcar.module.new_car.product_list.ui.TitleMorePopupWindow;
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
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.PageSwitchLayout;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

public class NewCarProductDetailsActivity extends BaseAppCompatActivity implements NewCarProductDetailsContract.View,
        UserLoginPasswordContract.View, ProductTraceContract.View,
        PageSwitchLayout.PageSwitchListener, GetCouponInfoContract.View, ReceiveCouponContract.View {
    /**
     * Used only by the Activity overload of openActivity with startActivityForResult, so that
     * caller can read the ids this screen puts in its result on back.
     */
    public static final int NEW_CAR_DETAIL_REQUEST_CODE = 0x08;
    /**
     * When a result with this request code comes back OK, onActivityResult retries receiving the
     * coupon at mCouponIndex.
     */
    public static final int GET_COUPON_LOGIN_REQUEST_CODE = 0x10;
    @Bind(R.id.page_switch_layout)
    PageSwitchLayout mcoySnapPageLayout;
    @Bind(R.id.tv_city_not_support)
    TextView tv_city_not_support;
    @Bind(R.id.view_other_cities)
    TextView view_other_cities;
    @Bind(R.id.view_submit)
    TextView view_submit;
    @Bind(R.id.rl_tel)
    RelativeLayout rl_tel;
    @Bind(R.id.rl_submit)
    RelativeLayout rl_submit;
    @Bind(R.id.rl_menu)
    RelativeLayout mMenuButton;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_view)
    View mTitleView;

    /**
     * carId and productId start from the launch extras or saved state; productId is replaced
     * whenever the user picks another deposit, down-payment or period option.
     */
    private int carId;
    private int productId;
    private int mPackageId;
    private double carPrice;
    /**
     * Kept as the string "0" whenever no dealer is given: openActivity overloads without a dealer,
     * and empty dealer ids returned through onActivityResult, both fall back to it.
     */
    private String dealerId = "0";
    /**
     * Detail page address from the last product details; onSwitchCompleted loads it into the
     * bottom page.
     */
    private String url;
    /**
     * Number dialled by the call button, built in updateUsedCarProuductDetails as the adviser
     * number, optionally followed by a comma and the extension.
     */
    private String tel;
    private String sourceId;
    private NewCarProductDetails details;
    private ProductSubmitPresenter mProductSubmitPresenter;
    private ProductTracePresenter mProductTracePresenter;
    private ReceiveCouponPresenter mReceiveCouponPresenter;
    /**
     * Request code shared by the AndPermission request and onRequestPermissionsResult, which
     * ignores results with any other code.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;
    /**
     * Sent unchanged as the fromType of every order request.
     */
    private final int fromType = 2;
    private ProductDetailListView dialog;
    private PushUserPresenter pushPresenter;
    private GetCouponInfoPresenter mGetCouponInfoPresenter;
    private NewCarProductDetailsPresenter presenter;
    /**
     * Set true by the permission callback or a granted result and never reset in this class; while
     * false, both call actions show showTip instead of dialling.
     */
    private boolean permissionsBool = false;
    /**
     * Becomes true only in the reload branch of onActivityResult; the back paths read it to decide
     * whether to return the current ids with RESULT_OK.
     */
    private boolean issetResult = false;
    private NewCarMcoyProductDetailInfoPage topPage = null;
    private McoyProductContentPage bottomPage = null;
    private TitleMorePopupWindow titleMorePopupWindow;
    private Car car;
    private CouponInfo mCouponInfo;
    /**
     * Stays -1 until a coupon card is clicked; receiveCoupon and the login retry both index the
     * card list with it.
     */
    private int mCouponIndex = -1;
    private int jumptype = 0;

    /**
     * Passes all four ids and starts for a result, so this caller can get the possibly changed ids
     * back on back.
     */
    public static void openActivity(Activity activity, int carId, int productId, String dealerId, String sourceId) {
        Intent intent = new Intent(activity, NewCarProductDetailsActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("productId", productId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("sourceId", sourceId);
        activity.startActivityForResult(intent, NEW_CAR_DETAIL_REQUEST_CODE);
    }

    /**
     * Leaves out dealerId and sourceId, so onCreateBundle falls back to "0" for both; no result is
     * returned to the caller.
     */
    public static void openActivity(Context context, int carId, int productId) {
        Intent intent = new Intent(context, NewCarProductDetailsActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @OnClick({R.id.view_submit})
    void OnImmediateApplicationLayout() {
        YXMobclickUtil.MobclickEvent(this, "finance_detail_apply");
        submit();
    }

    @OnClick({R.id.rl_tel})
    void tel() {
        YXMobclickUtil.MobclickEvent(this, "finance_detail_phone");
        // Without the call permission the tip dialog is shown instead; with it, a confirmation
        // dialog shows tel and its positive button starts ACTION_CALL directly.
        if (!permissionsBool) {
            showTip();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(tel);
            builder.setTitle("致电咨询");
            builder.setPositiveButton("呼叫", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @OnClick({R.id.back})
    void back() {
        // Reuses the back listener so the toolbar button and the back key return the same result;
        // the null view is never read.
        new OnBackClickListener().onClick(null);
    }

    @OnClick({R.id.share})
    void share() {
        YXMobclickUtil.MobclickEvent(this, "finance_detail_share");
        // Sharing needs both the car and the product details loaded; before both callbacks have
        // run, the tap only logs the event.
        if (car != null && details != null) {
            ShareUtil shareUtil = new ShareUtil(this, car, details);
            shareUtil.showShareDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_car_product_details;
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        if (null != bundle) {
            carId = bundle.getInt("carId", 0);
            productId = bundle.getInt("productId", 0);
            dealerId = bundle.getString("dealerId", "0");
            sourceId = bundle.getString("sourceId", "0");
        } else {
            Bundle extras = getIntent().getExtras();
            carId = extras.getInt("carId", 0);
            productId = extras.getInt("productId", 0);
            dealerId = extras.getString("dealerId", "0");
            sourceId = extras.getString("sourceId", "0");
        }
    }

    @Override
    protected void initView() {
        // The popup is built lazily on the first menu tap and then reused; each later tap toggles
        // it between shown and dismissed.
        mTitle.setText(getString(R.string.product_details));
        // Title bar "more" menu
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == titleMorePopupWindow) {
                    titleMorePopupWindow = new TitleMorePopupWindow(
                            NewCarProductDetailsActivity.this,
                            DensityUtil.dip2px(NewCarProductDetailsActivity.this, 110),
                            DensityUtil.dip2px(NewCarProductDetailsActivity.this, 130));
                    titleMorePopupWindow.setDismissWhenTouchOuside(true);
                    titleMorePopupWindow.setListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleMorePopupWindow.dismiss();
                            switch (v.getId()) {
                                case R.id.title_more_myapply:
                                    // A logged-in user goes straight to the order list; otherwise
                                    // login starts with 20002, and an OK result from it opens the
                                    // order list in onActivityResult.
                                    if (UserModel.getInstance().isExistUserId()) {
                                        openLoanManagerListActivity();
                                    } else {
                                        LoginActivity.openActivity(NewCarProductDetailsActivity.this, 20002);
                                    }
                                    break;
                                case R.id.title_more_service:
                                    // Same permission gate as tel(), but it always dials the fixed
                                    // service number rather than the adviser's.
                                    if (!permissionsBool) {
                                        showTip();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(NewCarProductDetailsActivity.this);
                                        builder.setTitle("致电咨询");
                                        builder.setMessage("4000-000-000");
                                        //拨打
                                        builder.setPositiveButton("呼叫", new android.content.DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000-000-000"));
                                                startActivity(intent);
                                            }
                                        });
                                        //取消
                                        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                    break;
                                case R.id.title_more_home:
                                    // Finishing after opening the main screen drops this page from
                                    // the back stack.
                                    MainActivity.openActivity(NewCarProductDetailsActivity.this);
                                    finish();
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
                    titleMorePopupWindow.showPopupWindow(v,
                            -DensityUtil.dip2px(NewCarProductDetailsActivity.this, 80),
                            DensityUtil.dip2px(NewCarProductDetailsActivity.this, 0));
                }
            }
        });

        // The two pages are inflated from separate layouts and handed to PageSwitchLayout, which
        // reports completed switches to onSwitchCompleted through this activity.
        topPage = new NewCarMcoyProductDetailInfoPage(this, getLayoutInflater().inflate(
                R.layout.layout_new_car_mcoy_produt_detail_layout, null));
        bottomPage = new McoyProductContentPage(this, getLayoutInflater().inflate(
                R.layout.mcoy_product_content_page, null));
        mcoySnapPageLayout.setSwitchPages(topPage, bottomPage);
        mcoySnapPageLayout.setPageSnapListener(this);

        // Created once here and reused; each show resizes it to full screen and refreshes it with
        // the current product's terms.
        dialog = new ProductDetailListView(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Show the dialog at the bottom of the screen
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.headDlgStyle);

        // Starting state before any details arrive: apply button shown in orange, the
        // not-supported notice and the other-options button hidden.
        view_submit.setBackgroundColor(getResources().getColor(R.color.color_orange));
        tv_city_not_support.setVisibility(View.GONE);
        view_other_cities.setVisibility(View.GONE);
        view_other_cities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the button shows the view_other_scenarios text. The button
                // becomes visible only in updateUsedCarProuductDetails, so details is already set
                // by the time it can be tapped.
                if (view_other_cities.getText().toString().equals(getString(R.string.view_other_scenarios))) {
                    dialog.show();
                    dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    dialog.update(carId, details.getDownPaymentRate(), details.getRepaymentPeriod());
                }
            }
        });

        topPage.setOnDetailPageCouponClickListener(new NewCarMcoyProductDetailInfoPage.OnDetailPageCouponClickListener() {
            @Override
            public void clickItem(int index, boolean isReceived) {
                // Requires a non-negative index, loaded coupon info with at least one card, a
                // non-zero loan package and a non-zero card id. The index is stored even when
                // isReceived is false, so the login retry in onActivityResult can reuse it.
                if (index >= 0 && mCouponInfo != null && !mCouponInfo.getViewCardInfos().isEmpty() && mPackageId != 0 && mCouponInfo.getViewCardInfos().get(index).getId() != 0) {
                    mCouponIndex = index;
                    if (isReceived) {
                        mReceiveCouponPresenter.receiveCoupon(mPackageId, mCouponInfo.getViewCardInfos().get(index).getId(), "17912");
                    }
                }
            }
        });
    }

    /**
     * Opens the loan order list web page, passing the user's credentials and city.
     */
    private void openLoanManagerListActivity() {
        // Builds the order-list query. The user id and token are added only when logged in with a
        // token that is neither empty nor a single space; CityId is always added, with "&" only
        // when something precedes it. Logged out, city 5 gives "CityId=5"; logged in, it gives
        // "LoanUserID=...&AccessToken=...&CityId=5".
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);
        String apendStr = "";
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
            apendStr = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();

        }
        if (TextUtils.isEmpty(apendStr)) {
            apendStr = apendStr + "CityId=" + CityListModel.getInstance().getMyCityId();
        } else {
            apendStr = apendStr + "&CityId=" + CityListModel.getInstance().getMyCityId();
        }
        // The go-home bridge handler is registered before the web view opens, so the page can use
        // it from its first load.
        BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(this);
        // Prefers the configured address from HomeDynamic entry 203 and uses the built-in address
        // when that entry is missing or empty.
        if (homeDynamic != null && !TextUtils.isEmpty(homeDynamic.getLikeUrl())) {
            WebViewActivity.openWebView(this, YXCarLoanApp.getAppContext().getString(R.string.user_center_car_loan_order),
                    addString(homeDynamic.getLikeUrl()) + apendStr, true);
        } else {
            WebViewActivity.openWebView(this, YXCarLoanApp.getAppContext().getString(R.string.user_center_car_loan_order),
                    addString("https://i.m.example/Jump?ReturnUrl=http%3a%2f%2fi.m.example%2fMyOrder%2fIndex%3fHidetype%3d7") + apendStr, true);
        }
    }

    /**
     * Adds the separator needed before more query text: "a?x=1" becomes "a?x=1&" and "a" becomes
     * "a?", so apendStr can be appended directly.
     */
    private String addString(String content) {
        if (content.contains("?")) {
            return content + "&";
        } else {
            return content + "?";
        }
    }

    @Override
    protected void initData() {
        // Each presenter is created only if it is null but is attached on every call. Loading
        // starts only after all of them are attached, followed by the permission request.
        if (null == presenter) {
            presenter = new NewCarProductDetailsPresenter();
        }
        presenter.attachView(this);
        if (null == pushPresenter) {
            pushPresenter = new PushUserPresenter();
        }
        if (mProductTracePresenter == null) {
            mProductTracePresenter = new ProductTracePresenter();
        }
        mProductTracePresenter.attachView(this);
        pushPresenter.attachView(this);
        if (mGetCouponInfoPresenter == null) {
            mGetCouponInfoPresenter = new GetCouponInfoPresenter();
        }
        mGetCouponInfoPresenter.attachView(this);
        if (mReceiveCouponPresenter == null) {
            mReceiveCouponPresenter = new ReceiveCouponPresenter();
        }
        mReceiveCouponPresenter.attachView(this);
        presenter.getCarInfo(carId, productId, dealerId);
        permissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first entry of grantResults is checked; a denial leaves permissionsBool
                // unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    permissionsBool = true;
                }
                break;
            default:
                break;
        }
    }

    // Requests the phone call and storage permissions
    private void permissions() {
        // Checks CALL_PHONE and requests three permissions under REQUEST_CODE_ASK_PERMISSIONS. The
        // hasPermission callback sets the flag directly, while grants from the system dialog
        // arrive through onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }

                    @Override
                    public void hasPermission() {
                        permissionsBool = true;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {

                    }
                })
                .checkPermission(Manifest.permission.CALL_PHONE)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }

    /**
     * Explains that calling is unavailable; used by both call actions while permissionsBool is
     * false.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.hint_tel_err));
        builder.setTitle(getString(R.string.hint_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void submitRequest() {
        // Takes the product from the presenter rather than the details field. carPrice comes from
        // updateCarInfo and is 0 until that callback has run or when the car has no price text.
        NewCarProductDetails productDetails = presenter.getProductDetails();
        ProductSubmitRequest request = new ProductSubmitRequest("/api/config/orderapply");
        request.setLoanPackageId(String.valueOf(productDetails.getLoanPackageId()));
        request.setProductId(productDetails.getProductId());
        request.setCardId(carId);
        request.setCarPrice(carPrice);
        request.setSource(sourceId);
        request.setFromType(fromType);
        request.setCompanyId(productDetails.getCompanyId());
        request.setDealerId(dealerId);
        request.setDownPayment(productDetails.getDownPaymentAmount());
        request.setLoanAmount(productDetails.getLoanAmount());
        request.setAdviserId(String.valueOf(productDetails.getAdviserId()));
        request.setBusLine(1);
        request.setCityId(CityListModel.getInstance().getMyCityId());
        // Any earlier submission still running is cancelled, so at most one order request is in
        // flight from this screen.
        if (null != mProductSubmitPresenter) {
            mProductSubmitPresenter.cancel();
        }
        mProductSubmitPresenter = new ProductSubmitPresenter(request);
        mProductSubmitPresenter.start(this);
    }

    @Override
    public String getAccount() {
        // Both credential getters return null; this screen only implements the login view
        // interface.
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    /**
     * Same logic as the back-key branch of onKeyDown: with issetResult, returns carId, dealerId
     * and productId with RESULT_OK before finishing.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (issetResult) {
                Intent intent = new Intent();
                intent.putExtra("carId", carId);
                intent.putExtra("dealerId", dealerId);
                intent.putExtra("productId", productId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With 20001 and OK, feedback opens only if a user is now logged in; with 20002 and OK,
        // the order list opens under the same check. Both clear issetResult.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            issetResult = false;
            if (UserModel.getInstance().isExistUserId()) {
                FeedbackActivity.openActivity(this);
            }
        } else if (requestCode == 20002 && resultCode == Activity.RESULT_OK) {
            issetResult = false;
            if (UserModel.getInstance().isExistUserId()) {
                openLoanManagerListActivity();
            }
        } else if (requestCode == RESULT_CANCELED && resultCode == Activity.RESULT_OK) {
            carId = data.getIntExtra("carId", 0);
            dealerId = data.getStringExtra("dealerId");
            if (TextUtils.isEmpty(dealerId)) {
                dealerId = "0";
            }
            issetResult = true;
            presenter.getCarInfo(carId, productId, dealerId);
        } else if (GET_COUPON_LOGIN_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            // Repeats the click guard and also bounds mCouponIndex by the card count before
            // retrying the same package and card.
            if (mPackageId != 0 && mCouponInfo != null && !mCouponInfo.getViewCardInfos().isEmpty() && mCouponIndex >= 0 && mCouponIndex < mCouponInfo.getViewCardInfos().size()) {
                mReceiveCouponPresenter.receiveCoupon(mPackageId, mCouponInfo.getViewCardInfos().get(mCouponIndex).getId(), "17912");
            }
        } else {
            // Any other result clears issetResult, so the ids are not returned on back.
            issetResult = false;
        }
    }

    public void onProductDetailsBus() {
        // Logs the down-payment event and asks the presenter for data on the current car, product,
        // price and dealer; it does nothing once onDestroy has cleared the presenter.
        YXMobclickUtil.MobclickEvent(this, "finance_detail_downpayment");
        if (null != presenter) {
            presenter.getNewProductDetailsBusInfo(carId, productId, carPrice, dealerId);
        }
    }

    /**
     * The three move handlers share one pattern: an index past the end of their option list is
     * ignored; otherwise the chosen option's productId replaces the current one and the details
     * reload. The local details shadows the field.
     */
    public void onBailItemMove(int index) {
        NewCarProductSubDetails details = presenter.getProductSubDetails();
        if (index < details.getDepositRateProductOptions().size()) {
            productId = details.getDepositRateProductOptions().get(index).getProductId();
            presenter.getNewProductDetailsInfo(carId, productId, carPrice, dealerId);
        }
    }

    public void onDownPaymentItemMove(int index) {
        NewCarProductSubDetails details = presenter.getProductSubDetails();
        if (index < details.getDownPaymentRateLst().size()) {
            productId = details.getDownPaymentRateLst().get(index).getProductId();
            presenter.getNewProductDetailsInfo(carId, productId, carPrice, dealerId);
        }
    }

    public void onStageItemMove(int index) {
        NewCarProductSubDetails details = presenter.getProductSubDetails();
        if (index < details.getRepaymentPeriodLst().size()) {
            productId = details.getRepaymentPeriodLst().get(index).getProductId();
            presenter.getNewProductDetailsInfo(carId, productId, carPrice, dealerId);
        }
    }

    public void onItemClick(int position) {
        openSourceIdActivity(NewCarProductDetailsActivity.this, carId, position, sourceId);
    }


    /**
     * Omits dealerId, so the new screen falls back to "0", and starts without asking for a result.
     */
    public static void openSourceIdActivity(Activity activity, int carId, int productId, String sourceId) {
        Intent intent = new Intent(activity, NewCarProductDetailsActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("productId", productId);
        intent.putExtra("sourceId", sourceId);
        activity.startActivity(intent);
    }

    public void openProductAgenceActivity(Product4sParam param) {
        YXMobclickUtil.MobclickEvent(this, "finance_detail_car");
        // Stamps the currently selected productId onto the param before opening the dealer screen.
        param.setProductId(productId);
        ProductAgenceActivity.openActivity(this, param);
    }

    @Override
    public void onSwitchCompleted(int state) {
        // State 1 loads the saved detail address into the bottom page if there is one; state -1
        // clears it with an empty string; any other state changes nothing.
        if (state == 1 &&
                !TextUtils.isEmpty(url)) {
            bottomPage.update(url);
        } else if (state == -1) {
            bottomPage.update("");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPhoneNumErr() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public void updateUsedCarProuductDetails(NewCarProductDetails details) {
        // The field is overwritten even with null, which ends the method after clearing it. A
        // non-zero loan package also starts the coupon lookup, whose result arrives in
        // updateCoupon Info.
        this.details = details;
        if (null != details) {
            mPackageId = details.getLoanPackageId();
            if (mPackageId != 0) {
                mGetCouponInfoPresenter.getCouponInfo(mPackageId);
            }
        }
        if (null == details) {
            return;
        }
        // tel falls back to the service number when there is no adviser or the adviser number is
        // empty. Otherwise an adviser number N with extension 12 gives "N,12", and the number
        // stays alone when stringAndZeroIsNull rejects the extension.
        if (!details.isHasAdviser()) {
            tel = "4000-000-000";
        } else {
            if (Utils.isStringNull(details.getAdviserCn400())) {
                tel = "4000-000-000";
            } else {
                tel = details.getAdviserCn400();
                if (!Utils.stringAndZeroIsNull(details.getAdviserExTen())) {
                    tel += ",";
                    tel += details.getAdviserExTen();
                }

            }
        }
        // Three bottom-bar states. Not applicable shows the city notice; financing but not fit
        // shows the loan-amount notice. Both hide apply and call and show the other-options
        // button. Any other case shows apply and call and hides both notices.
        if (!details.isIsApply()) {
            view_submit.setVisibility(View.GONE);
            rl_tel.setVisibility(View.GONE);
            tv_city_not_support.setVisibility(View.VISIBLE);
            view_other_cities.setVisibility(View.VISIBLE);
            view_other_cities.setBackgroundColor(getResources().getColor(R.color.color_orange));
            tv_city_not_support.setText(getString(R.string.city_not_support));
        } else {
            if (details.isIsFinancing() && !details.isIsFitForFinance()) {
                view_submit.setVisibility(View.GONE);
                rl_tel.setVisibility(View.GONE);
                tv_city_not_support.setVisibility(View.VISIBLE);
                view_other_cities.setVisibility(View.VISIBLE);
                view_other_cities.setBackgroundColor(getResources().getColor(R.color.color_orange));
                tv_city_not_support.setText(getString(R.string.exceed_loan_amount));
            } else {
                view_submit.setVisibility(View.VISIBLE);
                view_submit.setBackgroundColor(getResources().getColor(R.color.color_orange));
                rl_tel.setVisibility(View.VISIBLE);
                tv_city_not_support.setVisibility(View.GONE);
                view_other_cities.setVisibility(View.GONE);
            }
        }
        // A missing detail address turns the switch off. submit() consults topPage.isDerail()
        // before sending, so such a product shows the no-product toast instead.
        if (Utils.isStringNull(details.getDetailUrl())) {
            setSwitch(false);
        } else {
            setSwitch(true);
        }
        // Saved for onSwitchCompleted, which loads it when the user switches to the bottom page.
        this.url = details.getDetailUrl();
        topPage.newCarProductDetailsView(details);
    }

    @Override
    public void updateUsedCarProuductSubDetails(NewCarProductSubDetails details) {
        topPage.newCarProductSubDetailsView(details);
    }

    @Override
    public void updateProductList() {

    }

    @Override
    public void updateCarInfo(Car car) {
        // carPrice is parsed from the price text, or set to 0 when the text is empty. It is set
        // before the trace upload and before any submit reads it.
        this.car = car;
        topPage.newCarProductCommonView(car);
        if (!Utils.isStringNull(car.getCarPrice().getCarPriceText())) {
            carPrice = Double.parseDouble(car.getCarPrice().getCarPriceText());
        } else {
            carPrice = 0;
        }
        mProductTracePresenter.uploadCarInfo(carId, productId, carPrice);
    }

    @Override
    public void onCompleted() {

    }

    public View getTitleView() {
        return mTitleView;
    }

    @Override
    protected void onErrorReload() {
        // Retries the same first request as initData with the current ids, unless onDestroy has
        // already cleared the presenter.
        super.onErrorReload();
        if (null != presenter) {
            presenter.getCarInfo(carId, productId, dealerId);
        }
    }

    @Override
    public void setSwitch(boolean isSwitch) {
        topPage.setDerail(isSwitch);
    }

    public void submit() {
        // When a user is not logged in, the pushUser bridge handler is registered first so a web
        // page can log them in, but the order request is sent either way.
        if (!topPage.isDerail()) {
            ToastUtils.show(this, getString(R.string.no_product));
        } else {
            if (!UserModel.getInstance().isExistUserId()) {
                addPushuserBridgeHanlder();
            }
            submitRequest();
        }
    }

    // Logs the user in with the credentials pushed from the web page
    private void addPushuserBridgeHanlder() {
        // Empty data is ignored. The JSON must carry both a phone and a token, and the token is
        // AES-decoded before the login call; the local tel shadows the field.
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel model = JSONUtils.fromJson(data, H5PushUserModel.class);
                    String tel = model.getTel();
                    String token = model.getToken();
                    if (!(StrUtil.isEmpty(tel)) && !(StrUtil.isEmpty(token))) {
                        String token1 = AESUtil.decode(token);
                        if (null != pushPresenter) {
                            pushPresenter.login(tel, token1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current, possibly changed ids under the same keys onCreateBundle reads.
        outState.putInt("carId", carId);
        outState.putInt("productId", productId);
        outState.putString("dealerId", dealerId);
        outState.putString("sourceId", sourceId);

    }

    @Override
    protected void onResume() {
        super.onResume();
        YXMobclickUtil.MobclickEvent(this, "finance_detail_exposure");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the submit, detail and push presenters, then clears the bottom page.
        if (mProductSubmitPresenter != null) {
            mProductSubmitPresenter.cancel();
            mProductSubmitPresenter = null;
        }
        if (null != presenter) {
            presenter.cancel();
            presenter = null;
        }
        if (null != pushPresenter) {
            pushPresenter.cancel();
            pushPresenter = null;
        }
        if (mCouponInfo != null) {
            mCouponInfo = null;
        }
        bottomPage.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same result logic as the toolbar back button and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (issetResult) {
                Intent intent = new Intent();
                intent.putExtra("carId", carId);
                intent.putExtra("dealerId", dealerId);
                intent.putExtra("productId", productId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
            return false;
        }
        return false;
    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void updateCouponInfo(CouponInfo couponInfo) {
        // Null coupon info is ignored, keeping the previous info and top-page content.
        if (topPage != null && couponInfo != null) {
            mCouponInfo = couponInfo;
            topPage.updateCouponInfo(couponInfo);
        }
    }

    @Override
    public void receiveCoupon(ReceiveCouponState state) {
        // Code 200 marks the card at mCouponIndex as taken and redraws the popup; code 405 returns
        // without any toast. Every other code, 200 included, shows the server message when it is
        // non-empty.
        if (200 == state.getErrorCode()) {
            mCouponInfo.getViewCardInfos().get(mCouponIndex).setGeted(true);
            topPage.updatePopView(mCouponInfo);
        } else if (405 == state.getErrorCode()) {
            return;
        }
        if (!StrUtil.isEmpty(state.getMessage())) {
            ToastUtils.show(NewCarProductDetailsActivity.this, state.getMessage());
        }
    }
}
