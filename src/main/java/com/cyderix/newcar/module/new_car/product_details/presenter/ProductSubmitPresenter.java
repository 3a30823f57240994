package com.cyderix.newcar.module.new_car.product_details.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.product_details.data.ProductSubmitRequest;
import com.cyderix.newcar.module.new_car.product_details.model.ProductSubmitModel;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.TokenResponseCallBack;
import com.cyderix.newcar.view.webview.WebViewActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Submits a product request as a background job and opens the returned H5 page in a web view with
 * app bridge handlers attached. The presenter registers on the EventBus when it is constructed.
 * start(context) stores the context and queues a BaseHttpJob, whose result is posted with the tag
 * "event_product_submit_tag" to onLoadingDataCompleted on the main thread. getTokenState queues
 * the same job again when asked to. The "payResultAction" bridge handler sends the user home, to
 * the order list, or to login. cancel() unregisters from the bus and cancels both job tags, so
 * register() must be called again to receive further events.
 */
public class ProductSubmitPresenter implements IBaseReqPresenter,TokenResponseCallBack {

    /**
     * This field stays null when the no-argument constructor is used. It must be set before start
     * or getTokenState, because both hand the current value to the job.
     */
    private ProductSubmitRequest mProductSubmitRequest;
    /**
     * Set only by start(). Until then the navigation code does nothing, because each path checks
     * for null.
     */
    private Context mContext = null;


    public ProductSubmitPresenter(){
        register();
    }
    public ProductSubmitPresenter(ProductSubmitRequest productSubmitRequest){
        mProductSubmitRequest = productSubmitRequest;
        register();
    }

    /**
     * Appends "?" or "&" so query parameters can be concatenated directly. For example, "a"
     * becomes "a?" and "a?x=1" becomes "a?x=1&". An empty or null url gives "", which leaves only
     * the parameters.
     */
    private String addString(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        if(url.contains("?")){
            url += "&";
        }else{
            url += "?";
        }

        return url;
    }

    /**
     * Opens the order list page. The URL comes from home dynamic entry 203 when that entry has a
     * link, otherwise from the built-in address.
     */
    private void openLoanManagerListActivity(){

        if(mContext != null){
            HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);

            String params = "";
            // User id and token are added only when a user id exists and the token is neither
            // empty nor a single space. With no user this gives just "CityId=<id>", and with a
            // user it gives "LoanUserID=...&AccessToken=...&CityId=<id>".
            if(UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")){
                params = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId());
                params += "&AccessToken=" + TokenModel.getInstance().getTokenString();
            }
            if (TextUtils.isEmpty(params)) {
                params += "CityId=" + CityListModel.getInstance().getMyCityId();
            }else{
                params += "&CityId=" + CityListModel.getInstance().getMyCityId();
            }

            // Both bridge handlers are registered before the page opens so the page can call them.
            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
            BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(mContext);
            if(homeDynamic == null || TextUtils.isEmpty(homeDynamic.getLikeUrl())){
                WebViewActivity.openWebView(mContext,YXCarLoanApp.getAppContext().getString(R.string.my_order),
                        addString("https://i.m.shop.example/Jump?ReturnUrl=http%3a%2f%2fi.m.shop.example%2fMyOrder%2fIndex%3fHidetype%3d7") + params,true);
            }else {
                WebViewActivity.openWebView(mContext,YXCarLoanApp.getAppContext().getString(R.string.my_order),
                        addString(homeDynamic.getLikeUrl())+params,true);
            }
        }
    }

    /**
     * Registers the "payResultAction" bridge handler. A handlerName of "goHome" posts the new-car
     * tab event and starts MainActivity. Any other name posts the my-page event, then opens the
     * order list for a logged-in user or starts login for result 1003. The login path casts
     * mContext to Activity, so the context given to start() must be an Activity.
     */
    public void addLoanManagerBridgeHanlder(){
        BridgeHanlderManger.getInstance().addBridgeHandler("payResultAction", new BridgeHandler() {
            @Override
            public void handler(String handlerName, CallBackFunction callBack) {
                if(mContext != null){
                    if(handlerName.equals("goHome")){
                        //返回新车主页
                        EventBus.getDefault().post("event_tab_to_new_car_tag",new BaseResponseEvent());
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                    }else{
                        //  返回接口是我的页面，所以需要发一个事件回到我的页面
                        EventBus.getDefault().post("event_go_my_fragment_tag",new BaseResponseEvent());  //我的列表
                        if(UserModel.getInstance().isExistUserId()){
                            openLoanManagerListActivity();
                        }else{
                            // 去登录
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            ((Activity)mContext).startActivityForResult(intent,1003);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Unregistering first means a job result that arrives late is no longer delivered to this
        // presenter.
        unRegister();
        JobQueueUtil.cancelJobInBackground("token_request_tag");
        JobQueueUtil.cancelJobInBackground("job_product_submit_tag");
    }

    @Override
    public void getTokenState(boolean needRequest) {
        // When needRequest is false nothing is queued. When it is true, the submit job is queued
        // with the same tags as in start(), so its result reaches onLoadingDataCompleted.
        if(needRequest){
            BaseHttpJob jobInterface = new BaseHttpJob("job_product_submit_tag",
                    "event_product_submit_tag",
                    mProductSubmitRequest,
                    ProductSubmitModel.class);
            JobQueueUtil.startJobInBackground(mContext,jobInterface);
        }
    }

    @Subscribe(tag = "event_product_submit_tag",
            threadMode = ThreadMode.MainThread)
    @Override
    public void onLoadingDataCompleted(BaseResponseEvent baseResponseEvent) {
        // Only response state 0 is handled, and any other state is ignored silently. The response
        // data is cast to ProductSubmitObj, and the page opens only when its H5 URL is non-empty.
        if(baseResponseEvent.getResponseState() == 0){
            ProductSubmitModel.ProductSubmitObj productSubmitObj = (ProductSubmitModel.ProductSubmitObj) baseResponseEvent.getResponseData();
            if(productSubmitObj != null && !StrUtil.isEmpty(productSubmitObj.getH5RequestUrl())){
                // 为H5添加需要的一些与APP交互的方法
                addLoanManagerBridgeHanlder();
                WebViewActivity.openWebView(mContext,null,
                        AppUtil.H5UrlWithUserIdAndToken(productSubmitObj.getH5RequestUrl()).toString(),
                        true);

            }
        }
    }

    /**
     * The isRegistered check prevents a double registration, which would otherwise happen when
     * register() is called after construction has already registered.
     */
    public void register(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    public void setProductSubmitRequest(ProductSubmitRequest productSubmitRequest){
        mProductSubmitRequest = productSubmitRequest;
    }

    @Override
    public void start(Context mContext) {
        // The context is stored before the job is queued because the response handler and bridge
        // handlers use it later.
        this.mContext = mContext;
        JobQueueUtil.startJobInBackground(
                mContext,new BaseHttpJob("job_product_submit_tag",
                        "event_product_submit_tag",
                        mProductSubmitRequest, ProductSubmitModel.class));
    }

    public void unRegister(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
