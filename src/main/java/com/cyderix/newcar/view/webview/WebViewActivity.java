/*
 * Hosts an H5 page in a CommonWebView, with a title bar, a load progress bar, share and close
 * buttons, and an error overlay. The static openWebView overloads pack the address, title and
 * flags into an Intent, onCreateBundle reads them back, and initView adds JavaScript bridge
 * handlers to the shared BridgeHanlderManger singleton, registers them on the web view and loads
 * the page. Pages call those handlers to set the title, offer sharing, toggle the close button or
 * ask for native login. Results come back through onActivityResult and getTokenState, which can
 * reload a forwarded address carrying user id and token. onActivityResult also hands file-chooser
 * results to the upload callbacks that the chrome client stores here.
 */
package com.cyderix.newcar.view.webview;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.config.Config;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.data.WebViewShare;
import com.cyderix.newcar.main.data.WebViewStatus;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.model.H5OwnerLoanTargetModel;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.product_details.data.ProductParam;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.Logger;
import com.cyderix.newcar.utils.ShareUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the web view's error, progress and upload listener, as the token-job callback, and as
 * the view of a login presenter whose account, password and context getters are stubs.
 */
public class WebViewActivity extends BaseAppCompatActivity implements UserLoginPasswordContract.View,BridgeWebChromeClient.UploadMessageListener,
        CommonWebView.ErrorDisplayListener, CommonWebView.ProgressListener, TokenResponseCallBack {

    /**
     * Intent extra keys read in onCreateBundle; the "umeng" extra is compared with the string
     * "true" rather than read as a boolean.
     */
    public static final String URL_KEY="url";
    public static final String TITLE_KEY="title";
    public static final String IS_CAN_BACK_KEY = "is_can_back_key";
    public static final String IS_WEB_NAME_KEY ="is_web_name_key";
    public static final String IS_UMENG="umeng";
    public static final String IS_CAR_LOAN_PAGE_KEY = "is_car_loan_page_key";

    /**
     * A result with this code opens the loan order list. 1003 has its 8, 2 and 1 bits set, so it
     * must be tested before the bit-flag upload branches in onActivityResult.
     */
    public static final int CAR_LOAN_ORDER_REQUEST_CODE = 1003;

    @Bind(R.id.web_view_container)
    FrameLayout mContainer;
    @Bind(R.id.webView)
    CommonWebView webView;
    @Bind(R.id.back)
    View mBackView;
    @Bind(R.id.close)
    View mCloseView;
    @Bind(R.id.title)
    TextView mTitleView;
    @Bind(R.id.data_load_progress)
    ProgressBar mDataLoadProgress;
    @Bind(R.id.right_img)
    ImageView rightImg;
    private View mErrorView = null;
    private String mUrl;
    private String mTitle;
    private boolean mIsCanBack = false;
    private String mUmeng;
    /**
     * Forward address requested by the page through callNativeLogin; it is kept only when its host
     * matches mUrl's host, and it is reloaded after login with user id and token appended.
     */
    String mOwnerLoanLoginForwardUrl = null;
    private boolean mIsOwnerLoanPage = false;
    /**
     * The chrome client stores a single-Uri callback before API 21 and a Uri array callback from
     * API 21 on; each is cleared once onActivityResult has delivered a value.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    private ValueCallback<Uri[]> mUploadMessages = null;
    private PushUserPresenter pushPresenter;
    /**
     * Set once a request-10001 result returns RESULT_OK; afterwards every exit path sets RESULT_OK
     * so the caller can tell that a login happened.
     */
    private boolean mIsActionLogin = false;
    /**
     * Share data from the page's showShare call; the share icon opens a dialog only when this is
     * non-null.
     */
    private WebViewShare mShareInfo;
    /**
     * 当前Activity名称
     */
    private String topName;
    /**
     * 根Activity名称
     */
    private String baseName;

    /**
     * Starts the page without waiting for a result, with back-in-history off and the web title
     * used by default.
     */
    public static void openWebView(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        mContext.startActivity(intent);
    }

    public static void openWebView(Context mContext, String title, String url, boolean canBack) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(IS_CAN_BACK_KEY, canBack);
        mContext.startActivity(intent);
    }

    public static void openWebView(Context mContext, String title, String url, boolean canBack, boolean isWebName) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(IS_CAN_BACK_KEY, canBack);
        intent.putExtra(IS_WEB_NAME_KEY, isWebName);
        mContext.startActivity(intent);
    }

    /**
     * 展示H5界面方法
     * @param mContext
     * @param title
     * @param url
     * @param canBack
     * @param isCarLoan
     */
    public static void openWebView(Activity mContext, String title, String url, boolean canBack, boolean isCarLoan) {
        // Starts for result with request code 10001. Because Activity is more specific than
        // Context, a call passing an Activity and two booleans binds here, so the flag means car
        // loan, not web title.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(IS_CAN_BACK_KEY, canBack);

        intent.putExtra(IS_CAR_LOAN_PAGE_KEY, isCarLoan);

        mContext.startActivityForResult(intent, 10001);
    }

    /**
     * Also chosen over the Context variant whenever the caller is an Activity, so that caller
     * receives a result under 10001.
     */
    public static void openWebView(Activity mContext, String title, String url, boolean canBack) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(IS_CAN_BACK_KEY, canBack);
        mContext.startActivityForResult(intent, 10001);
    }

    /**
     * 是否使用网页标题
     */
    private boolean mIsWebName =true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Missing extras give null strings and the defaults shown: back-in-history off, car-loan
        // page off, web title on.
        mUrl = this.getIntent().getStringExtra(URL_KEY);
        mTitle = this.getIntent().getStringExtra(TITLE_KEY);
        mUrl = this.getIntent().getStringExtra(URL_KEY);
        mTitle = this.getIntent().getStringExtra(TITLE_KEY);
        mUmeng =this.getIntent().getStringExtra(IS_UMENG);
        mIsCanBack = this.getIntent().getBooleanExtra(IS_CAN_BACK_KEY, false);
        mIsOwnerLoanPage = this.getIntent().getBooleanExtra(IS_CAR_LOAN_PAGE_KEY, false);//是否是新车贷 首页
        mIsWebName=this.getIntent().getBooleanExtra(IS_WEB_NAME_KEY, true);
        Log.d("openDriveAwayPage", mUrl+":");
    }

    @Override
    protected void initData() {
        // Login presenter used only by the pushUser handler; this activity is attached as its
        // view.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
        // Both names are taken once here; when they are equal, this activity was alone in its
        // task, and back and close open MainActivity instead of just finishing.
        topName=getTopActivity(this);
        baseName=getBaseActivity(this);
    }

    @Override
    protected void initView() {

        // Registration is needed for onWebViewPageStarted to get page-start events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        initTitleView();

        // Remote debugging of page content is turned on only in debug builds on API 19 and above.
        if (Config.DEBUG && Build.VERSION.SDK_INT >= 19) {
            CommonWebView.setWebContentsDebuggingEnabled(true);
        }

        if (!StrUtil.isEmpty(mUrl) && webView != null) {
            webView.setProgressListener(this);
            // Handlers are added to the singleton first and then copied onto this web view in the
            // loop below, so anything added after the loop has run does not reach this
            // registration step.
            BridgeHanlderManger.getInstance().init();

            // callNativeLogin is offered only when the page was opened as a car-loan page.
            if (mIsOwnerLoanPage) {
                addLoginBridgeHanlder();
            }
            addGetTitleBridgeHanlder();
            addGetShareBridgeHanlder();
            addGetColseBridgeHanlder();

            Map<String, BridgeHandler> bridgeMap = BridgeHanlderManger.getInstance().getBridgeHanlderMap(this);
            for (Map.Entry<String, BridgeHandler> entry : bridgeMap.entrySet()) {
                webView.registerHandler(entry.getKey(), entry.getValue());
            }

            webView.setProgressListener(this);
            webView.setErrorDisplayListner(this);
            webView.setParentActivity(this);

            webView.setUploadMessageListener(this);

            if (!StrUtil.isEmpty(mUrl)) {
                webView.loadUrl(mUrl);
            }
        }
    }

    /**
     * 设置title注册
     */
    private void addGetTitleBridgeHanlder() {
        // Forwards the page's title to setTitle(String), which drops empty or "null" text.
        BridgeHanlderManger.getInstance().addBridgeHandler("getTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
               setTitle(data);
            }
        });
    }
    /**
     * 请求分享注册
     */
    private void addGetShareBridgeHanlder() {
        // Parses the page's JSON share data; line breaks and spaces in the package name are
        // cleaned before it is stored.
        BridgeHanlderManger.getInstance().addBridgeHandler("showShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!StrUtil.isEmpty(data)) {
                    WebViewShare shareInfo =  JSONUtils.fromJson(data, WebViewShare.class);

                    if(!TextUtils.isEmpty(shareInfo.getPackageName())){
                        String packageName =Utils.replaceBlank(shareInfo.getPackageName());
                        shareInfo.setPackageName(packageName);
                    }
                    // The this test is always true inside the handler; the branch really depends
                    // on whether the share icon view is bound.
                    if(this != null && rightImg!= null) {
                        mShareInfo = shareInfo;
                        rightImg.setVisibility(View.VISIBLE);
                    }else{
                        Logger.e("++++++++++","_____________________");
                    }
                }

            }
        });
    }
    /**
     * 点击关闭按钮注册
     */
    private void addGetColseBridgeHanlder() {
        // When the page sends status "yes", the close button is shown only if back-in-history is
        // allowed and the web view has history; any other status leaves it unchanged.
        BridgeHanlderManger.getInstance().addBridgeHandler("showSpecialBtn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!StrUtil.isEmpty(data)) {
                    WebViewStatus webLoanStatus =  JSONUtils.fromJson(data, WebViewStatus.class);
                    if(!TextUtils.isEmpty(webLoanStatus.getStatus())){
                        if(webLoanStatus.getStatus().equals("yes")) {
                            // 根据能否后退显示关闭按钮
                            if (webView != null) {
                                if (mIsCanBack && webView.canGoBack()) {
                                    mCloseView.setVisibility(View.VISIBLE);
                                } else {
                                    mCloseView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Lets the page log the user in natively: the token is AES-decoded into a password and passed
     * with the phone number to the presenter. Both values must be non-empty. It is added only when
     * no user id exists.
     */
    private void addPushuserBridgeHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel pushModel = JSONUtils.fromJson(data, H5PushUserModel.class);
                    String phone = pushModel.getTel();
                    String token = pushModel.getToken();
                    if (!StrUtil.isEmpty(phone) && !StrUtil.isEmpty(token)) {
                        String pwd = AESUtil.decode(token);
                        if (pushPresenter != null) {
                            pushPresenter.login(phone,pwd);
                        }
                    }
                }
            }
        });
    }

    /**
     * Prepares an address for more query parameters: "a?x=1" becomes "a?x=1&", "a" becomes "a?",
     * and null or empty gives "".
     */
    private String addString(String url) {
        return TextUtils.isEmpty(url) ? "" : (url.contains("?") ? (url + "&") : (url + "?"));
    }

    /**
     * Static so other screens can add it to the shared manager; payResultActions parses a
     * ProductParam and opens product details by car id and product id.
     */
    public static void addBannerHanlder(final Activity activity) {
        BridgeHanlderManger.getInstance().addBridgeHandler("payResultActions", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!Utils.isStringNull(data)) {
                    Gson gson = new Gson();
                    ProductParam productParam = gson.fromJson(data, ProductParam.class);

                    // 跳转到详情页
                    if (productParam != null) {
                        NewCarProductDetailsActivity.openActivity(activity, productParam.getCarId(), productParam.getProductId());
                    }
                }
            }
        });
    }

    /**
     * Uses the same handler name as addBannerHanlder but also passes the product's source as a
     * string.
     */
    public static void addRecommendCarHanlder(final Activity activity) {
        BridgeHanlderManger.getInstance().addBridgeHandler("payResultActions", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!Utils.isStringNull(data)) {
                    Gson gson = new Gson();
                    ProductParam productParam = gson.fromJson(data, ProductParam.class);

                    // 跳转到详情页
                    if (productParam != null) {
                        NewCarProductDetailsActivity.openSourceIdActivity(activity,productParam.getCarId(),productParam.getProductId(),String.valueOf(productParam.getSource()));
                    }
                }
            }
        });
    }

    private void addLoginBridgeHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("callNativeLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise the forward address is checked against the host
                // of the page that opened here.
                if (!StrUtil.isEmpty(data)) {
                    H5OwnerLoanTargetModel targetModel = JSONUtils.fromJson(data, H5OwnerLoanTargetModel.class);
                    mOwnerLoanLoginForwardUrl = targetModel.getTargetForward();
                    // 只跳转本页所打开站点的地址，登录后会带上用户id和token
                    if (!StrUtil.isEmpty(mOwnerLoanLoginForwardUrl) && !TextUtils.equals(Uri.parse(mOwnerLoanLoginForwardUrl).getHost(), Uri.parse(String.valueOf(mUrl)).getHost())) {
                        mOwnerLoanLoginForwardUrl = null;
                    }
                    if (!StrUtil.isEmpty(mOwnerLoanLoginForwardUrl)) {
                        // A logged-in user goes straight to the forward address in this web view;
                        // otherwise login opens, and the forward is finished from onActivityResult
                        // or getTokenState.
                        if (UserModel.getInstance().isExistUserId()) {
                            setUrl(mOwnerLoanLoginForwardUrl);
                            loadUrl(); // 已登录用户直接跳转
                        } else {
                            LoginActivity.openActivity(WebViewActivity.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取栈底的activity名字
     *
     * @param context
     * @return
     */
    public String getBaseActivity(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the front task; its base is the activity at the bottom of the task stack,
        // and an empty string is returned when the list is null.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null) {
            return tasks.get(0).baseActivity.getClassName();
        }
        return "";
    }

    /**
     * 获取栈顶的activity名字
     *
     * @param context
     * @return
     */
    public String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Same query as getBaseActivity, but it returns the task's top activity.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null) {
            return tasks.get(0).topActivity.getClassName();
        }
        return "";
    }


    @Override
    protected void initReloadView() {
        // Runs on every showErrorView, so the reload text's listener is set each time; a tap
        // empties the progress bar, removes the overlay and reloads mUrl.
        if (mErrorView != null) {
            TextView reload = (TextView) mErrorView.findViewById(R.id.reload);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataLoadProgress.setProgress(0);
                    hideErrorView();
                    loadUrl();
                }
            });
        }
    }

    private void initTitleView() {
        // The share icon starts hidden and appears only after the page calls showShare.
        rightImg.setBackgroundResource(R.mipmap.icon_share);
        rightImg.setVisibility(View.GONE);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YXMobclickUtil.MobclickEvent(WebViewActivity.this, "kaizou_detail_share");
                if (mShareInfo != null) {
                    ShareUtil share = new ShareUtil(WebViewActivity.this,mShareInfo.getPageId(),mShareInfo);
                    share.showShareDialog();
                }
            }
        });
        if (mBackView != null) {
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden on back so share data from the page being left is not offered on the
                    // previous one.
                    if(rightImg.getVisibility() == View.VISIBLE)
                        rightImg.setVisibility(View.GONE);
                    // Web history is walked back only when the launcher allowed it; otherwise the
                    // activity exits.
                    if (mIsCanBack && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        if(!Utils.isStringNull(topName)&&!Utils.isStringNull(baseName)
                                &&"true".equals(mUmeng)&&topName.equals(baseName)){
                            MainActivity.openActivity(WebViewActivity.this);
                            finish();
                        }else{
                            if (!isFinishing()) {
                                if (mIsActionLogin) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                }
                            }
                            finish();
                        }
                    }
                }
            });
        }

        // The close button gets a click action only for pages opened with back-in-history on,
        // which matches when it can be made visible.
        if (mIsCanBack) {
            if (mCloseView != null) {
                mCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Utils.isStringNull(topName)&&!Utils.isStringNull(baseName)
                                &&"true".equals(mUmeng)&&topName.equals(baseName)){
                            MainActivity.openActivity(WebViewActivity.this);
                            finish();
                        }else{
                            if (!isFinishing()) {
                                if (mIsActionLogin) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                }
                            }
                            finish();
                        }
                    }
                });
            }
        }

        if (mTitleView != null) {
            mTitleView.setText(mTitle);
        }

    }

    /**
     * An overload taking String, separate from Activity.setTitle(CharSequence); it is used by the
     * getTitle bridge handler.
     */
    public void setTitle(String title) {
        if (mTitleView != null && !StrUtil.isEmpty(title) && !"null".equals(title)&&mIsWebName) {
            mTitleView.setText(title);
        }
    }

    /**
     * Only stores the address; loadUrl must be called to show it, and reload taps use the stored
     * value.
     */
    public void setUrl(String url) {
        mUrl = url;
    }


    public void loadUrl() {
        if (webView != null)
            webView.loadUrl(mUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A loan order result from request 1003 with RESULT_OK switches this page to the loan
        // order list.
        if (requestCode==CAR_LOAN_ORDER_REQUEST_CODE && resultCode == RESULT_OK){

            openLoanManagerListActivity();

        }

        else if (requestCode == 10001) {
            // A successful result for request 10001 marks a login. Without a token, a TokenJob
            // fetches one and calls getTokenState; with a token and a user id, any forward address
            // gets user id and token added and loads at once.
            if(resultCode == RESULT_OK){
                mIsActionLogin = true;
                // 是否已经取到token
                if (StrUtil.isEmpty(TokenModel.getInstance().getTokenString())) {//未取到token
                    JobQueueUtil.startJobInBackground(new TokenJob(this));//去取token
                } else {// 已取到token
                    if (UserModel.getInstance().isExistUserId()) {
                        if (!StrUtil.isEmpty(mOwnerLoanLoginForwardUrl)) {
                            mOwnerLoanLoginForwardUrl = AppUtil.H5UrlWithUserIdAndToken(mOwnerLoanLoginForwardUrl).toString();
                            webView.loadUrl(mOwnerLoanLoginForwardUrl);
                        }
                    }
                }
            } else if(resultCode == RESULT_CANCELED){
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (!isFinishing()) {
                        if (mIsActionLogin) {
                            Intent intentLogin = new Intent();
                            setResult(RESULT_OK, intentLogin);
                        }
                    }
                    finish();
                }
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= 21) {//5.0后
                // From API 21 the request code acts as bit flags: 8 selects the array callback, 1
                // a picked file and 2 a camera shot. Example: code 9 is 8|1, so the returned data
                // string is used; code 10 is 8|2, so the temporary camera file is used.
                if ((requestCode & 8) > 0 && mUploadMessages != null) {
                    if (resultCode != Activity.RESULT_OK) {
                        // The WebView file chooser expects onReceiveValue(null) on cancel, so the
                        // page's pending upload request is finished.
                        mUploadMessages.onReceiveValue(null);
                        mUploadMessages = null;
                        webView.clearUploadMessage();
                        return ;
                    }

                    Uri[] uris = null;
                    if ((requestCode & 1) > 0) {// 选择照片
                        try {
                            // A missing intent or data string throws here and leaves uris null,
                            // and null is passed to the callback.
                            uris =new Uri[] { Uri.parse(data.getDataString())};
                        } catch (Exception e) {
                        }
                    } else if ((requestCode & 2) > 0) {// 拍照
                        File filePath = new File(BridgeWebChromeClient.CAMERA_TEMP_DIR);
                        if (filePath.exists()) {
                            // The photo is read from the fixed temporary file in the chrome
                            // client's camera directory; if that directory is gone, null is
                            // delivered.
                            uris =new Uri[] {  Uri.fromFile(new File(filePath, "H5_temp_camera.jpg")) };
                        }
                    }

                    mUploadMessages.onReceiveValue(uris);
                    mUploadMessages = null;
                }
            } else {
                // Before API 21, bit 4 selects the single-Uri callback, with the same 1 and 2 bits
                // for picked file or camera shot.
                if ((requestCode & 4) > 0 && mUploadMessage != null) {
                    if (resultCode != Activity.RESULT_OK) {
                        mUploadMessage = null;
                        webView.clearUploadMessage();
                        return ;
                    }

                    Uri uri = null;
                    if ((requestCode & 1) > 0) {// 选择照片
                        try {
                            uri = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
                        } catch (Exception e) {
                        }
                    } else if ((requestCode & 2) > 0) {// 拍照
                        File filePath = new File(BridgeWebChromeClient.CAMERA_TEMP_DIR);
                        if (filePath.exists()) {
                            uri = Uri.fromFile(new File(filePath, "H5_temp_camera.jpg"));
                        }
                    }

                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
            }
        }
    }

    private void openLoanManagerListActivity(){

        // Gets dynamic home-page data by a fixed id; its link, when present, is the base of the
        // loan order list address.
        HomeDynamic dynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);
        String tokenStr = "";
        // A token of a single space counts as no token; otherwise the query starts with the
        // decoded user id and the access token.
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString())
                && !TokenModel.getInstance().getTokenString().equals(" ")) {
            tokenStr = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
        }
        String  mUrlStr;
        // The ampersand is added only when credentials come first: empty credentials give
        // "CityId=<id>", otherwise "LoanUserID=..&AccessToken=..&CityId=<id>".
        if (TextUtils.isEmpty(tokenStr)) {
            mUrlStr = tokenStr + "CityId=" + CityListModel.getInstance().getMyCityId();
        } else {
            mUrlStr = tokenStr + "&CityId=" + CityListModel.getInstance().getMyCityId();
        }

        // Without a user id, the page may log the user in natively through pushUser.
        if (!UserModel.getInstance().isExistUserId()) {
            addPushuserBridgeHanlder();
        }
        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);

        BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(this);

        // addString ensures the query joins the base with "?" or "&"; when no dynamic link exists,
        // a fixed fallback address is used.
        if (dynamic != null && !TextUtils.isEmpty(dynamic.getLikeUrl())) {
            setUrl(addString(dynamic.getLikeUrl()) + mUrlStr);
            loadUrl();
        } else {
            String url = "https://i.m.carloan.example/Jump?ReturnUrl=http%3a%2f%2fi.m.carloan.example%2fMyOrder%2fIndex%3fHidetype%3d7";
            setUrl(addString(url) + mUrlStr);
            loadUrl();
        }
    }

    @Override
    public void initErrorView() {
        // Inflated with the application context and not attached (last argument false); it enters
        // the layout only in showErrorView.
        mErrorView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_new_car_err, mContainer, false);
        if (mErrorView != null) {
            // A tap anywhere on the overlay reloads the page without removing the overlay; the
            // reload text in initReloadView also removes it.
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadUrl();
                }
            });
        }
    }

    @Override
    public void showErrorPage() {
        showErrorView();
    }

    @Override
    public void showErrorView() {
        // The overlay is built lazily on the first error and reused later.
        if (mErrorView == null) {
            initErrorView();
        }

        initReloadView();

        if (mErrorView != null) {

            // A view can have only one parent, so the overlay is detached by clearing the group
            // that holds it; that call removes all of that group's children, not just the overlay.
            ViewGroup parent = (ViewGroup) mErrorView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            if (mContainer != null)
                mContainer.addView(mErrorView);
        }
    }

    @Override
    public void hideErrorView() {
        // Removes only the overlay and leaves the rest of the container as it is.
        if (mContainer != null)
            mContainer.removeView(mErrorView);
    }

    @Override
    public void onProgressChanged(int newProgress) {


        if (mDataLoadProgress != null) {
            mDataLoadProgress.setProgress(newProgress);
            // Above 80 the bar is reset to 0, so it empties near the end of a load. Example: 50
            // shows half a bar, and 85 briefly sets 85, then 0.
            if(newProgress > 80){
                mDataLoadProgress.setProgress(0);
            }
        }

        // 根据能否后退显示关闭按钮
        if (webView != null) {
            // Rechecked on every progress step because history can change with each navigation;
            // the close button shows only with back allowed and history present.
            if (mIsCanBack && webView.canGoBack()) {
                mCloseView.setVisibility(View.VISIBLE);
            } else {
                mCloseView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other subscribers that the web page closed before this activity stops listening.
        EventBus.getDefault().post("event_webview_close", new BaseResponseEvent());
        EventBus.getDefault().unregister(this);
        // Clears the shared manager's handlers, including ones added by the static helpers for
        // other screens.
        BridgeHanlderManger.getInstance().clearBridgeHandler();
        // Cancels background jobs under the token request tag, so fewer token callbacks arrive
        // after the web view is destroyed and set to null.
        JobQueueUtil.cancelJobInBackground("token_request_tag");
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = true;
        switch (keyCode) {
            // 返回
            case KeyEvent.KEYCODE_BACK:
                // The hardware back key uses the same lone-in-task test as the back button, but it
                // walks web history even when back-in-history was not allowed.
                if(!Utils.isStringNull(topName)&&!Utils.isStringNull(baseName)
                        &&"true".equals(mUmeng)&&topName.equals(baseName)){
                    MainActivity.openActivity(this);
                    finish();
                }else{
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        if (!isFinishing()) {
                            if (mIsActionLogin) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                            }
                        }
                        finish();
                    }
                }
                break;
            default:
                // Keys other than back are reported as not handled, so normal handling runs.
                bRet = false;
                break;
        }
        return bRet;
    }

    public void reload(){
        if(webView!=null){
            webView.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the web view pauses and resumes its own work with the activity's lifecycle.
        webView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void getTokenState(final boolean isSucc) {// 获取token回调方法, 主线程执行
        // Called after a token fetch started in onActivityResult; on success the forward address
        // gets user id and token and loads on the UI thread, and on failure nothing happens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    mOwnerLoanLoginForwardUrl = AppUtil.H5UrlWithUserIdAndToken(mOwnerLoanLoginForwardUrl).toString();
                    webView.loadUrl(mOwnerLoanLoginForwardUrl);
                }
            }
        });

    }

    @Override
    public String getAccount() {
        // Stub members required by the login view contract: the getters return "" or null, and the
        // callbacks do nothing.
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
    public void openMainActivity() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Subscribe(tag = "event_webview_page_started_tag", threadMode = ThreadMode.MainThread)
    public void onWebViewPageStarted(BaseResponseEvent event) {
        // A new page starts without share data, so the icon stays hidden until that page calls
        // showShare again.
        if(rightImg.getVisibility() == View.VISIBLE)
            rightImg.setVisibility(View.GONE);
    }

    @Override
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        // Called by the chrome client when a file chooser opens, so onActivityResult can deliver
        // the chosen file later.
        this.mUploadMessage = uploadMessage;
    }

    @Override
    public void setUploadMessages(ValueCallback<Uri[]> uploadMessages) {
            this.mUploadMessages = uploadMessages;
    }

    @Override
    public ValueCallback<Uri> getUploadMessage() {
        // Lets the chrome client check or reuse the pending callback.
        return mUploadMessage;
    }

    @Override
    public ValueCallback<Uri[]> getUploadMessages() {
        return mUploadMessages;
    }
}
