/*
 * Shows a four-column grid of user tools and sends each tap to the matching screen. A presenter
 * passes the list to updateToolView, which shows and fills the grid, or hides it for null. Taps
 * are dispatched on the item's feedback code: 1 and 2 open feedback or browsing history and ask
 * for login first, 10 calls the host's callPhone, 20 opens the loan calculator, and any other item
 * with a link opens a web page. The two pending flags carry a login-gated request through the
 * login round trip, and the attached presenter logs in with credentials that an H5 page sends
 * back.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.user.calculator.ui.CalculatorActivity;
import com.cyderix.newcar.module.user.user_browsing_history.BrowsingHistoryActivity;
import com.cyderix.newcar.module.user.user_feedback.FeedbackActivity;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_mine_home.adapter.ToolsGridViewAdapter;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;
import com.cyderix.newcar.module.user.user_mine_home.viewcallback.UserMainToolCallback;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.AbScrollGridView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

import java.util.List;

/**
 * 公共工具模块
 */
public class UserMainToolsView extends FrameLayout implements UserMainToolCallback, UserLoginPasswordContract.View {

    private Context mContext;
    private View mToolsView;
    @Bind(R.id.common_tools_view)
    AbScrollGridView mToolsGridView;

    private ToolsGridViewAdapter mToolsGridViewAdapter;
    public static final int TOOL_COLUMN_NUM = 4; // 网格视图显示的列数
    private Activity mParent;
    private ToolsViewClickListener mToolsViewClickListener;
    /**
     * Request code for the LoginActivity started when an anonymous user taps feedback or browsing
     * history; the result goes back to mParent.
     */
    public static final int USERTOOLS_OPEN_LOGINACTIVITY=2003;
    /**
     * Pending-request flags. At most one is true: each is set when login is needed and is cleared
     * by updateToolView as it opens the deferred screen.
     */
    public boolean isOpenFeedbackActivity=false;
    public boolean isOpenBrowsingActivity=false;
    /**
     * Attached to this view in initView; only the pushUser bridge handler uses it, to log in.
     */
    private PushUserPresenter pushPresenter;
    /**
     * Each constructor stores the context and runs initView, so the grid exists before any setter
     * is called.
     */
    public UserMainToolsView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public UserMainToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public UserMainToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Host activity that opens the feedback, history and login screens; set it before the grid can
     * be tapped or a pending screen is opened.
     */
    public void setParent(Activity parent) {
        this.mParent = parent;
    }

    /**
     * Provides callPhone for items with feedback code 10; set it before such an item is tapped.
     */
    public void setToolsViewClickListener(ToolsViewClickListener toolsViewClickListener) {
        this.mToolsViewClickListener = toolsViewClickListener;
    }

    /**
     * Runs once: inflates the tools layout, binds the grid, attaches an empty adapter and the
     * click handler, adds the layout, and hides it until data arrives.
     */
    public void initView() {
        mToolsView = LayoutInflater.from(mContext).inflate(R.layout.layout_person_tools, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Binding against the inflated layout is what fills mToolsGridView, so it must come before
        // setAdapter below.
        ButterKnife.bind(this, mToolsView);
        mToolsGridViewAdapter = new ToolsGridViewAdapter();
        mToolsGridView.setAdapter(mToolsGridViewAdapter);
        setClickListener(mToolsGridView);
        addView(mToolsView, params);
        mToolsView.setVisibility(GONE);
        pushPresenter=new PushUserPresenter();
        pushPresenter.attachView(this);
    }

    /**
     * Reads the item from the grid's current adapter at tap time; a null adapter or a null item
     * does nothing.
     */
    public void setClickListener(final AbScrollGridView toolGridView) {
        if (toolGridView != null) {
            // 为GridView绑定数据项点击响应的监听器
            toolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ToolsGridViewAdapter toolsGridViewAdapter = (ToolsGridViewAdapter) toolGridView.getAdapter();
                    if (toolsGridViewAdapter != null) {
                        UserTools userTools = (UserTools) toolsGridViewAdapter.getItem(position);
                        if (userTools != null) {
                            // Code 1: a logged-in user goes straight to feedback; otherwise login
                            // starts and isOpenFeedbackActivity is set so feedback opens
                            // afterwards.
                            if (userTools.getFeedback()==1){
                                YXMobclickUtil.MobclickEvent(mContext,"my_history");
                                if (UserModel.getInstance().isExistUserId()){
                                    FeedbackActivity.openActivity(mParent);
                                }else{
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    mParent.startActivityForResult(intent,USERTOOLS_OPEN_LOGINACTIVITY);
                                    // Clearing the other flag leaves only the latest request
                                    // pending.
                                    isOpenFeedbackActivity=true;
                                    isOpenBrowsingActivity=false;
                                }

                            }else if (userTools.getFeedback()==2){
                                // Code 2 works like code 1 but for browsing history, and its
                                // analytics event is sent whether or not login is needed.
                                if (UserModel.getInstance().isExistUserId()){
                                    BrowsingHistoryActivity.open(mParent);
                                }else{
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    mParent.startActivityForResult(intent,USERTOOLS_OPEN_LOGINACTIVITY);
                                    isOpenBrowsingActivity=true;
                                    isOpenFeedbackActivity=false;
                                }
                                YXMobclickUtil.MobclickEvent(mContext,"my_calculate");
                            }else if (userTools.getFeedback()==10) {
                                // Code 10 hands the call off to the host listener.
                                mToolsViewClickListener.callPhone();

                            }else if (userTools.getFeedback()==20) {
                                //车贷计算器
                                CalculatorActivity.ActivityInfo ViewActivityInfo = new CalculatorActivity.ActivityInfo();
                                ((MainActivity) mContext).open(CalculatorActivity.class, ViewActivityInfo);
                            }else if (!StrUtil.isEmpty(userTools.getUrlLink())) {
                                // An anonymous user gets a pushUser bridge handler, so the web
                                // page can send back credentials and log the user in.
                                if (!UserModel.getInstance().isExistUserId()){
                                    // 用户未登录时注册 pushUser 桥接处理
                                    addPushuserBridgeHanlder();
                                }
                                String url=userTools.getUrlLink();
                                if (!TextUtils.isEmpty(url)){
                                // 拼接 cityId 及登录参数
                                    if (url.contains("?")){
                                        // The joining character depends on an existing '?': with
                                        // city 12, page?a=1 becomes page?a=1&cityId=12 and page
                                        // becomes page?cityId=12; addUsedId then adds the id and
                                        // token when the user is logged in.
                                        url += "&" + "cityId"+ "=" + CityListModel.getInstance().getMyCityId()+addUsedId();
                                    } else {
                                        url += "?" + "cityId"+ "=" + CityListModel.getInstance().getMyCityId()+addUsedId();
                                    }
                                    WebViewActivity.openWebView(getContext(), userTools.getToolName(), url);

                                }

                            }
                        }
                    }
                }

            });
        }
    }
    @Override
    public void updateToolView(List<UserTools> toolViewList) {

        if (toolViewList != null) {
            // Any non-null list, even an empty one, shows the grid. Column width is the first
            // value from AppUtil.getWH divided by TOOL_COLUMN_NUM, so 1080 gives 270.
            mToolsView.setVisibility(VISIBLE);
            // 设置网格视图的列数
            mToolsGridView.setNumColumns(TOOL_COLUMN_NUM);
            // 设置网格视图的请求宽度
            mToolsGridView.setColumnWidth(AppUtil.getWH(YXCarLoanApp.getAppContext())[0] / TOOL_COLUMN_NUM);
            // After the refresh, a flag left by a login-gated tap opens its screen; clearing the
            // flag first means each request opens once, on the next list update.
            mToolsGridViewAdapter.refreshData(toolViewList);
            if (isOpenFeedbackActivity){
                isOpenFeedbackActivity=false;
                FeedbackActivity.openActivity(mParent);
            }else if(isOpenBrowsingActivity){
                isOpenBrowsingActivity=false;
                BrowsingHistoryActivity.open(mParent);
            }
        } else {
            mToolsView.setVisibility(GONE);
        }

    }
    // 内部接口，负责拨打电话的回调
    public interface ToolsViewClickListener {
        /**
         * The host implements this to place the phone call for the code-10 tool.
         */
        abstract void callPhone();
    }


    // 注册 H5 推送用户信息的桥接处理，收到后登录
    private void addPushuserBridgeHanlder() {
        // Registered under pushUser on the shared manager each time an anonymous user opens a link
        // tool.
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise the JSON supplies tel and token, and both must
                // be non-empty before login.
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel pushUserModel = JSONUtils.fromJson(data,
                            H5PushUserModel.class);
                    String phone = pushUserModel.getTel();
                    String pwd = pushUserModel.getToken();
                    if (!StrUtil.isEmpty(phone) && !StrUtil.isEmpty(pwd)) {
                        // The token arrives AES-encoded and is decoded into the password passed to
                        // the presenter.
                        pwd = AESUtil.decode(pwd);
                        if (pushPresenter != null) {
                            pushPresenter.login(phone, pwd);
                        }
                    }
                }
            }
        });
    }

    /**
     * Empty when no user id is stored; otherwise the stored id, AES-decoded.
     */
    private String getLoandUserID(){
        return !UserModel.getInstance().isExistUserId() ? "" : AESUtil.decode(UserModel.getInstance().getUserId());
    }
    private String getLoandToken(){
        return !UserModel.getInstance().isExistUserId() ? "" : TokenModel.getInstance().getTokenString();
    }
    /**
     * Gives the suffix only when a user id exists and the token is neither empty nor a single
     * space, e.g. &LoanUserID=<id>&AccessToken=<token>; otherwise it is empty, so anonymous links
     * carry only cityId.
     */
    private String addUsedId(){
        return (UserModel.getInstance().isExistUserId()
                &&!TextUtils.isEmpty(TokenModel.getInstance().getTokenString())
                &&!TokenModel.getInstance().getTokenString().equals(" ")) ? "&"+"LoanUserID=" + getLoandUserID() + "&" + "AccessToken="
                + getLoandToken() : "";
    }




    /**
     * These login-view methods return null or do nothing; login here goes through
     * pushPresenter.login with an explicit phone and password.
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
    public void showPhoneNumErr() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public void openMainActivity() {

    }
}
