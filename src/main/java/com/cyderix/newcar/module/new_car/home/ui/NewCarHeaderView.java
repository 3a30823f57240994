/*
 * Header of the new-car home screen: it inflates one layout, lets its view binder fill the view
 * fields, and then waits for callers to push in data: ad images for an auto-scrolling pager with
 * dot indicators, condition tags, drive-away info and a coupon address. Taps on the ads, coupon,
 * drive-away and rapid-loan areas build a URL with a city parameter, plus user id and token when
 * logged in, and ask the hosting MainActivity to open it. A web page can send back a phone number
 * and token through a pushUser bridge handler, and the attached PushUserPresenter then logs in
 * with them. When the rapid-loan tap finds no configured domain, it requests the H5 configuration,
 * and a later call to updateInitBndk opens the page.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.config.H5ConfigInfo;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.AutoScrollViewPager;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

/**
 * 新车首页头部view
 */
public class NewCarHeaderView extends LinearLayout implements UserLoginPasswordContract.View {
    /**
     * Used for inflation, analytics and bridge registration; every web action also requires it to
     * be a MainActivity.
     */
    private Context mContext;
    private View mMyView;

    /**
     * These fields are filled by the view binder during initView and set back to null by unbind,
     * which is why several update methods check for null.
     */
    @Bind(R.id.new_car_tip)
    TextView tip;
    @Bind(R.id.new_car_tip_left)
    TextView tipLeft;
    @Bind(R.id.new_car_tip_right)
    TextView tipRight;
    @Bind(R.id.new_car_tip_login)
    RelativeLayout tipLoginLayout;
    @Bind(R.id.top_ad)
    AutoScrollViewPager topAd;
    @Bind(R.id.top_indicator)
    LinearLayout topIndicator;
    @Bind(R.id.new_car_tip_layout)
    RelativeLayout newCarTipLayout;
    @Bind({R.id.home_car_tag})
    HomeCarTagView homeCarTag;
    @Bind(R.id.drive_away_view)
    DriveAwayView mDriveAwayView;
    @Bind(R.id.home_condition_tag)
    HomeConditionTagView homeConditionTag;
    @Bind(R.id.top_ad_layout)
    RelativeLayout topAdLayout;

    /**
     * Created on the first update with at least one ad and reused afterwards; null until then.
     */
    private HomeImageViewPagerAdapter mImageAdapter;
    /**
     * Pager position whose dot was last painted red. It can exceed the ad count while the pager
     * loops, so it is reduced modulo homeImgSize before use.
     */
    private int circleIndex = 0;
    /**
     * Ad count from the latest update; the page listener uses it as the modulus and skips painting
     * when it is zero.
     */
    private int homeImgSize = 0;
    /**
     * Coupon address from updateCouponView; when it is empty, getCoupon falls back to a fixed
     * address.
     */
    private String mCouponUrl;

    public NewCarHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NewCarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own size attributes are dropped and
        // replaced by match-parent width and wrap-content height.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_header, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding has to come before the tag views are touched below, because those fields are
        // null until the binder assigns them.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, layoutParams);
        // The presenter is attached here so it exists before any pushUser bridge handler can call
        // its login.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);

        // Both tag strips stay hidden until updateHomeCondition supplies their data.
        homeCarTag.setVisibility(GONE);
        homeConditionTag.setVisibility(GONE);
        // Read once here; the drive-away and rapid-loan handlers later consult this same object.
        h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
    }


    /**
     * Shows the ad area, then builds or refreshes the pager. With an empty list it returns after
     * making the area visible and leaves any earlier adapter and dots in place. The first
     * non-empty call creates the adapter and attaches the click and page listeners; later calls
     * reuse them and only swap the data. For example, three ads turn on auto-scroll and looping
     * and show three dots, while a single ad stops scrolling, turns looping off and shows no dots.
     */
    public void updateHomePageHeadImg(HomePageHeadImg homePageHeadImg) {
        topAdLayout.setVisibility(VISIBLE);
        homeImgSize = homePageHeadImg.getAdInfo().size();
        if (homeImgSize == 0) {
            return;
        }
        if (mImageAdapter == null) {
            mImageAdapter = new HomeImageViewPagerAdapter(mContext, homePageHeadImg.getAdInfo());
            mImageAdapter.setOnItemClickListener(new OnAdItemClickListener());//广告图片的点击监听
            if (homeImgSize > 1) {
                topAd.startAutoScroll();
                mImageAdapter.setInfiniteLoop(true);
            } else {
                topAd.stopAutoScroll();
                mImageAdapter.setInfiniteLoop(false);
            }
            topAd.setAdapter(mImageAdapter);
            createIndicators(homeImgSize, topAd);
            topAd.setOnPageChangeListener(new topAdChangeListener());
            topAd.setInterval(3000);
        } else {
            mImageAdapter.update(homePageHeadImg.getAdInfo());
            if (homeImgSize > 1) {
                topAd.startAutoScroll();
                mImageAdapter.setInfiniteLoop(true);
            } else {
                topAd.stopAutoScroll();
                mImageAdapter.setInfiniteLoop(false);
            }
            mImageAdapter.notifyDataSetChanged();
            // The dots are rebuilt on every refresh because the ad count may have changed.
            createIndicators(homeImgSize, topAd);
        }
    }

    /**
     * Keeps one dot red by recoloring the dots on every scroll callback.
     */
    public class topAdChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Guards the modulo below against division by zero when the last update held no ads.
            if (homeImgSize == 0) {
                return;
            }

            if (circleIndex >= 0) {
                View view = topIndicator.getChildAt(circleIndex % homeImgSize);
                // getChildAt returns null when no such dot exists, as with a single ad, where no
                // dots are created.
                if (view != null) {
                    view.setBackgroundResource(R.mipmap.dot_white);
                }
            }

            // Positions keep growing while the pager loops, so the modulo maps each one to a dot:
            // with 3 ads, position 7 lights dot 1.
            View view = topIndicator.getChildAt(position % homeImgSize);
            if (view != null) {
                view.setBackgroundResource(R.mipmap.dot_red);
            }
            // Remembered so the next callback can paint this dot white again.
            circleIndex = position;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Clears the old dots and, only when there is more than one ad, adds one dot per ad: red at
     * the index equal to the pager's current item, white elsewhere.
     */
    private void createIndicators(int size, ViewPager viewPager) {
        topIndicator.removeAllViews();

        if (size > 1) {
            int current = viewPager.getCurrentItem();

            for (int i = 0; i < size; i++) {
                if (current == i) {
                    addIndicator(R.mipmap.dot_red);
                } else {
                    addIndicator(R.mipmap.dot_white);
                }
            }

        }

    }

    /**
     * Adds one dot, 7 dp square, with the given background. The params are read back after addView
     * because addView with a width and height creates LinearLayout params on the child; the cast
     * relies on topIndicator being a LinearLayout.
     */
    private void addIndicator(int image) {
        View ver = new View(getContext());
        ver.setBackgroundResource(image);
        topIndicator.addView(ver, Utils.dip2px(mContext, 7), Utils.dip2px(mContext, 7));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ver.getLayoutParams();
        layoutParams.topMargin = Utils.dip2px(mContext, 4);
        layoutParams.rightMargin = Utils.dip2px(mContext, 4);
        ver.setLayoutParams(layoutParams);
    }

    /**
     * Fills the sale and condition tag strips from the data and reveals them; the null checks
     * cover fields the binder has already cleared.
     */
    public void updateHomeCondition(HomeCondition homeCondition) {
        if (homeCarTag != null) {
            homeCarTag.update(homeCondition.getSaleBread());
            homeCarTag.setVisibility(VISIBLE);
        }

        if (homeConditionTag != null) {
            homeConditionTag.update(homeCondition.getConditionInfo());
            homeConditionTag.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the data straight to the drive-away view, and does nothing if that field has been
     * cleared.
     */
    public void updateDriveAwayInfo(DriveAwayInfo driveAwayInfo) {
        if (mDriveAwayView != null) {
            mDriveAwayView.update(driveAwayInfo);
        }
    }

    /**
     * Only stores the address; nothing opens until the coupon area is tapped.
     */
    public void updateCouponView(String url) {
        mCouponUrl = url;
    }

    /**
     * Records an analytics event, then opens the stored coupon address, or a fixed fallback
     * address when none is set; openWebPage adds the login and city parameters.
     */
    @OnClick(R.id.rl_coupon)
    void getCoupon() {
        YXMobclickUtil.MobclickEvent(mContext, "home_coupon");
        if (!StrUtil.isEmpty(mCouponUrl)) {
            openWebPage(mCouponUrl);
        } else {
            openWebPage("https://coupon.example/card/?Hidetype=7&cardfrom=17912");
        }
    }

    /**
     * The tap is logged whenever there is a context, but the page opens only when the
     * configuration holds a non-empty lease address.
     */
    @OnClick(R.id.new_car_drive_away_layout)
    void OnDriveAwayLayout() {
        if (mContext != null) {
            YXMobclickUtil.MobclickEvent(mContext, "home_kaizou");
            if (!StrUtil.isEmpty(h5ConfigInfo.getLease())) {
                openWebPage(h5ConfigInfo.getLease());
            }
        }
    }

    /**
     * Builds the credential suffix for ad links. It is empty unless a user id exists and the token
     * is neither empty nor a single space; otherwise it is "&LoanUserID=<decoded
     * id>&AccessToken=<token>". It starts with "&" because the caller has already begun the query
     * with cityId.
     */
    private String addUsedId() {
        String addUserId = "";
        boolean isExistUserId = UserModel.getInstance().isExistUserId();
        boolean isHasToken = !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ");
        if (isExistUserId && isHasToken) {
            String userId = "&LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId());
            String token = "&AccessToken=" + TokenModel.getInstance().getTokenString();
            addUserId = userId + token;
        }
        return addUserId;
    }

    /**
     * Acts only when the tapped bean is non-null and marked clickable.
     */
    private class OnAdItemClickListener implements HomeImageViewPagerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position, HomePageHeadImg.AdInfoBean bean) {
            if (bean != null) {
                if (bean.isIsClick()) {
                    String urlShow = bean.getHrefUrl();
                    String url = "";
                    // cityId either joins an existing query with "&" or starts one with "?": href
                    // p with city 5 becomes p?cityId=5, and p?x=1 becomes p?x=1&cityId=5, each
                    // followed by the addUsedId suffix.
                    if (!TextUtils.isEmpty(urlShow)) {
                        if (urlShow.contains("?")) {
                            url = urlShow + "&cityId=" + CityListModel.getInstance().getMyCityId() + addUsedId();
                        } else {
                            url = urlShow + "?cityId=" + CityListModel.getInstance().getMyCityId() + addUsedId();
                        }
                    } else {
                        // An empty href is passed on unchanged, with no parameters added.
                        url = urlShow;
                    }

                    // The bridge handlers are registered before the page is opened; the
                    // recommend-car handler is added only when the host is a MainActivity.
                    BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
                    if (mContext instanceof MainActivity) {
                        WebViewActivity.addRecommendCarHanlder((MainActivity) mContext);
                    }

                    // Only a visitor without a user id gets the pushUser handler, through which
                    // the page can log them in.
                    if (!UserModel.getInstance().isExistUserId()) {
                        addPushuserBridgeHanlder();
                    }
                    openWeb(url);
                }
            }

        }
    }

    /**
     * Opens the URL through the activity's openWeb; for any context other than MainActivity
     * nothing happens.
     */
    private void openWeb(String url) {
        if (mContext != null && mContext instanceof MainActivity) {
            ((MainActivity) mContext).openWeb("", url, true);
        }
    }

    /**
     * Adds login and city parameters to url and opens it through the activity, but only when the
     * context is a MainActivity and url is non-empty. Logged out with city 5, page p becomes
     * p?CityId=5; logged in, it becomes p?LoanUserID=<id>&AccessToken=<token>&CityId=5.
     */
    private void openWebPage(String url) {
        if (mContext != null && mContext instanceof MainActivity) {
            boolean isExistUserId = UserModel.getInstance().isExistUserId();
            boolean isHasToken = !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ");
            String params = "";
            if (isExistUserId && isHasToken) {
                String userId = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId());
                String token = "&AccessToken=" + TokenModel.getInstance().getTokenString();
                params = userId + token;
            }

            // CityId is joined with "&" only when credentials were added before it.
            if (TextUtils.isEmpty(params)) {
                params = params + "CityId=" + CityListModel.getInstance().getMyCityId();
            } else {
                params = params + "&CityId=" + CityListModel.getInstance().getMyCityId();
            }

            if (!TextUtils.isEmpty(url)) {
                // As with ad taps, the pushUser handler is registered only when no user id exists.
                if (!UserModel.getInstance().isExistUserId()) {
                    addPushuserBridgeHanlder();
                }
                BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
                ((MainActivity) mContext).openWebIsCanBanck("", addString(url) + params, true);
            }
        }
    }

    /**
     * Prepares a URL for more query parameters: it appends "&" when the URL already has a "?" and
     * "?" otherwise, while a null or empty string gives an empty result.
     */
    private String addString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            if (str.contains("?")) {//if params already exist
                return str + "&";
            } else {//if params are empty.
                return str + "?";
            }
        }
    }

    /**
     * 快速贷款
     */
    @OnClick(R.id.new_car_rapid_loan_layout)
    void OnRapidLoanLayout() {
        if (mContext != null) {
            YXMobclickUtil.MobclickEvent(mContext, "home_loan_dialog");
            if (mContext instanceof MainActivity) {
                MainActivity activity = (MainActivity) mContext;
                // With a non-empty domain the help page opens at once. With an empty one, the flag
                // marks the request as pending, the loan bridge handler is registered and the
                // activity is asked to fetch the configuration.
                if (!TextUtils.isEmpty(h5ConfigInfo.getDomain())) {
                    initRapidLoanBoolean = false;
                    openRapidLoan();
                } else {
                    initRapidLoanBoolean = true;
                    BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(getContext());
                    activity.startConfigInfoRequest();
                }
            }
        }
    }

    /**
     * Captured in initView; its domain and help URL decide whether rapid loan opens at once or
     * waits.
     */
    private H5ConfigInfo h5ConfigInfo;
    /**
     * True while a rapid-loan tap is waiting for configuration; updateInitBndk reads it.
     */
    private boolean initRapidLoanBoolean = false;

    /**
     * Opens the configured help address via openWebPage, which does nothing when that address is
     * empty.
     */
    private void openRapidLoan() {
        openWebPage(h5ConfigInfo.getHelpUrl());
    }

    /**
     * 配置信息请求完成后，若快速贷款在等待配置则打开
     */
    public void updateInitBndk() {
        // The flag is not reset here, so each later call opens the page again until a rapid-loan
        // tap finds a domain and sets the flag to false.
        if (initRapidLoanBoolean) {
            openRapidLoan();
        }
    }

    private PushUserPresenter pushPresenter;

    /**
     * 注册pushUser桥接，H5回传账号和token后登录
     */
    public void addPushuserBridgeHanlder() {
        // The handler ignores empty data and payloads missing either the phone number or the
        // token. The token arrives encoded and is decoded before login, and the callback function
        // is never invoked.
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel accountAndPassword = JSONUtils.fromJson(data, H5PushUserModel.class);
                    String tel = accountAndPassword.getTel();
                    String token = accountAndPassword.getToken();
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
     * The contract's view callbacks are left empty and the account and password getters return
     * null; this view only passes login data from the bridge on to the presenter.
     */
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
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

}
