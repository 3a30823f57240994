/*
 * Hosts a CommonWebView in a fragment and makes itself the web view's listener for load progress,
 * error display, new-page requests and file uploads. The URL, title, share settings and new-page
 * flag are set through setters before the view is created, because onCreateView and initTitleView
 * read them once. Login changes rewrite mUrl through AppUtil and reload it. When no token exists,
 * a background TokenJob reports back through getTokenState, which reloads on the UI thread.
 * File-chooser callbacks are stored here and completed in onActivityResult. A failed load lays an
 * error view over the web view in its FrameLayout until the page is reloaded.
 */
package com.cyderix.newcar.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.ShareUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.TitleView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends Fragment implements BridgeWebChromeClient.UploadMessageListener,CommonWebView.ErrorDisplayListener,
        CommonWebView.OpenNewPageListener,CommonWebView.ProgressListener,TokenResponseCallBack{

    private CommonWebView mCommonWebView;
    //线性布局，xml布局里的
    private LinearLayout mContainerView;

    /**
     * Frame holding the web view; showErrorView adds mErrorView to it as an overlay and
     * hideErrorView removes it.
     */
    private FrameLayout mWebViewContainerView;

    private ProgressBar mDataLoadProgress;

    private String mUrl;
    private String mTitle;

    private TitleView mTitleView;

    private ImageView rightImg;

    /**
     * Read only in initTitleView, so setIsSharePage must be called before the view is created.
     */
    private boolean mSharePage;
    private String mShareUrl;

    /**
     * Built lazily by initErrorView the first time showErrorView runs; onDestroyView drops it so a
     * new view inflates a fresh one.
     */
    private View mErrorView = null;
    /**
     * When false, CommonWebView gets a null OpenNewPageListener along with the false flag.
     */
    private boolean mIsOpenNewPage = false;

    /**
     * Pending chooser callbacks; onActivityResult completes mUploadMessages on API 21+ and
     * mUploadMessage below it, then nulls the one it used so each is answered once.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    private ValueCallback<Uri[]>mUploadMessages = null;
    /**
     * Each view is looked up only while its field is null; onDestroyView nulls them all, so every
     * new view creation inflates a fresh layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(null == mContainerView) {
            mContainerView = (LinearLayout)inflater.inflate(R.layout.fragment_webview, container,false);
        }
        if(null == mWebViewContainerView){
            mWebViewContainerView = (FrameLayout)mContainerView.findViewById(R.id.webview_framelayout);
        }
        if(null == mDataLoadProgress){
            mDataLoadProgress = (ProgressBar)mContainerView.findViewById(R.id.data_load_progress);
        }
        if(null == mCommonWebView) mCommonWebView = (CommonWebView)mContainerView.findViewById(R.id.webView);

        initTitleView();

        if(null != mCommonWebView){
            mCommonWebView.setProgressListener(this);
            mCommonWebView.setErrorDisplayListner(this);
            // Passes this only in new-page mode, so setIsOpenNewPage must come before
            // onCreateView.
            mCommonWebView.setOpenNewPageListener(mIsOpenNewPage ? this : null, mIsOpenNewPage);
            mCommonWebView.setUploadMessageListener(this);
            mCommonWebView.setParentActivity(getActivity());
        }
        // With an empty URL nothing loads here; a later setUrl must be followed by loadUrl.
        if(!StrUtil.isEmpty(mUrl)) {
            mCommonWebView.loadUrl(mUrl);
        }

        return mContainerView;
    }

    @Override
    public void onDestroyView() {

        // Cancels background jobs under the token request tag before the web view is torn down.
        JobQueueUtil.cancelJobInBackground("token_request_tag");

        if(null != mCommonWebView) {
            // The field is nulled after destroy so the null checks in reload, loadUrl and the
            // other helpers skip it.
            mCommonWebView.destroy();
            mCommonWebView = null;
        }
        mContainerView = null;
        mWebViewContainerView = null;
        mDataLoadProgress = null;
        mTitleView = null;
        mErrorView = null;

        super.onDestroyView();
    }

    /**
     * Share mode uses style 1 with a visible share icon; otherwise style 4 with no share action.
     */
    private void initTitleView(){

        if(null == mTitleView){
            mTitleView = (TitleView)mContainerView.findViewById(R.id.title_view);
        }
        if(mSharePage){
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE1);
            rightImg = (ImageView)mContainerView.findViewById(R.id.right_img);
            rightImg.setBackgroundResource(R.mipmap.icon_share);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    YXMobclickUtil.MobclickEvent(getActivity(), "kaizou_share");
                    if (!StrUtil.isEmpty(mUrl)) {
                        // An explicit mShareUrl wins; without one, every "2511" in mUrl is
                        // replaced by "2654", e.g. "...?id=2511" becomes "...?id=2654".
                        String mShareUrlFinal = mUrl.replace("2511","2654");

                        if (!StrUtil.isEmpty(mShareUrl)) {
                            mShareUrlFinal = mShareUrl;
                        }
                        new ShareUtil(getActivity(), 111, mShareUrlFinal).
                                showShareDialog();
                    }
                }
            });
        }else{
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        }
        if(!StrUtil.isEmpty(mTitle)){
            mTitleView.setCenterTitleText(mTitle);
        }
    }

    public void clearCookies(){
        if(null != mCommonWebView) mCommonWebView.clearCookies();
    }
    /**
     *  更新token状态
     */
    @Override
    public void getTokenState(final boolean isSucc) {
        Activity activity = getActivity();
        if(null == activity) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isSucc && null != mCommonWebView) {
                    mUrl = AppUtil.H5UrlWithUserIdAndToken(mUrl).toString();
                    mCommonWebView.resetUrlState();
                    mCommonWebView.loadUrl(mUrl);
                }
            }
        });
    }

    /**
     *  获取上传图片ValueCallback
     */
    @Override
    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    /**
     *  获取上传图片Vallbacks
     */
    @Override
    public ValueCallback<Uri[]> getUploadMessages() {
        return mUploadMessages;
    }

    /**
     *  隐藏错误页面视图
     */
    public void hideErrorView(){
        if(null != mWebViewContainerView) mWebViewContainerView.removeView(mErrorView);
    }
    /**
     *  初始化错误页面视图
     */
    public void initErrorView(){

        // Inflated against mContainerView for layout params only; showErrorView attaches it to the
        // frame.
        mErrorView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_new_car_err,mContainerView,false);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a URL there is nothing to reload here, so the event is posted through
                // EventBus instead.
                if(StrUtil.isEmpty(mUrl)){
                    EventBus.getDefault().post("event_reload_web_fragment", new BaseResponseEvent());
                }else{
                    loadUrl();
                }
            }
        });
    }

    /**
     *  错误视图中重新刷新页面按钮事件
     */
    protected void initReloadView(){
        // The reload button removes the overlay first, then reloads the web view's current page.
        if(null != mErrorView) {
            TextView reloadView = (TextView) mErrorView.findViewById(R.id.reload);
            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    WebViewFragment.this.hideErrorView();
                    WebViewFragment.this.reload();
                }
            });
        }
    }

    /**
     *  加载JavaScript脚本
     */
    public void loadJavaScript(String js){
        // The string goes to loadUrl unchanged, so callers pass a "javascript:" URL.
        mCommonWebView.loadUrl(js);
    }

    /**
     *  加载URL
     */
    public void loadUrl(){

        if(null != mCommonWebView) {
            if(!TextUtils.isEmpty(mUrl)) mCommonWebView.loadUrl(mUrl);
        }
    }

    /**
     * Cuts mUrl just before "LoanUserID" and drops the separator in front of it as well. For
     * example, "h5?a=1&LoanUserID=9&t=x" becomes "h5?a=1". If "LoanUserID" is absent, nothing
     * changes.
     */
    public void loginOutUpdate(){

        int index = mUrl.indexOf("LoanUserID");
        if(-1 != index){
            mUrl = mUrl.substring(0,index - 1);
            mCommonWebView.resetUrlState();

            mCommonWebView.loadUrl(mUrl);
        }
    }

    /**
     * With no token, a TokenJob is started and the reload waits for getTokenState. With a token
     * and a stored user id, the URL is rewritten and reloaded at once. Otherwise nothing happens.
     */
    public void loginUpdate(){

        if(StrUtil.isEmpty(TokenModel.getInstance().getTokenString())){
            JobQueueUtil.startJobInBackground(new TokenJob(this));

        }else if(UserModel.getInstance().isExistUserId()){

            mUrl = AppUtil.H5UrlWithUserIdAndToken(mUrl).toString();
            mCommonWebView.resetUrlState();

            mCommonWebView.loadUrl(mUrl);
        }
    }

    /**
     *   用于支持H5上传图片选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (Build.VERSION.SDK_INT >= 21) {
            if ((requestCode & 8) > 0 && mUploadMessages != null) {
                if (resultCode != Activity.RESULT_OK) {//结果不正确
                    // A cancelled chooser still answers nothing; the pending callback is cleared
                    // both in the web view and here.
                    mCommonWebView.clearUploadMessage();
                    mUploadMessages = null;
                    return;
                }
                Uri[] results = null;
                if ((requestCode & 1) > 0) { // 图片文件
                    try {
                        // If parsing throws, results stays null and the callback receives null,
                        // ending the chooser without a file.
                        results = new Uri[]{Uri.parse(data.getDataString())};
                    } catch (Exception e) {

                    }
                } else if ((requestCode & 2) > 0) { // 拍照
                    // The camera image is read from a fixed file name in CAMERA_TEMP_DIR, and only
                    // if that directory exists.
                    File cameraFile = new File(BridgeWebChromeClient.CAMERA_TEMP_DIR);
                    if (cameraFile.exists()) {
                        results = new Uri[]{Uri.fromFile(new File(cameraFile, "H5_temp_camera.jpg"))};
                    }
                }
                if (results != null) {
                    mUploadMessages.onReceiveValue(results);
                } else {
                    mUploadMessages.onReceiveValue(null);
                }
                mUploadMessages = null;
            }
        } else {
            if ((requestCode & 4) > 0) {
                if (mUploadMessage != null) {

                    if (resultCode != Activity.RESULT_OK) {
                        mUploadMessage = null;
                        mCommonWebView.clearUploadMessage();
                        return;
                    }
                    Uri result = null;
                    if ((requestCode & 1) > 0) { // 图片文件
                        try {
                            if (data != null && Activity.RESULT_OK == resultCode)
                                result = data.getData();
                        } catch (Exception e) {

                        }
                    } else if ((requestCode & 2) > 0) { // 拍照
                        File cameraFile = new File(BridgeWebChromeClient.CAMERA_TEMP_DIR);
                        if (cameraFile.exists()) {
                            result = Uri.fromFile(new File(cameraFile, "H5_temp_camera.jpg"));
                        }
                    }
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            } else {
                // Below API 21, any request code without bit 4 reaches this toast.
                Toast.makeText(YXCarLoanApp.getAppContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     *   按键捕捉
     * @return 捕捉状态
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean keyCapture =false;

        if((keyCode == KeyEvent.KEYCODE_BACK) && null != mCommonWebView &&mCommonWebView.canGoBack()){

            mCommonWebView.goBack();
            keyCapture = true;
        }

        return keyCapture;
    }
    /**
     * 暂停webView接口实现
     */
    @Override
    public void onPause(){
        super.onPause();
        mCommonWebView.onPause();
    }

    /**
     * WebView 加载数据状态回调
     */
    @Override
    public void onProgressChanged(int progress){
        if(null != mDataLoadProgress) {
            mDataLoadProgress.setVisibility(View.VISIBLE);
            mDataLoadProgress.setProgress(progress);
            if (progress > 80)
                mDataLoadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复webView接口实现
     */
    @Override
    public void onResume(){
        super.onResume();

        mCommonWebView.onResume();
    }

    /**
     *   打开首页
     */
    private void addCallBackHomeBridgeHanlder(){
        BridgeHanlderManger.getInstance().addBridgeHandler("backCZDHome",new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                    // 跳转到Main页面
                if(null !=  getContext() ) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }

            }
        });
    }
    /**
     *  打开新的页面
     */
    @Override
    public void openNewPage(String url) {

        addCallBackHomeBridgeHanlder();
        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(getActivity());
        WebViewActivity.openWebView(getActivity(),"",url,true,true);

    }

    public void reload(){
        if(null != mCommonWebView){
            mCommonWebView.reload();
        }
    }

    public void resetUrlState(){
        if(null != mCommonWebView) {
            mCommonWebView.resetUrlState();
        }
    }

    public void setIsOpenNewPage(boolean isOpenNewPage){
        this.mIsOpenNewPage = isOpenNewPage;
    }

    public void setIsSharePage(boolean isSharePage,String shareUrl){
        this.mSharePage = isSharePage;
        this.mShareUrl = shareUrl;
    }

    public void setTitle(String title){
        this.mTitle = title;
    }
    /**
     * 设置上传图片 ValueCallback
     */
    @Override
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    /**
     * 设置上传图片Vallbacks
     */
    @Override
    public void setUploadMessages(ValueCallback<Uri[]> uploadMessages) {
        this.mUploadMessages = uploadMessages;
    }

    public void setUrl(String url){
        this.mUrl = url;
    }

    /**
     *   显示错误页面,覆盖WebView
     */
    @Override
    public void showErrorPage() {
        showErrorView();
    }

    /**
     * Runs only while the overlay is not shown. It rebinds the reload button and scans the frame's
     * children so the overlay is added at most once, even if errors repeat.
     */
    public void showErrorView(){

        if(null == mErrorView) initErrorView();

        if(null != mErrorView && !mErrorView.isShown() ){

            initReloadView();

            boolean isAdd = false;

            for(int i = 0;i < mWebViewContainerView.getChildCount(); i++){
                if (mWebViewContainerView.getChildAt(i) == mErrorView){
                    isAdd = true;
                    break;
                }
            }
            if(!isAdd) mWebViewContainerView.addView(mErrorView);

        }
    }
}
