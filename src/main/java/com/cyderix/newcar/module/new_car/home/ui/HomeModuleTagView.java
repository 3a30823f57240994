/*
 * Builds a home-screen row of four tappable module tiles in a grid and, on a tap, opens the
 * matching web page inside MainActivity. initView inflates and binds the layout, plugs
 * HomeModuleTagViewAdapter into the grid with this view as its click listener, and attaches a
 * PushUserPresenter. onItemClick builds a query of user id, access token and city id, appends it
 * to a URL from the app's H5ConfigInfo, and registers bridge handlers before opening the page.
 * When that URL is still empty, the tapped position is kept in tagTemp and a config request is
 * started; updateInitBndk later replays the stored tap.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.config.H5ConfigInfo;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.MyGridView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;

/**
 * Serves as the grid's click listener and as the login view for PushUserPresenter; the login view
 * methods below are left empty.
 */
public class HomeModuleTagView extends LinearLayout implements HomeModuleTagViewAdapter.OnItemClickListener, UserLoginPasswordContract.View {

    private Context mContext;
    @Bind(R.id.module_tag_layout)
    LinearLayout moduleLayout;
    @Bind(R.id.grid_view)
    MyGridView mGridView;

    private View mMyView;
    private HomeModuleTagViewAdapter mAdapter;

    public static final int SPAN_COUNT = 4;
    private PushUserPresenter pushPresenter;
    /**
     * Position of a tap that found no URL, or -1 when none is pending; updateInitBndk reads it and
     * resets it.
     */
    private int tagTemp = -1;

    public HomeModuleTagView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomeModuleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Registers a "pushUser" handler on the shared BridgeHanlderManger so a web page can send back
     * JSON with a tel and a token. Only when both are non-empty is the token passed through
     * AESUtil.decode and handed to pushPresenter.login. Empty data, or an empty tel or token, does
     * nothing.
     */
    private void addPushuserBridgeHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {

            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    /** 解析H5传回的参数 **/
                    H5PushUserModel H5PushUserModel = new Gson().fromJson(data, H5PushUserModel.class);
                    String tel = H5PushUserModel.getTel();
                    String token = H5PushUserModel.getToken();
                    if (!(StrUtil.isEmpty(tel) || StrUtil.isEmpty(token))) {
                        token = AESUtil.decode(token);
                        if (pushPresenter != null) {
                            pushPresenter.login(tel, token);
                        }
                    }
                }

            }
        });
    }

    private void initView() {
        // Inflated without a parent, so the layout params built below are the ones applied when
        // the view is added.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_module_tag, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Must run before mGridView is touched, since the field is null until binding.
        ButterKnife.bind(this, mMyView);
        mGridView.setNumColumns(SPAN_COUNT);
        mAdapter = new HomeModuleTagViewAdapter(mContext);
        mGridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        addView(mMyView, params);
        // Attached last; the pushUser handler checks pushPresenter for null before calling it.
        pushPresenter = new PushUserPresenter();
        pushPresenter.attachView(this);
    }

    @Override
    public void onItemClick(int position) {
        // Taps do anything only inside MainActivity, because opening pages and requesting config
        // both go through it.
        if (mContext != null && mContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mContext;
            H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();
            String añid = "";
            // User id and token join the query only when a user id exists and the token is neither
            // empty nor a single space. Example: an id that decodes to 12 and token abc give
            // LoanUserID=12&AccessToken=abc&CityId=5; with no user the query is just CityId=5.
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                añid = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
            }

            if (TextUtils.isEmpty(añid)) {
                añid = añid + "CityId=" + CityListModel.getInstance().getMyCityId();
            } else {
                añid = añid + "&CityId=" + CityListModel.getInstance().getMyCityId();
            }

            // Positions follow the adapter's tile order. Position 0 has no action here, and
            // positions 1 to 3 each read their own URL from h5ConfigInfo.
            switch (position) {
                case 0:
                    break;
                case 1:
                    if (!TextUtils.isEmpty(h5ConfigInfo.getFlagshipUrl())) {
                        // The pushUser handler is registered only when no user id is stored, so
                        // the page can log the user in.
                        if (!UserModel.getInstance().isExistUserId()) {
                            addPushuserBridgeHanlder();
                        }
                        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
                        // addString ends the URL with ? or &, so añid joins it as a query string.
                        mainActivity.openWebIsCanBanck("", addString(h5ConfigInfo.getFlagshipUrl()) +añid, true);
                    } else {
                        // No URL is configured yet, so the tap is remembered to be replayed once
                        // config arrives.
                        tagTemp = position;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(h5ConfigInfo.getYiXinTyd())) {
                        if (!UserModel.getInstance().isExistUserId()) {
                            addPushuserBridgeHanlder();
                        }
                        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
                        mainActivity.openWebIsCanBanck("", addString(h5ConfigInfo.getYiXinTyd()) +añid, true);
                    } else {
                        tagTemp = position;
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(h5ConfigInfo.getCreditUrl())) {
                        if (!UserModel.getInstance().isExistUserId()) {
                            addPushuserBridgeHanlder();
                        }
                        BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(mContext);
                        mainActivity.openWebIsCanBanck("", addString(h5ConfigInfo.getCreditUrl()) +añid, true);
                    } else {
                        tagTemp = position;
                    }
                    break;
            }
            // A pending tap makes MainActivity request config, with the loan manager handler
            // registered first.
            if (tagTemp >= 0) {
                BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(getContext());
                mainActivity.startConfigInfoRequest();
            }
        }
    }

    /**
     * Appends ? to the URL, or & if it already holds a ?. For example, a/b becomes a/b? and a?x=1
     * becomes a?x=1&. An empty or null URL gives an empty string.
     */
    private String addString(String url) {
        if (!TextUtils.isEmpty(url)) {
            if(url.contains("?")){
                return url + "&";
            }else{
                return url + "?";
            }

        }
        return "";
    }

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

    /**
     * Replays a tap deferred for lack of config. tagTemp is cleared before the call, so a URL that
     * is still empty leaves a new pending value rather than the old one.
     */
    public void updateInitBndk() {
        int temp = tagTemp;
        tagTemp = -1;
        if (temp >= 0) {
            onItemClick(temp);
        }
    }
}
