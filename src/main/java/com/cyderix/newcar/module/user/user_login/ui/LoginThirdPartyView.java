/*
 * Custom LinearLayout that shows the third-party login buttons, starts authorization on the chosen
 * platform and passes the resulting id to ThirdPartyPresenter for login. Construction injects and
 * attaches the presenter and obtains the UMShareAPI before inflating and binding the layout,
 * because the click handlers use both. WEIXIN, SINA and QQ report to umAuthListener, Baidu reports
 * to onComplete, and JD is driven by the host context and ends in JdGetLogin. Every path stores
 * openId and thirdType before calling presenter.login.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.model.BaiduModel;
import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.deps.DaggerLoginThirdPartDeps;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;
import com.cyderix.newcar.utils.BaiduLoginUtil;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

/**
 * 第三方登录视图
 */

public class LoginThirdPartyView extends LinearLayout implements ThirdPartyContract.View, BaiduLoginUtil.BaiduLoginListener {


    @Inject
    ThirdPartyPresenter presenter;

    @Bind(R.id.weixin)
    LinearLayout weixin;
    @Bind(R.id.weibo)
    LinearLayout weibo;
    @Bind(R.id.qq)
    LinearLayout qq;
    @Bind(R.id.jd)
    LinearLayout jd;
    @Bind(R.id.baidu)
    LinearLayout baidu;

    private View mMyView;   //第三方登录布局
    private UMShareAPI mShareAPI = null;
    private Context mContext;   //上下文

    /**
     * Together with thirdType, this is set on every login path just before presenter.login, so
     * openAddPhoneNumActivity forwards the id and platform type of the login that led to it.
     */
    private String openId;  //第三方登录Id
    private int thirdType;  //第三方类型


    public LoginThirdPartyView(Context context) {
        super(context);
        mContext = context;
        initData();
        initView();
    }


    public LoginThirdPartyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
    }

    /**
     * Must run before initView and before any click. It injects presenter through the Dagger
     * component, attaches this view so the presenter can call back, and creates mShareAPI from the
     * same context.
     */
    private void initData() {
        DaggerLoginThirdPartDeps.builder().build().inject(this);
        presenter.attachView(this);
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(mContext);
        }
    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own params are not applied; the
        // MATCH_PARENT by WRAP_CONTENT params built next take effect when the view is added.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_third_party_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Fills the @Bind fields and wires the @OnClick handlers from mMyView's subtree, with this
        // view as the target.
        ButterKnife.bind(this, mMyView);
        // The WEIXIN button is shown only when Utils.isWeixinAvilible reports true for this
        // context; GONE removes it from the row's layout.
        if (Utils.isWeixinAvilible(mContext)) {
            weixin.setVisibility(VISIBLE);
        } else {
            weixin.setVisibility(GONE);
        }
        this.addView(mMyView, layoutParams);

    }


    @OnClick(R.id.weixin)
    void weixinOnCick() {
        if (mContext != null) {
            // The cast assumes this view was created with an Activity context; UMShareAPI reports
            // the outcome to umAuthListener.
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @OnClick(R.id.weibo)
    void weiboOnCick() {
        if (mContext != null) {
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.SINA, umAuthListener);
        }
    }

    @OnClick(R.id.qq)
    void qqOnCick() {
        if (mContext != null) {
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    @OnClick(R.id.jd)
    void jdOnCick() {
        // The host context must implement LoginThirdPartyJD; the JD login then continues through
        // JdGetLogin.
        if (mContext != null) {
            ((LoginThirdPartyJD) mContext).openJdWebActivity();
        }
    }


    @OnClick(R.id.baidu)
    void baiduOnCick() {
        if (mContext != null) {
            // The listener is registered on the shared BaiduLoginUtil instance before start, so
            // the result reaches onComplete or onError here.
            BaiduLoginUtil.getInstance().setBaiduLoginListener(this);
            BaiduLoginUtil.getInstance().start((Activity) mContext);
        }
    }


    /**
     * 解除注册监听
     */
    public void clear() {
        // Nothing else in this class unregisters the Baidu listener or cancels the presenter.
        BaiduLoginUtil.getInstance().unregisterBaiduLoginListener();
        presenter.cancel();
    }

    @Override
    public void openMainActivity() {
        // Navigation is delegated to LoginActivity; in any other host context the call does
        // nothing.
        if (mContext != null && mContext instanceof LoginActivity) {
            ((LoginActivity) mContext).openMainActivity();
        }
    }

    @Override
    public void openAddPhoneNumActivity() {
        // Forwards the platform type and id stored by the most recent login call.
        if (mContext != null && mContext instanceof LoginActivity) {
            ((LoginActivity) mContext).openAddPhoneNumActivity(thirdType, openId);
        }
    }

    /**
     * 百度登录回调
     */
    @Override
    public void onComplete(BaiduModel baiduModel) {
        // A null model or an empty uid is ignored: nothing is stored and no login starts.
        if (baiduModel != null && !TextUtils.isEmpty(baiduModel.getUid())) {
            openId = baiduModel.getUid();
            thirdType = ThirdPartyPresenter.platformBaiduType;
            presenter.login(ThirdPartyPresenter.platformBaiduType, baiduModel.getUid());
        }
    }

    @Override
    public void onError(String error) {

    }

    //==============================友盟第三方登录回调====================================
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("LoginThird", "");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            try {
                // The local openId shadows the field, so the field is assigned through
                // LoginThirdPartyView.this below. A null map throws here and is caught, and then
                // no login is made.
                String openId = map.get("uid");

                // Only the three SHARE_MEDIA values requested by the click handlers above are
                // mapped to presenter platform types.
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    thirdType = ThirdPartyPresenter.platformWeiXinType;
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    thirdType = ThirdPartyPresenter.platformWeiboType;
                } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                    thirdType = ThirdPartyPresenter.PlatformQQType;
                }


                LoginThirdPartyView.this.openId = openId;
                presenter.login(thirdType, openId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancellations only show a toast; openId and thirdType keep their previous
            // values.
            if (mContext != null) {
                ToastUtils.show(mContext, "授权错误");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (mContext != null) {
                ToastUtils.show(mContext, "授权取消");
            }
        }
    };

    /**
     * 京东第三方登录
     */
    public void JdGetLogin(String accessToken) {
        // The JD access token itself serves as openId and is stored along with platformJDType
        // before the login call.
        this.openId = accessToken;
        thirdType = ThirdPartyPresenter.platformJDType;
        presenter.login(thirdType, openId);
    }


    /**
     * Implemented by the host context so that jdOnCick can start the JD flow.
     */
    public interface LoginThirdPartyJD {
        void openJdWebActivity();
    }
}
