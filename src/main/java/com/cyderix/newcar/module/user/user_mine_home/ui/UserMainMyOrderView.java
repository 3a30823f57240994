/*
 * Shows the order and coupon rows of the user center and opens their web pages in MainActivity,
 * adding the user id and access token to the page URL as query parameters. If no user id is
 * stored, a click starts LoginActivity for a result. The logged-out order row and the coupon row
 * also set a pending flag. A later updateMyOrderView call stores the page URLs and uses that flag
 * to open the page once. loginOutReset clears the flags and shows the logged-out row again;
 * updateOrderView swaps to the logged-in row. setParent must run before any click, because the
 * login paths use mParent without a null check.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_mine_home.viewcallback.UserMainOrderCallback;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setup.contract.AppVersionContract;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;

/**
 * 用户中心我的订单View
 */

public class UserMainMyOrderView extends FrameLayout implements UserMainOrderCallback, AppVersionContract.View {
    private final int REQUEST_CODE_ASK_PERMISSIONS_4_OA = 0x13;    // 6.0权限
    /**
     * 跳转到登录页面的listener码
     */
    public static final int USERMYORDER_OPEN_LOGINACTIVITY = 2001;
    /**
     * 优惠券跳转到登录页面的listener码
     */
    public static final int USER_MY_COUPON_OPEN_LOGIN_ACTIVITY = 2011;
    /**
     * Row shown while logged out; updateOrderView hides it and loginOutReset brings it back.
     */
    @Bind(R.id.car_loan_order_layout)
    RelativeLayout mOrderView;//我的订单



    /**
     * Row shown after updateOrderView; its click opens the order page, or the login screen when no
     * user id is stored.
     */
    @Bind(R.id.car_loan_order_login_layout)
    RelativeLayout mLoginOrderView;//我的订单

    @Bind(R.id.coupon_layout)
    RelativeLayout mCouponLayout;

    @Bind(R.id.login_arrow_right1)
    SimpleDraweeView mLoginArrowRight1;

    /**
     * Replaced on each getProgressDialog call, so only the latest dialog is kept.
     */
    private ProgressDialog progressDialog;

    private Context mContext;
    /**
     * Activity used to start LoginActivity and, when it is a MainActivity, to open the web pages;
     * set through setParent.
     */
    private Activity mParent;

    private String mInsurenceUrl = "";
    private String mPhone;

    /**
     * Stays empty until updateMyOrderView receives a non-empty URL; an empty URL is opened as it
     * is, with no parameters added.
     */
    private String mMyOrderUrl = "";//我的订单 地址

    private String mMyCouponUrl = "";//我的优惠券 地址

    //区分登录是否是我的订单的登录跳转 我的订单 登录后 跳转到我的订单页
    public boolean isOpenMyOrderWeb = false;

    //区分登录是否是跳转 优惠券的跳转 我的优惠券 登录后   跳转到我的优惠券页
    public boolean isOpenCouponPage = false;

    private AppVersionPresenter appPresenter;//版本升级



    public UserMainMyOrderView(Context context) {
        super(context);
        initView(context);
    }

    public UserMainMyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserMainMyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. It inflates the layout, binds the fields against it, adds it
     * as a child, attaches the version presenter and wires the three click listeners.
     */
    private void initView(Context context) {
        mContext = context;
        // Inflated with no parent, so the root's layout attributes are not applied, and addView
        // gives it the frame's default params.
        LinearLayout orderLayout = (LinearLayout) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(
                R.layout.layout_user_info_my_order, null, false);
        //ButterKnife 绑定
        ButterKnife.bind(this, orderLayout);
        this.addView(orderLayout);
        appPresenter = new AppVersionPresenter();//版本升级
        // Registers this view as the presenter's view; clear cancels the presenter again.
        appPresenter.attachView(this);

        if (mOrderView != null) {
            mOrderView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row only acts when no user id is stored; with a user id, its click does
                    // nothing.
                    if (!UserModel.getInstance().isExistUserId()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        mParent.startActivityForResult(intent, USERMYORDER_OPEN_LOGINACTIVITY);
                        // Set after login is started, so that a later updateMyOrderView opens the
                        // order page.
                        isOpenMyOrderWeb = true;
                        return;
                    }
                }
            });
        }

        if (mLoginOrderView != null) {
            mLoginOrderView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    YXMobclickUtil.MobclickEvent(mContext,"my_order");
                    String params = "";
                    String orderUrl = mMyOrderUrl;
                    if (!UserModel.getInstance().isExistUserId()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        mParent.startActivityForResult(intent, USERMYORDER_OPEN_LOGINACTIVITY);
                    } else {

                        // A token that is empty or a single space leaves params empty, so the URL
                        // below ends with a bare '?' or '&'.
                        if (TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) || TokenModel.getInstance().getTokenString().equals(" ")) {
                        } else {
                            // The stored user id is passed through AESUtil.decode before it goes
                            // into the query.
                            params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
                        }
                        // Pages open only when the parent is a MainActivity; for any other parent,
                        // the click only logs the analytics event.
                        if (mParent != null && mParent instanceof MainActivity) {
                            if (!TextUtils.isEmpty(orderUrl)) {
                                // A URL that already has a query, such as 'list?a=1', gets '&'
                                // plus the params; 'list' gets '?' plus the params; an empty URL
                                // stays empty.
                                if (orderUrl.contains("?")) {
                                    orderUrl = orderUrl + "&" + params;
                                } else {
                                    orderUrl = orderUrl + "?" + params;
                                }
                            }
                            BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(mParent);
                            ((MainActivity) mParent).openWebIsCanBanck(getResources().getString(R.string.user_center_chedai_order), orderUrl, true);
                        }
                    }
                }
            });
        }

        // 优惠券
        if (mCouponLayout != null) {
            // Works like the logged-in order row, but with the coupon URL, its own analytics event
            // and request code, and it sets isOpenCouponPage when it starts login.
            mCouponLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    YXMobclickUtil.MobclickEvent(mContext,"my_share");
                    String params = "";
                    String orderUrl = mMyCouponUrl;
                    if (!UserModel.getInstance().isExistUserId()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        mParent.startActivityForResult(intent, USER_MY_COUPON_OPEN_LOGIN_ACTIVITY);
                        isOpenCouponPage = true;
                    } else {
                        if (TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) || TokenModel.getInstance().getTokenString().equals(" ")) {
                        } else {
                            params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
                        }
                        if (mParent != null && mParent instanceof MainActivity) {
                            if (!TextUtils.isEmpty(orderUrl)) {
                                if (orderUrl.contains("?")) {
                                    orderUrl = orderUrl + "&" + params;
                                } else {
                                    orderUrl = orderUrl + "?" + params;
                                }
                            }

                            BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(mParent);
                            ((MainActivity) mParent).openWebIsCanBanck(getResources().getString(R.string.my_coupon), orderUrl, true);
                        }
                    }
                }
            });
        }

    }

    /**
     * 权限提示框
     */
    private void noPermissions() {
        // Built on mParent, so setParent must have run before this dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(Utils.getString(R.string.hint_file_err));
        builder.setTitle(Utils.getString(R.string.hint_location_title));
        builder.setPositiveButton(Utils.getString(R.string.hint_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * After unbinding, the bound fields are null, so loginOutReset and updateOrderView must not be
     * called afterwards.
     */
    public void clear() {
        //ButterKnife解绑
        ButterKnife.unbind(this);
        appPresenter.cancel();
    }


    //************************************版本升级*******************************************

    @Override
    public void updateDialog(final AppVersionBean data) {
    }

    @Override
    public void showDialog(boolean isforce) {

    }

    /**
     * Each call builds, shows and returns a new progress dialog with a horizontal bar that the
     * user cannot cancel; the caller updates and dismisses it.
     */
    @Override
    public ProgressDialog getProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.update_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.update_message));
        progressDialog.show();
        return progressDialog;
    }




    /**
     * Clears both pending flags, so a later updateMyOrderView opens no page. It switches back to
     * the logged-out row only when the logged-in row is showing.
     */
    @Override
    public void loginOutReset() {
        isOpenMyOrderWeb = false;
        isOpenCouponPage = false;

        if (mLoginOrderView.getVisibility() == VISIBLE) {
            mOrderView.setVisibility(VISIBLE);
            mLoginOrderView.setVisibility(GONE);
            mLoginOrderView.setVisibility(GONE);
        }
    }


    /**
     * orderStatus and count are ignored; the call only swaps to the logged-in row.
     */
    @Override
    public void updateOrderView(int orderStatus, int count) {
        mOrderView.setVisibility(GONE);
        mLoginOrderView.setVisibility(VISIBLE);
    }

    public void setParent(Activity parent){
        this.mParent = parent;
    }

    /**
     * Empty new URLs keep the previous ones. Then each pending flag opens its page at most once,
     * so both pages can open from a single call.
     */
    @Override
    public void updateMyOrderView(String myOrderUrl, String myCouponUrl) {
        //我的订单页面H5地址
        if (!TextUtils.isEmpty(myOrderUrl)) {
            mMyOrderUrl = myOrderUrl;
        }

        //我的优惠券页面H5地址
        if (!StrUtil.isEmpty(myCouponUrl)) {
            mMyCouponUrl = myCouponUrl;
        }

        //登陆后返回跳转到 我的订单列表
        if (isOpenMyOrderWeb){
            // Cleared before any checks, so the flag is used up even when no page opens.
            isOpenMyOrderWeb = false;
            String params = "";
            String orderUrl = mMyOrderUrl;
            // Without a user id nothing opens, and the flag stays cleared.
            if (!UserModel.getInstance().isExistUserId()) {
            } else {
                if (TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) || TokenModel.getInstance().getTokenString().equals(" ")) {
                } else {
                    params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
                }
                // Unlike the coupon branch below, this branch opens the page without adding the
                // go-home bridge handler first.
                if (mParent == null) {
                    return;
                }
                if (mParent instanceof MainActivity) {
                    if (!TextUtils.isEmpty(orderUrl)) {
                        if (orderUrl.contains("?")) {
                            orderUrl = orderUrl + "&" + params;
                        } else {
                            orderUrl = orderUrl + "?" + params;
                        }
                    }
                    ((MainActivity) mParent).openWebIsCanBanck(getResources().getString(R.string.user_center_chedai_order), orderUrl,true);
                 }
            }
        }

        //登陆后返回跳转到 我的优惠券页面
        if (isOpenCouponPage){
            // Cleared first, just like the order flag, so this page opens at most once for each
            // login.
            isOpenCouponPage = false;
            String params = "";
            String orderUrl = mMyCouponUrl;
            if (!UserModel.getInstance().isExistUserId()) {
            } else {
                if (TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) || TokenModel.getInstance().getTokenString().equals(" ")) {
                } else {
                    params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
                }
                if (mParent != null && mParent instanceof MainActivity) {
                    if (!TextUtils.isEmpty(orderUrl)) {
                        if (orderUrl.contains("?")) {
                            orderUrl = orderUrl + "&" + params;
                        } else {
                            orderUrl = orderUrl + "?" + params;
                        }
                    }

                    BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(mParent);
                    ((MainActivity) mParent).openWebIsCanBanck(getResources().getString(R.string.my_coupon), orderUrl, true);
                 }
            }
        }
    }

}
