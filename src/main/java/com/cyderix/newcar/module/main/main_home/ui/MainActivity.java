/*
 * Hosts the home screen: four tab fragments (new car, find car, user, and a web-view loan tab) are
 * created lazily into R.id.frame and switched by hiding every existing one and showing the chosen
 * one, with showType recording the visible tab. Startup runs initView, which opens the home tab,
 * and initData, which attaches the presenters, asks for location permission to start locating, and
 * requests the app version, whose answer in updateDialog triggers the pending guide page or URL.
 * Location results, city-picker results and event-bus messages (city change, login, logout, tab
 * switches) are fanned out to whichever fragments already exist. The loan tab URL is built from
 * the H5 config's rent URL plus a city id, and is rebuilt when the config loads or the city
 * changes.
 */
package com.cyderix.newcar.module.main.main_home.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.FixLeak;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarActivity;
import com.cyderix.newcar.budgetfiltercar.view.BudgetFilterConditionActivity;
import com.cyderix.newcar.budgetfiltercar.view.FindCarFragment;
import com.cyderix.newcar.car.search_and_user_choose.ui.QuotationCarBrandActivity;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.city.ui.CityActivity;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.config.H5ConfigInfo;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.contract.MainContract;
import com.cyderix.newcar.module.main.main_home.presenter.MainPresenter;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.main.main_splash.presenter.ConfigInfoPresenter;
import com.cyderix.newcar.module.main.main_splash.ui.SplashActivity;
import com.cyderix.newcar.module.new_car.home.callback.H5ConfigInfoCallback;
import com.cyderix.newcar.module.new_car.home.ui.NewCarFragment;
import com.cyderix.newcar.module.new_car.home.ui.UserFragment;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.user.user_browsing_history.BrowsingHistoryActivity;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.module.user.user_setup.contract.AppVersionContract;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.monitor.MonitorConfigActivity;
import com.cyderix.newcar.repayment.ui.RepaymentActivity;
import com.cyderix.newcar.search.activity.SearchActivity;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.EasyLocationUtil;
import com.cyderix.newcar.utils.PushUserUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.WebViewActivity;
import com.cyderix.newcar.view.webview.WebViewFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页界面
 *
 */
public class MainActivity extends BaseAppCompatActivity implements MainContract.View,
                                                                   H5ConfigInfoCallback,
                                                                   UserLoginPasswordContract.View,
                                                                   AppVersionContract.View,
                                                                   EasyLocationUtil.OnEasyLocationListener
{
    /**
     * Intent extra keys; OPEN_URL and GUIDE_TYPE are written by the static open helpers below and
     * read back in onCreateBundle.
     */
    public static final String OPEN_URL = "open_url";
    public static final String GUIDE_TYPE = "guide_type";
    public static final String OPEN_HELP_LOAN_PAGE_STATE = "openHelpLoanPage";
    public static final String FIRST_LOAD_PAGE_INDEX = "firstLoadPageIndex";
    /**
     * Guide type values compared in openGuidePage; any other value, including the default 0 used
     * when the extra is absent, opens no guide.
     */
    public static final int GUIDE_TYPE_DRIVE_AWAY = 2001;
    public static final int GUIDE_TYPE_LOAN = 2002;

    /**
     * Extra flag written by openConfigUI alongside the normal launch.
     */
    public static final String ISOPENCONFIG = "isOpenConfig";

    /**
     * 显示新车界面
     */
    public static final int SHOW_HOME_FRAGMENT = 1000;

    /**
     * 显示查找界面
     */
    public static final int SHOW_GRAB_FRAGMENT = 1001;

    /**
     * 显示我的界面
     */
    public static final int SHOW_MY_FRAGMENT = 1002;

    /**
     * 显示车险界面
     */
    public static final int SHOW_CAR_INSURANCE_FRAGMENT = 1003;

    /**
     * 显示车贷界面
     */
    public static final int SHOW_OWNER_LOAN_FRAGMENT = 1004;

    /**
     * Bound by ButterKnife from the layout returned by getLayoutId.
     */
    @Bind(R.id.main_layout) LinearLayout mainLayout;

    /**
     * fragment管理器
     */
    private FragmentManager fManager;

    /**
     * 查找fragment
     */
    private FindCarFragment mFindCarFragment;

    /**
     * 车贷fragment
     */
    private WebViewFragment mOwnerLoanFragment;

    /**
     * Tab icon and label pairs: clearChoice resets all four pairs to their normal look, then the
     * show method for the chosen tab colours its own pair orange.
     */
    @Bind(R.id.new_car_img) ImageView newCarImg;
    @Bind(R.id.new_car_text) TextView newCarText;

    @Bind(R.id.find_car_img) ImageView findCarImg;
    @Bind(R.id.find_car_text) TextView findCarText;

    @Bind(R.id.my_img) ImageView myImg;
    @Bind(R.id.my_text) TextView myText;

    @Bind(R.id.owner_loan_img) ImageView ownerLoanImg;
    @Bind(R.id.owner_loan_text) TextView ownerLoanText;

    /**
     * Last non-empty city name reported by onLocationSuccess; updateMyCityTip formats it into its
     * dialog text, so it must be set before that dialog can be built.
     */
    private String city;

    /**
     * 当前fragment
     */
    private int showType = SHOW_HOME_FRAGMENT;

    /**
     * Time of the back press that last showed the exit toast; a second back press within 2000 ms
     * of it ends the app in onKeyDown.
     */
    private long mkeyTime;

    private MainPresenter presenter;

    private PushUserPresenter pushPresenter;

    /**
     * Set true when initData already refreshed the home fragment because a saved city existed; the
     * location callbacks test it so the home tab is not refreshed a second time.
     */
    private boolean getInfoBoolean = false;

    private UserFragment mMyFragment;
    private NewCarFragment mNewCarFragment;

    /**
     * Holds the most recent dialog made by getProgressDialog; onResume checks whether it is still
     * showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Flag pushed in by the version presenter through showDialog; together with progressDialog it
     * decides whether onResume repeats the version check.
     */
    private boolean isShowDialog = false;

    /**
     * Location helper, obtained only after location permission is reported granted; onDestroy
     * stops it and detaches this activity as its listener.
     */
    private EasyLocationUtil mLoc;
    /**
     * Request code given to AndPermission in permissions() and matched again in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;

    private AppVersionPresenter appPresenter; // 跟新的p

    /**
     * Read from saved state or intent extras in onCreateBundle and consumed by openGuidePage once
     * the version check returns.
     */
    private int mGuideType; // 引导页类型

    /**
     * Opened in the home fragment by updateDialog; an empty string means nothing to open.
     */
    private String mOpenUrl; //打开的网页

    private View mStatusBarView;

    /**
     * Created on the first startConfigInfoRequest call and reused by later calls.
     */
    private ConfigInfoPresenter mConfigInfoPresenter = null;
    /* 车贷登陆后回传 URL */
    private String mOwnerLoanLoginForwardUrl = null;

    /**
     * Launches with no extras, so mOpenUrl and mGuideType keep their defaults and no guide or page
     * is opened after the version check.
     */
    public static void openActivity(Activity activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same launch as openActivity, plus the ISOPENCONFIG flag set to true.
     */
    public static void openConfigUI(Activity activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(ISOPENCONFIG,true);
        activity.startActivity(intent);
    }
    /**
     * 打开首页，并显示对应的引导页
     */
    public static void openHomePageWithGuideType(Activity activity, int guideType)
    {
        // The guide opens only after the version check answers, and only for GUIDE_TYPE_DRIVE_AWAY
        // or GUIDE_TYPE_LOAN.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(GUIDE_TYPE, guideType);
        activity.startActivity(intent);
    }

    /**
     * 打开首页，并跳转到对应的网页
     * @param activity 当前上下文
     */
    public static void openHomePageWithWebUrl(Activity activity, String url)
    {
        // The URL is stored by onCreateBundle and handed to the home fragment's openWebPage when
        // updateDialog runs.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(OPEN_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_main;
    }

    /**
     * Informational dialog whose single button just dismisses it; no permission request is made
     * from here.
     */
    private void noPermissions()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.hint_file_err));
        builder.setTitle(getString(R.string.hint_location_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Callback for the version check started in initData and onResume. It first performs the
     * deferred startup navigation (guide page, then any pending URL), so that navigation waits for
     * the version answer. It then builds the update prompt: forcibly 1 gives a cancelable dialog
     * with confirm and cancel, forcibly 2 gives a dialog with only confirm that back or an outside
     * touch cannot close, and any other value builds nothing.
     */
    @Override
    public void updateDialog(final AppVersionBean version)
    {
        openGuidePage();

        // The home fragment normally exists here because initView creates it; if it is missing,
        // the URL is silently skipped.
        if (!StrUtil.isEmpty(mOpenUrl) && mNewCarFragment != null)
        {
            mNewCarFragment.openWebPage(mOpenUrl);
        }

        if (appPresenter != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(version.getMessage());
            int forcibly = version.getForcibly();
            if (forcibly == 1)
            {
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The confirm click can arrive after the activity has started finishing,
                        // so no dialog or download is started then.
                        if (!MainActivity.this.isFinishing())
                        {
                            if (AndPermission.hasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            {
                                noPermissions();
                            }
                            else
                            {
                                appPresenter.downLoadManager(version.getPackageUrl());
                            }
                        }
                    }
                });
                // Does nothing itself; an AlertDialog button click already dismisses the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setCancelable(true);
                // Showing a dialog for an activity that is finishing can fail because its window
                // is going away, so the optional prompt is skipped then.
                if (!this.isFinishing())
                {
                    builder.show();
                }
            }
            else if (forcibly == 2)
            {
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (!MainActivity.this.isFinishing())
                        {
                            if (AndPermission.hasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            {
                                noPermissions();
                            }
                            else
                            {
                                appPresenter.downLoadManager(version.getPackageUrl());
                            }
                        }
                    }
                });
                // With cancel disabled and no negative button, confirm is the only way out of the
                // mandatory-update dialog.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Stores the presenter's flag for onResume; nothing is shown here.
     */
    @Override
    public void showDialog(boolean isShowDialog)
    {
        this.isShowDialog = isShowDialog;
    }

    /**
     * Each call builds a fresh non-cancelable horizontal progress dialog, shows it at once and
     * replaces the stored reference, so onResume only ever sees the latest one.
     */
    @Override
    public ProgressDialog getProgressDialog()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.update_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(this.getResources().getString(R.string.update_message));
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Opens the monitor floating view when the splash screen set its static config flag.
     */
    @Override
    protected void onCreateStart()
    {
        if (SplashActivity.mIsOpenConfig)
        {
            MonitorConfigActivity.openMonitorFloatView(this);
        }
    }

    /**
     * Registers with the event bus first, so the subscriber methods below receive events for the
     * whole life of the activity; onDestroy unregisters. Values come from the saved state when
     * there is one, otherwise from the launching intent's extras, and absent keys fall back to ""
     * and 0.
     */
    @Override
    protected void onCreateBundle(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
        if (savedInstanceState != null)
        {
            mOpenUrl = savedInstanceState.getString(OPEN_URL,"");
            mGuideType = savedInstanceState.getInt(GUIDE_TYPE, 0);
        }
        else
        {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
            {
                mOpenUrl = bundle.getString(OPEN_URL,"");
                mGuideType = bundle.getInt(GUIDE_TYPE, 0);
            }

        }
    }

    /**
     * Writes nothing and does not call super, so no fragment state goes into outState; after
     * re-creation the fragment fields start null and the tabs are built again from scratch.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    /**
     * Opens the home tab immediately, which creates mNewCarFragment, the fragment that initData,
     * the location callbacks and updateDialog test for.
     */
    @Override
    protected void initView()
    {
        fManager = getSupportFragmentManager();
        showNewCarFragment();
    }

    /**
     * Attaches both presenters before any location or version work, because those callbacks call
     * presenter methods.
     */
    @Override
    protected void initData()
    {
        presenter = new MainPresenter();
        presenter.attachView(this);
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
        // Without a saved city the first home refresh is left to the location flow; with one, the
        // home tab is refreshed now and getInfoBoolean stops the location callbacks from
        // refreshing it again.
        if (presenter.isMyCityNull())
        {
            getInfoBoolean = false;
        }
        else
        {
            if (showType == SHOW_HOME_FRAGMENT && mNewCarFragment != null)
            {
                getInfoBoolean = true;
                mNewCarFragment.update();
            }
        }

        // Starts the permission request and, once permission is reported, location; the results
        // come back through the callback object, onRequestPermissionsResult and the location
        // listener methods.
        permissions();

        appPresenter = new AppVersionPresenter();
        appPresenter.attachView(this);
        // The reply arrives in updateDialog, which also opens the pending guide or URL.
        appPresenter.getAppVersion(Utils.getAppVersionName(YXCarLoanApp.getAppContext()));
    }

    /**
     * Results that are not cancelled are dispatched by request code: 1001 with RESULT_OK is the
     * city picker (new city title from the "cityName" extra, find tab refreshed), 8 with RESULT_OK
     * refreshes the home tab, and 100 goes to the find fragment. A cancelled 10001 while the loan
     * tab is visible tells the loan page, through a JavaScript call, that login was closed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != RESULT_CANCELED)
        {
            // 城市选择返回
            if (requestCode == 1001 && resultCode == RESULT_OK)
            {
                if (mNewCarFragment != null)
                {
                    mNewCarFragment.updateCityTitle(data.getStringExtra("cityName"));
                }
                if (mFindCarFragment != null)
                {
                    mFindCarFragment.update();
                }
            }
            if (requestCode == 8 && resultCode == RESULT_OK && mNewCarFragment != null)
            {
                mNewCarFragment.update();
            }
            if (requestCode == 100)
            {
                mFindCarFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if (requestCode == 10001 && showType == SHOW_OWNER_LOAN_FRAGMENT && mOwnerLoanFragment != null)
        {
            // 取消登录时通知车贷网页
            mOwnerLoanFragment.loadJavaScript("javascript:nativeCallback('{type:\"closeLogin\"}')");
        }
        // The user fragment receives every result, whatever the request or result code, after the
        // branches above.
        if (mMyFragment != null)
        {
            mMyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each tab click logs an analytics event and then switches tabs; the loan tab uses the
     * overload that starts a config request when no H5 domain is known.
     */
    @OnClick(R.id.owner_loan_img)
    void OnOwnerLoanClick()
    {
        YXMobclickUtil.MobclickEvent(this, "home_bottom_kaizou");
        showOwnerLoanFragment();
    }

    /**
     * 显示新车首页
     */
    @OnClick(R.id.new_car_img)
    void OnNewCarCick()
    {
        // Same pattern as the loan tab click: log the tab event, then switch.
        YXMobclickUtil.MobclickEvent(this, "home_bottom_home");
        showNewCarFragment();
    }

    /**
     * 显示二手车
     */
    @OnClick(R.id.find_car_img)
    void OnUsedCarCick()
    {
        YXMobclickUtil.MobclickEvent(this, "home_bottom_findcar");
        showFindCarFragment();
    }

    /**
     * 显示我的信息
     */
    @OnClick(R.id.my_img)
    void OnMyClick()
    {
        YXMobclickUtil.MobclickEvent(this, "home_bottom_my");
        showMyFragment();
    }
    /**
     * 显示查找界面
     */
    public void showFindCarFragment()
    {
        // Every tab switch follows the same order: hide the base error view, set showType, reset
        // all tab styling, hide every existing fragment, highlight its own tab, add the fragment
        // on first use or show it afterwards, then commit. commitAllowingStateLoss lets a switch
        // triggered by an event after state saving still commit instead of throwing.
        super.hideErrorView();

        //通知Umeng
        YXMobclickUtil.MobclickEvent(this.getContext(),"findlist_exposure");

        showType = SHOW_GRAB_FRAGMENT;
        FragmentTransaction transaction = fManager.beginTransaction();
        clearChoice();
        hideFragments(transaction);
        findCarImg.setImageResource(R.mipmap.tab_bottom_find_car_pressed);
        findCarText.setTextColor(getResources().getColor(R.color.color_orange));

        // The fragment is added only on the first visit; later visits just show it, so it keeps
        // its state across tab switches.
        if (mFindCarFragment == null)
        {
            mFindCarFragment = new FindCarFragment();
            transaction.add(R.id.frame, mFindCarFragment);
        } else
        {
            transaction.show(mFindCarFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示车贷界面
     */
    public void showOwnerLoanFragment()
    {
        // The default path allows a config request when the H5 domain is missing.
        showOwnerLoanFragment(true);
    }

    /**
     * When no H5 domain is configured, true starts a config request and still shows the tab (its
     * URL is filled in later by onGetH5UrlConfigSucc), while false returns at once. Either way
     * showType is already set to the loan tab, so on an early return showType can name a tab that
     * is not visible.
     */
    public void showOwnerLoanFragment(boolean isStartConfig)
    {

        showType = SHOW_OWNER_LOAN_FRAGMENT;

        if (!existFagmentH5Url()){
            if (isStartConfig) {
                startConfigInfoRequest();
            }else {
                return;
            }
        }
        FragmentTransaction transaction = fManager.beginTransaction();
        clearChoice();
        hideFragments(transaction);
        ownerLoanImg.setImageResource(R.mipmap.icon_tab_bottom_kaizouba_pressed);
        ownerLoanText.setTextColor(getResources().getColor(R.color.color_orange));

        PushUserUtil.addPushUserBridgeHanlder();
        // Dynamic entry 208 supplies an optional share URL; it is used only when the fragment is
        // first created.
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(208);

        if (null == mOwnerLoanFragment)
        {
            mOwnerLoanFragment = new WebViewFragment();
            mOwnerLoanFragment.setIsOpenNewPage(true);
            if (null != homeDynamic && !TextUtils.isEmpty(homeDynamic.getLikeUrl()))
            {
                mOwnerLoanFragment.setIsSharePage(true, homeDynamic.getLikeUrl());
            }
            mOwnerLoanFragment.setTitle(YXCarLoanApp.getAppContext().getString(R.string.main_owner_loan));

            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
            H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
            if (null != h5ConfigInfo && !StrUtil.isEmpty(h5ConfigInfo.getRentUrl()))
            {
                // A city id of 0 is replaced by the fixed id 201 before being appended. Example: a
                // rent URL R with city id 0 yields R + "&CityId=201", which AppUtil then passes on
                // as the web URL with user id and token.
                int cityID = CityListModel.getInstance().getMyCityId();
                if (cityID == 0)
                {
                    cityID = 201;
                }
                String urlWithCityID = h5ConfigInfo.getRentUrl() + "&CityId=" + cityID;
                // If the config or its rent URL is missing, the fragment is added without a URL;
                // onGetH5UrlConfigSucc or a city change sets one later.
                mOwnerLoanFragment.setUrl(AppUtil.H5UrlWithUserIdAndToken(urlWithCityID).toString());
            }
            transaction.add(R.id.frame, mOwnerLoanFragment);
        }
        else
        {
            transaction.show(mOwnerLoanFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示新车首页
     */
    public void showNewCarFragment()
    {
        // Same switching order as showFindCarFragment, logging a home exposure event.
        super.hideErrorView();

        //通知Umeng
        YXMobclickUtil.MobclickEvent(this.getContext(), "home_exposure");

        showType = SHOW_HOME_FRAGMENT;
        FragmentTransaction transaction = fManager.beginTransaction();
        clearChoice();
        hideFragments(transaction);
        newCarImg.setImageResource(R.mipmap.tab_bottom_home_pressed);
        newCarText.setTextColor(getResources().getColor(R.color.color_orange));

        if (mNewCarFragment == null)
        {
            mNewCarFragment = new NewCarFragment();
            transaction.add(R.id.frame, mNewCarFragment);
        } else
        {
            transaction.show(mNewCarFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示我的界面
     */
    public void showMyFragment()
    {
        // Same switching order as the other tabs, without an analytics event.
        super.hideErrorView();
        showType = SHOW_MY_FRAGMENT;
        FragmentTransaction transaction = fManager.beginTransaction();
        clearChoice();
        hideFragments(transaction);
        myImg.setImageResource(R.mipmap.bottom_my_disable);
        myText.setTextColor(getResources().getColor(R.color.color_orange));
        if (mMyFragment == null)
        {
            mMyFragment = new UserFragment();
            transaction.add(R.id.frame, mMyFragment);
        } else
        {
            transaction.show(mMyFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     *
     * @param transaction
     *         FragmentTransaction
     */
    private void hideFragments(FragmentTransaction transaction)
    {
        // Only fragments created so far are hidden; tabs never visited are still null and are
        // skipped.
        if (mNewCarFragment != null)
        {
            transaction.hide(mNewCarFragment);
        }
        if (mFindCarFragment != null)
        {
            transaction.hide(mFindCarFragment);
        }
        if (mMyFragment != null)
        {
            transaction.hide(mMyFragment);
        }
        if (mOwnerLoanFragment != null)
        {
            transaction.hide(mOwnerLoanFragment);
        }
    }

    /**
     * 清空底部按钮选项状态
     */
    public void clearChoice()
    {
        // Puts all four tabs in their normal look; the show method then highlights only the chosen
        // one.
        newCarImg.setImageResource(R.mipmap.tab_bottom_home_normal);
        newCarText.setTextColor(getResources().getColor(R.color.color_font_main_bottom_normal));

        findCarImg.setImageResource(R.mipmap.tab_bottom_find_car_normal);
        findCarText.setTextColor(getResources().getColor(R.color.color_font_main_bottom_normal));

        ownerLoanImg.setImageResource(R.mipmap.icon_tab_bottom_kaizouba_normal);
        ownerLoanText.setTextColor(getResources().getColor(R.color.color_font_main_bottom_normal));

        myImg.setImageResource(R.mipmap.bottom_my_normal);
        myText.setTextColor(getResources().getColor(R.color.color_font_main_bottom_normal));
    }

    /**
     * Back is first offered to the loan fragment when that tab is visible; if it consumes the key
     * (for example web history), nothing else happens. Otherwise a double press exits: a press at
     * t=10000 toasts and stores 10000; a press at 11500 is 1500 ms later (not over 2000) and
     * exits; a press at 12500 instead is 2500 ms later and only toasts again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 只有当车贷未处理完并且当前的通道是车贷的时候才会不处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The || short-circuits, so the loan fragment's onKeyDown is called only when that tab
            // is showing and its fragment exists.
            if (!(showType == SHOW_OWNER_LOAN_FRAGMENT && mOwnerLoanFragment != null) || !mOwnerLoanFragment.onKeyDown(keyCode,event))
            {
                if (System.currentTimeMillis() - mkeyTime > 2000)
                {
                    mkeyTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
                } else
                {
                    // The floating view is removed and analytics is told before System.exit ends
                    // the whole process.
                    FloatDraggerManager.getInstance().removeView();
                    finish();
                    MobclickAgent.onKillProcess(this);
                    System.exit(0);
                }
            }

        }
        return false;
    }


    /**
     * 开启订单管理页面
     */
    private void openLoanManagerListActivity()
    {
        // Dynamic entry 203 supplies the order page URL; without it a fixed URL is used. The
        // loan-manager and go-home bridge handlers are registered first so the opened page can
        // call back into this activity.
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);
        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
        BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(this);
        // 打开H5前向推送一个userid
        if (null != homeDynamic && !TextUtils.isEmpty(homeDynamic.getLikeUrl()))
        {
            PushUserUtil.addPushUser(this, homeDynamic.getLikeUrl(), getString(R.string.user_center_chedai_order), false, true);
        } else
        {
            PushUserUtil.addPushUser(this,
                                     "https://m.carloan.example/Jump?ReturnUrl=http%3a%2f%2fm.carloan.example%2fMyOrder%2fIndex%3fHidetype%3d7",
                                     getString(R.string.user_center_chedai_order), false, true);
        }
    }

    /**
     * Repeats the version check when the presenter flagged a dialog, a progress dialog was
     * created, and that dialog is no longer showing.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if (progressDialog != null && isShowDialog)
        {
            if (!progressDialog.isShowing() && null != appPresenter)
            {
                appPresenter.getAppVersion(Utils.getAppVersionName(YXCarLoanApp.getAppContext()));
            }
        }
    }



    @Override
    public void openMainActivity()
    {

    }

    /**
     * 开始定位
     */
    private void permissions()
    {
        // Checks coarse location and requests location, storage and mount permissions together.
        // hasPermission starts locating; shouldShowRequestPermissionRationale falls back to the
        // city picker when no city is saved, or refreshes the home tab once if initData has not
        // already done so.
        AndPermission.with(this).requestCode(REQUEST_CODE_ASK_PERMISSIONS).callback(
                new PermissionCallBack()
                {
                    @Override
                    public void hasPermission()
                    {
                        mLoc = EasyLocationUtil.getInstance(getApplicationContext());
                        mLoc.setOnThirdPartyLocationListener(MainActivity.this);
                        mLoc.start();
                    }

                    @Override
                    public boolean isHaveCallBack()
                    {
                        return true;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale()
                    {
                        if (presenter.isMyCityNull())
                        {
                            openCity();
                        }
                        else
                        {
                            if (showType == SHOW_HOME_FRAGMENT && mNewCarFragment != null
                                && !getInfoBoolean)
                            {
                                mNewCarFragment.update();
                            }
                        }
                    }
                }).checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
          .requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                             Manifest.permission.WRITE_EXTERNAL_STORAGE,
                             Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
          .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults)
    {
        switch (requestCode)
        {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result decides, which is coarse location because it is first in
                // the request list. Example: [GRANTED, DENIED, DENIED] still starts location; the
                // storage results are ignored here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    mLoc = EasyLocationUtil.getInstance(getApplicationContext());
                    mLoc.setOnThirdPartyLocationListener(this);
                    mLoc.start();
                }
                else
                {
                    // When location is denied and a city is already saved, nothing more is needed
                    // because initData refreshed the home tab.
                    if (presenter.isMyCityNull())
                    {
                        openCity();
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationSuccess(double latitude, double longitude, String city, String province, String address)
    {
        // An empty city name is handled like a failure: the city picker opens only if no city is
        // saved.
        if (TextUtils.isEmpty(city))
        {
            if (presenter.isMyCityNull())
            {
                openCity();
            }
        }
        else
        {
            // The city is stored before the presenter call because updateMyCityTip, which the
            // presenter can trigger, formats this field into its dialog.
            this.city = city;
            presenter.isUpdateLocation(this.city);
            if (showType == SHOW_HOME_FRAGMENT && mNewCarFragment != null && !getInfoBoolean)
            {
                mNewCarFragment.update();
            }
        }
    }

    @Override
    public void onLocationFailed()
    {
        // Same fallback as an empty city; unlike onLocationSuccess, the refresh here does not
        // check which tab is visible.
        if (presenter.isMyCityNull())
        {
            openCity();
        }
        else
        {
            if (mNewCarFragment != null && !getInfoBoolean)
            {
                mNewCarFragment.update();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Releases what this activity set up: the location listener, the event-bus registration
        // from onCreateBundle, and all bridge handlers added by the loan and order paths.
        super.onDestroy();
        if (mLoc != null)
        {
            mLoc.onStop();
            mLoc.removeOnThirdPartyLocationListener();
        }
        EventBus.getDefault().unregister(this);

        BridgeHanlderManger.getInstance().clearBridgeHandler();
        FixLeak.fixInputMethod(this);
    }

    /**
     * Event-bus subscriber on the main thread for the city-change tag. The new city is read from
     * CityListModel rather than from the event; the loan URL is rebuilt with the new city id (0
     * becomes 201) and reloaded, with resetUrlState called before loadUrl.
     */
    @Subscribe(tag = "event_main_activity_tag", threadMode = ThreadMode.MainThread)
    public void onCityChangeCompleted(BaseResponseEvent event)
    {
        if (mNewCarFragment != null)
        {
            mNewCarFragment.updateCityTitle(
                    CityListModel.getInstance().getMyCity().getCityName());
        }
        if (mFindCarFragment != null)
        {
            mFindCarFragment.updateCity(CityListModel.getInstance().getMyCity().getCityName());
        }

        if (null != mOwnerLoanFragment)
        {

            H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
            if (null != h5ConfigInfo && !StrUtil.isEmpty(h5ConfigInfo.getRentUrl()))
            {
                int cityID = CityListModel.getInstance().getMyCityId();
                if (cityID == 0)
                {
                    cityID = 201;
                }
                String urlWithCityID = h5ConfigInfo.getRentUrl() + "&CityId=" + cityID;
                mOwnerLoanFragment.setUrl(AppUtil.H5UrlWithUserIdAndToken(urlWithCityID).toString());
                mOwnerLoanFragment.resetUrlState();
                mOwnerLoanFragment.loadUrl();
            }
        }

    }

    /**
     * Serves both as the base-class error reload and as a subscriber to the reload tag. With an H5
     * domain known, only the loan tab reloads and the other tabs do nothing; without one, the
     * config is requested and its success lands in onGetH5UrlConfigSucc.
     */
    @Override
    @Subscribe(tag = "event_reload_web_fragment", threadMode = ThreadMode.MainThread)
    protected void onErrorReload()
    {
        if (existFagmentH5Url())
        {
            switch (showType)
            {
                case SHOW_OWNER_LOAN_FRAGMENT:
                    if (mOwnerLoanFragment != null)
                    {
                        mOwnerLoanFragment.reload();
                    }
                    break;
                case SHOW_MY_FRAGMENT:
                    break;
                case SHOW_HOME_FRAGMENT:
                    break;
                case SHOW_CAR_INSURANCE_FRAGMENT:
                    break;
                case SHOW_GRAB_FRAGMENT:
                    break;
            }
        }
        else
        {
            startConfigInfoRequest();
        }
    }
    /**
     * The presenter is created once and start is called on each request, with this activity as the
     * callback that receives onGetH5UrlConfigSucc.
     */
    public void startConfigInfoRequest()
    {
        if (mConfigInfoPresenter == null)
        {
            mConfigInfoPresenter = new ConfigInfoPresenter(this);
        }
        mConfigInfoPresenter.start(this);
    }

    @Override
    public void onGetH5UrlConfigSucc()
    {
        // Config-load callback: the home fragment's init data is refreshed when a config exists.
        H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
        if (null != h5ConfigInfo)
        {
            if (null != mNewCarFragment)
            {
                mNewCarFragment.updateInitBndk();
            }
        }

        if (null != h5ConfigInfo)
        {
            if (null != mOwnerLoanFragment)
            {
                // The loan URL is replaced only when a rent URL exists, but the fragment's URL
                // state is reset and reloaded either way, so an existing URL is loaded again.
                if (!StrUtil.isEmpty(h5ConfigInfo.getRentUrl())) {
                    int cityID = CityListModel.getInstance().getMyCityId();
                    if (cityID == 0)
                    {
                        cityID = 201;
                    }
                    String urlWithCityID = h5ConfigInfo.getRentUrl() + "&CityId=" + cityID;
                    mOwnerLoanFragment.setUrl(AppUtil.H5UrlWithUserIdAndToken(urlWithCityID).toString());
                }
                mOwnerLoanFragment.resetUrlState();
                mOwnerLoanFragment.loadUrl();
            }
        }
        // Runs whether or not a config object was found.
        if (null != mNewCarFragment)
        {
            mNewCarFragment.update();
        }
    }

    /**
     * Treats the H5 config as loaded when its domain is non-empty; getDomain is called on the
     * config object directly.
     */
    public boolean existFagmentH5Url()
    {
        return !StrUtil.isEmpty(YXCarLoanApp.getInstance().getH5ConfigInfo().getDomain() );
    }

    public String H5UrlInitBndk()
    {
        return YXCarLoanApp.getInstance().getH5ConfigInfo().getInitBndk();
    }
    public String H5UrlInitYwdUrl()
    {
        return YXCarLoanApp.getInstance().getH5ConfigInfo().getInitYwdUrl();
    }

    @Override
    public void updateLocationInfo()
    {

    }

    @Override
    public void updateMyCityTip()
    {
        // Asks whether to switch to the located city; confirming saves it through the presenter
        // and then refreshes the home title and find tab from the presenter's stored city.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(String.format(getString(R.string.hint_location), city));
        builder.setTitle(getString(R.string.hint_location_title));
        builder.setPositiveButton(String.format(getString(R.string.hint_location_ok), city),
                                  new DialogInterface.OnClickListener()
                                  {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which)
                                      {
                                          presenter.updateMyCity();
                                          if (mNewCarFragment != null)
                                          {
                                              mNewCarFragment.updateCityTitle(
                                                      presenter.getMyCity().getCityName());
                                          }
                                          if (mFindCarFragment != null)
                                          {
                                              mFindCarFragment.update();
                                          }
                                      }
                                  });
        builder.setNegativeButton(getString(R.string.hint_location_cancel),
                                  new DialogInterface.OnClickListener()
                                  {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which)
                                      {
                                          dialog.dismiss();
                                      }
                                  });
        builder.create().show();
    }

    /**
     * After login every existing tab refreshes, and the loan page gets its own login update rather
     * than a reload.
     */
    @Subscribe(tag = "event_main_activity_login_tag", threadMode = ThreadMode.MainThread)
    public void onLoginChangeCompleted(BaseResponseEvent event)
    {
        if (null != mNewCarFragment)
        {
            mNewCarFragment.update();
        }
        if (null != mFindCarFragment)
        {
            mFindCarFragment.update();
        }
        if (null != mMyFragment)
        {
            mMyFragment.update();
        }
        if (null != mOwnerLoanFragment)
        {
            mOwnerLoanFragment.loginUpdate();
        }
    }

    /**
     * 首页参数需要更新
     */
    @Subscribe(tag = "event_tab_to_new_car_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingDataCompleted(BaseResponseEvent event)
    {
        // Switches to home only when another tab is showing, so the transaction and the exposure
        // event are not repeated for the tab already visible.
        if (showType != SHOW_HOME_FRAGMENT)
        {
            showNewCarFragment();
        }
    }

    /**
     * After logout the loan page's cookies are cleared before its logout update, so the web
     * session does not stay signed in.
     */
    @Subscribe(tag = "event_main_activity_quit_tag", threadMode = ThreadMode.MainThread)
    public void onQuitChangeCompleted(BaseResponseEvent event)
    {
        if (null != mNewCarFragment)
        {
            mNewCarFragment.update();
        }
        if (null != mFindCarFragment)
        {
            mFindCarFragment.update();
        }
        if (null != mOwnerLoanFragment)
        {
            mOwnerLoanFragment.clearCookies();
            mOwnerLoanFragment.loginOutUpdate();
        }
    }

    @Subscribe(tag = "event_to_new_car_tag", threadMode = ThreadMode.MainThread)
    public void onApplicationOrderCompleted(BaseResponseEvent event)
    {
        // Same rule as onLoadingDataCompleted: switch to home only when it is not already visible.
        if (showType != SHOW_HOME_FRAGMENT)
        {
            showNewCarFragment();
        }
    }

    /***
     * 显示我的界面
     *
     * @param event
     */
    @Subscribe(tag = "event_go_my_fragment_tag", threadMode = ThreadMode.MainThread)
    public void onGoMyFargmentChangeCompleted(BaseResponseEvent event)
    {
        // Event-bus route to the user tab; it uses the same switching order as a tab click.
        showMyFragment();
    }

    /**
     * Login view callbacks required by the interface; this screen has no login form, so the error
     * hooks do nothing and the account and password getters return null.
     */
    @Override
    public void showPhoneNumErr()
    {

    }

    @Override
    public void showPasswordErr()
    {

    }

    /**
     * Shows a toast only; no screen is opened.
     */
    public void openRepayment()
    {
        ToastUtils.show(this, "去还款");
    }

    /**
     * Appends login credentials to the URL as query parameters. Example: "p?x=1" with a logged-in
     * user becomes "p?x=1&LoanUserID=<decoded id>&AccessToken=<token>". Without a user id, or with
     * an empty or single-space token, only the separator is added, giving "p?x=1&". The bridge
     * handlers are registered before the web view opens so the page can call back.
     */
    public void openDriveAwayPage(String url)
    {
        String strUserToken = "";
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" "))
        {
            //userid
            strUserToken = "LoanUserID=";
            // The stored user id is passed through AESUtil.decode before it goes into the URL.
            strUserToken += AESUtil.decode(UserModel.getInstance().getUserId());

            //token
            strUserToken += "&AccessToken=";
            strUserToken += TokenModel.getInstance().getTokenString();
        }

        PushUserUtil.addPushUserBridgeHanlder();
        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);

        openWebIsCanBanck("", addString(url) + strUserToken, true);
    }

    public void openRepaymentDetails(String id)
    {
        // An empty id or "0" is ignored, so no repayment screen opens.
        if (!TextUtils.isEmpty(id) && !id.equals("0"))
        {
            RepaymentActivity.openActivity(this, id);
        }
    }

    public void openCarList()
    {
        // Opens the filter-car list with fixed type and source arguments and a plan price of -1.
        BudgetFilterCarActivity
                .openActivitySourceId(this, "1", -1, true, "947");
    }

    public void openOfferLoan()
    {
        QuotationCarBrandActivity.openSourceIdActivity(this, "2503");
    }

    public void openOrderDetails()
    {
        // Both order details and apply lead to the same order management page.
        openLoanManagerListActivity();
    }

    public void openApply()
    {
        openLoanManagerListActivity();
    }

    public void openChooseCar()
    {
        QuotationCarBrandActivity.openSourceIdActivity(this, "785");
    }

    public void openSourceIdProductList(int carBrandId, int series, String sourceId)
    {
        // Only the brand id and source id are passed on to the product list.
        ProListActivity.openSourceIdActivity(this, carBrandId, sourceId);
    }

    public void openProductList(int carBrandId, int series)
    {
        ProListActivity.openSourceIdActivity(this, carBrandId, "785");
    }

    public void openMyCreditChecking()
    {
        MyCreditCheckingActivity.openActivity(this);
    }

    public void openAuthentication()
    {
        RealNameAuthActivity.openActivity(this, 0);
    }

    public void openSourceIdProductDetails(int carId, int seriesId, String sourceId)
    {
        NewCarProductDetailsActivity.openSourceIdActivity(this, carId, seriesId, sourceId);
    }

    public void openCity()
    {
        CityActivity.openActivity(this);
    }

    public void openSearch()
    {
        SearchActivity.openSearchActivity(this, 0);
    }

    public void openWeb(String title, String url, boolean isShowTitle)
    {
        // Opens the web view with only title and URL; openWebIsCanBanck below also passes
        // isShowTitle.
        WebViewActivity.openWebView(this, title, url);
    }

    public void openWebIsCanBanck(String title, String url, boolean isShowTitle)
    {
        WebViewActivity.openWebView(this, title, url, isShowTitle);
    }

    @Override
    public Context getContext()
    {
        // Lets presenters and the analytics helper use this activity as their context.
        return this;
    }

    @Override
    public String getAccount()
    {
        return null;
    }

    @Override
    public String getPassword()
    {
        return null;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    public void openBudgetFilterCondition()
    {
        BudgetFilterConditionActivity.openBudgetFilterConditionActivity(this);
    }

    public void openLoginActivity()
    {

        if (mNewCarFragment != null)
        {
            // The home fragment is told its data load is complete before the login screen opens.
            mNewCarFragment.getDataCompleted();
        }

        LoginActivity.openActivity(this);
    }

    public void openBrowsingRecord()
    {
        BrowsingHistoryActivity.open(this);
    }


    public int getShowType()
    {
        // Exposes the visible tab code, one of the SHOW_* constants.
        return showType;
    }


    /**
     * Event-bus subscriber on the main thread: when a web view closes, the push-user and
     * loan-manager bridge handlers are registered again for later pages.
     */
    @Subscribe(tag = "event_webview_close", threadMode = ThreadMode.MainThread)
    public void onWebViewClose(BaseResponseEvent event)
    {
        //设置推送参数
        PushUserUtil.addPushUserBridgeHanlder();

        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
    }

    public void openBudgetFilterCarSourceId(String type,int planPrice,String sourceId)
    {
        BudgetFilterCarActivity.openActivitySourceId(this,type,planPrice,true,sourceId);
    }

    /**
     * Prepares a URL for extra query parameters. Example: "a?b=1" becomes "a?b=1&", "a" becomes
     * "a?", and an empty or null URL becomes "", so the parameters are returned on their own.
     */
    private String addString(String strUrl)
    {
        String strUrlAdd = "";
        if (TextUtils.isEmpty(strUrl))
        {
            strUrlAdd = "";
        }
        else
        {

            if (strUrl.contains("?"))
            {
                strUrlAdd = strUrl + "&";
            }
            else
            {
                strUrlAdd = strUrl + "?";
            }
        }

        return strUrlAdd;
    }

    private void openGuidePage()
    {
        // Needs both the home fragment and a loaded config. Guide type 2001 opens the lease guide
        // and 2002 the secretary guide, each only when its URL is non-empty; any other type opens
        // nothing.
        if (mNewCarFragment != null)
        {
            H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
            if (null != h5ConfigInfo)
            {
                switch (mGuideType)
                {
                    case GUIDE_TYPE_DRIVE_AWAY:
                        if (!StrUtil.isEmpty(h5ConfigInfo.getLeaseGuide()))
                        {
                            mNewCarFragment.openWebPage(h5ConfigInfo.getLeaseGuide());
                        }
                        break;
                    case GUIDE_TYPE_LOAN:
                        if (!StrUtil.isEmpty(h5ConfigInfo.getSecretaryGuide()))
                        {
                            mNewCarFragment.openWebPage(h5ConfigInfo.getSecretaryGuide());
                        }
                        break;
                }
            }
        }
    }
}
