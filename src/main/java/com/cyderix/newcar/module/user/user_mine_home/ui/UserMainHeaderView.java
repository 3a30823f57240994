/*
 * Header at the top of the user's home screen: it shows the name, avatar, a real-name badge, a
 * qualification badge and a promote-amount entry, and turns taps into screen launches through
 * mParent. Taps branch on mLoginState. While logged out, the badges and promote view start login
 * for result and set one pending flag, and a later updateRealNameAuth or updateQualification call
 * opens the remembered screen once. Construction inflates and binds the layout, wires all
 * listeners and loads the stored user; setParent must be called before any tap.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.module.user.user_mine_home.viewcallback.UserMainHeaderCallback;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_personal_info.ui.PersonalDataActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.PromoteAmountActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.ViewUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;

public class UserMainHeaderView extends FrameLayout implements UserMainHeaderCallback {

    /**
     * Request code passed to startActivityForResult on every login launch from this header, so the
     * parent activity can tell the login result apart from other requests.
     */
    public static final int USERHEADER_OPEN_LOGINACTIVITY = 2002;     //打开登录界面的回传码

    @Bind(R.id.user_header_icon_id)
    SimpleDraweeView mHeadIconView;
    @Bind(R.id.user_info_name_id)
    TextView mUserInfoNameTextView;
    @Bind(R.id.setting_icon)
    SimpleDraweeView mSettingView;
    @Bind(R.id.head_userinfo_layout)
    RelativeLayout mUserInfoView;
    @Bind(R.id.user_login_id)
    TextView mUserLoginTextView;
    @Bind(R.id.real_name_txt)
    TextView mRealNameTxt;            //认证身份
    @Bind(R.id.real_certificate_txt)
    TextView mRealCertificateTxt;    //认证额度
    @Bind(R.id.promote_amount_view)
    TextView mPromoteAmountView;      //提额view

    /**
     * Activity that starts every other screen. It must be set through setParent before any tap;
     * only the personal-data branch checks it for null.
     */
    private Activity mParent;
    private Context mContext;
    /**
     * Starts logged out. setUserInfoData and updateHeaderInfo switch it to LOGIN_STATE, and
     * loginOutReset switches it back; every click handler reads it at tap time.
     */
    private LoginState mLoginState = LoginState.LOGINOUT_STATE;
    /**
     * Last value from updateRealNameAuth. It picks the 1 or 0 argument for RealNameAuthActivity
     * and is forwarded to PromoteAmountActivity.
     */
    private boolean mIsAuthed = false;
    /**
     * Set by updateQualification, and only for quota 0 or 1; forwarded to PromoteAmountActivity.
     */
    private boolean mHasQualification = false;

    /**
     * Pending-redirect flags. A logged-out tap sets exactly one of the three to true before login
     * opens, and the matching update method opens that screen once and clears the flag.
     */
    public boolean isOpenRealNameAuthActivity = false;       //是否打开认证界面(由于从登录界面回传)
    public boolean isOpenMyCreditCheckingActivity = false;   //是否打开信用认证（由于从登录界面回传）
    public boolean isOpenPromoteAmountActivity = false;      //是否打开vip提额（由于从登录界面回传）

    private enum LoginState {
        LOGIN_STATE,      ///登录状态
        LOGINOUT_STATE    ///未登录状态
    }

    public UserMainHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UserMainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UserMainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Shows or hides the name, login prompt and both badges for the current login state, then
     * attaches the badge click handlers. During construction it runs while mLoginState is still
     * LOGINOUT_STATE, so the badges start hidden.
     */
    private void initOperatonView() {

        switch (mLoginState) {
            case LOGINOUT_STATE:
                mRealCertificateTxt.setVisibility(GONE);
                mRealNameTxt.setVisibility(GONE);
                mUserInfoNameTextView.setVisibility(View.GONE);
                mUserLoginTextView.setVisibility(View.VISIBLE);
                break;
            case LOGIN_STATE:
                mUserInfoNameTextView.setVisibility(View.VISIBLE);
                mUserLoginTextView.setVisibility(View.GONE);
                //实名认证
                mRealCertificateTxt.setVisibility(View.VISIBLE);
                mRealNameTxt.setVisibility(View.VISIBLE);
                break;
        }

        if (mRealNameTxt != null) {
            // When logged out, opens login for result and leaves the real-name screen as the only
            // pending target. When logged in, opens that screen directly with 1 if already
            // authenticated and 0 otherwise.
            mRealNameTxt.setOnClickListener((new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mLoginState) {
                        case LOGINOUT_STATE://跳转到登陆页面
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            mParent.startActivityForResult(intent, USERHEADER_OPEN_LOGINACTIVITY);
                            isOpenRealNameAuthActivity = true;
                            isOpenMyCreditCheckingActivity = false;
                            isOpenPromoteAmountActivity = false;
                            break;
                        case LOGIN_STATE:
                            //实名认证
                            if (mIsAuthed) {
                                RealNameAuthActivity.openActivity(mParent,1);
                            } else {
                                RealNameAuthActivity.openActivity(mParent, 0);
                            }
                            break;
                    }
                }
            }));
        }

        if (mRealCertificateTxt != null) {
            // Same pattern for the qualification badge, with MyCreditCheckingActivity as the
            // remembered or direct target.
            mRealCertificateTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mLoginState) {
                        case LOGINOUT_STATE://跳转到登陆页面
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            mParent.startActivityForResult(intent, USERHEADER_OPEN_LOGINACTIVITY);
                            isOpenMyCreditCheckingActivity = true;
                            isOpenRealNameAuthActivity = false;
                            isOpenPromoteAmountActivity = false;
                            break;
                        case LOGIN_STATE:
                            MyCreditCheckingActivity.openActivity(mParent);
                            break;
                    }
                }
            });
        }

    }

    /**
     * When logged out, a promote-amount tap queues PromoteAmountActivity behind login. When logged
     * in, it opens that activity with the authentication and qualification flags from the latest
     * update calls.
     */
    private void initPromoteAmountView() {

        if (mPromoteAmountView != null) {
            mPromoteAmountView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mLoginState) {
                        case LOGINOUT_STATE://跳转到登陆页面
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            mParent.startActivityForResult(intent, USERHEADER_OPEN_LOGINACTIVITY);
                            isOpenPromoteAmountActivity = true;
                            isOpenRealNameAuthActivity = false;
                            isOpenMyCreditCheckingActivity = false;
                            break;
                        case LOGIN_STATE:
                            PromoteAmountActivity.openForResult(mParent, mIsAuthed, mHasQualification);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Wires the user-info area and the settings icon, then the promote view and the
     * state-dependent badges. initView calls it only after ButterKnife.bind, because the bound
     * fields are null before that.
     */
    private void initUserInfoView() {

        if (mUserInfoView != null) {
            mUserInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mLoginState) {
                        case LOGINOUT_STATE://跳转到登陆页面
                            // When logged out, records the "my_login" event and opens login
                            // without setting any pending flag, so no screen follows the login.
                            YXMobclickUtil.MobclickEvent(getContext(), "my_login");
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            mParent.startActivityForResult(intent, USERHEADER_OPEN_LOGINACTIVITY);
                            break;
                        case LOGIN_STATE://跳转到个人信息页面
                            if (mParent != null) {
                                PersonalDataActivity.openActivity(mParent);
                            }
                            break;
                    }
                }
            });
        }

        if (mSettingView != null) {
            mSettingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Settings open in both login states.
                    SetupActivity.openActivity(mParent);
                }
            });
        }
        initPromoteAmountView();
        initOperatonView();

    }

    /**
     * Releases the bindings; afterwards every bound view field is null.
     */
    public void clear() {
        ButterKnife.unbind(this);
    }

    /**
     * Inflates the header layout with the application context and no parent, adds it to this
     * FrameLayout, then binds the fields from that hierarchy. Binding must follow addView, because
     * the views are looked up inside this view. Listeners are wired before setUserInfoData may
     * switch the login state, and the handlers read the state only when tapped.
     */
    public void initView() {
        LinearLayout mContainerView = (LinearLayout) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_user_main_header, null, false);
        addView(mContainerView);
        ButterKnife.bind(this);
        initUserInfoView();
        setUserInfoData();
    }

    /**
     * Returns to the logged-out look and drops any pending redirect, so a later update call opens
     * nothing. mIsAuthed and mHasQualification keep their last values.
     */
    @Override
    public void loginOutReset() {
        mLoginState = LoginState.LOGINOUT_STATE;
        isOpenRealNameAuthActivity = false;
        isOpenMyCreditCheckingActivity = false;
        isOpenPromoteAmountActivity = false;
        if (mUserInfoNameTextView != null) {
            mUserInfoNameTextView.setVisibility(View.GONE);
            mUserLoginTextView.setVisibility(View.VISIBLE);
            mUserLoginTextView.setText(R.string.please_click_login_title);
        }
        if (mHeadIconView != null) {
            mHeadIconView.setImageURI(ViewUtil.getDrawableUri(R.mipmap.user_head_default, getContext()));
        }
        mRealCertificateTxt.setVisibility(GONE);
        mRealNameTxt.setVisibility(GONE);
    }

    public void setParent(Activity parent) {
        mParent = parent;
    }

    /**
     * Reads the locally stored user. If UserModel reports a user id, switches to LOGIN_STATE and
     * shows a non-empty name and head portrait; with no id nothing changes. The badges stay hidden
     * until updateRealNameAuth or updateQualification shows them.
     */
    public void setUserInfoData() {
        if (UserModel.getInstance().isExistUserId()) {
            mLoginState = LoginState.LOGIN_STATE;
            User user = UserModel.getInstance().getUser();
            mUserInfoNameTextView.setVisibility(View.VISIBLE);
            mUserLoginTextView.setVisibility(View.GONE);

            if (mUserInfoNameTextView != null) {
                if (!StrUtil.isEmpty(user.getName())) {
                    mUserInfoNameTextView.setText(user.getName());
                }

            }
            if (mHeadIconView != null) {
                if (!StrUtil.isEmpty(user.getHeadPortrait())) {
                    mHeadIconView.setImageURI(Uri.parse(user.getHeadPortrait()));
                }
            }

        }
    }

    /**
     * Applies server data. Null data is ignored; otherwise switches to LOGIN_STATE, sets the name,
     * and replaces the avatar only when a photo URL is present.
     */
    @Override
    public void updateHeaderInfo(UserCenter data) {
        if (data != null) {
            mLoginState = LoginState.LOGIN_STATE;
            mUserInfoNameTextView.setVisibility(View.VISIBLE);
            mUserLoginTextView.setVisibility(View.GONE);

            if (mUserInfoNameTextView != null) {
                String userName = data.getUserName();
                // Name choice: the server user name first, else the stored nickname, else the
                // stored phone number. If all are empty, the current text stays.
                if (!StrUtil.isEmpty(userName)) {
                    String mobileNo = userName;
                    // Mobile numbers are masked, keeping the first three and last four digits:
                    // 13912345678 becomes 139****5678. Other names are shown as they are.
                    if (StrUtil.isMobileNo(userName)) {
                        String pattern3 = "(\\d{3})\\d{4}(\\d{4})";
                        mobileNo = userName.replaceAll(pattern3, "$1****$2");
                    }
                    mUserInfoNameTextView.setText(mobileNo);
                } else {
                    User user = UserModel.getInstance().getUser();
                    if (user != null) {
                        if (!StrUtil.isEmpty(user.getNickName())) {
                            mUserInfoNameTextView.setText(user.getNickName());
                        } else if (!StrUtil.isEmpty(user.getTelphone())) {
                            mUserInfoNameTextView.setText(user.getTelphone());
                        }

                    }
                }

            }
            if (mHeadIconView != null) {
                if (!StrUtil.isEmpty(data.getPhoto())) {
                    mHeadIconView.setImageURI(Uri.parse(data.getPhoto()));
                }
            }

        }
    }

    /*加载基本信息(认证额度)*/
    @Override
    public void updateQualification(int quota) {
        // Makes the qualification badge visible for any quota, but only 0 and 1 change
        // mHasQualification and the badge look; other values keep the previous state. It then
        // opens the screen queued by a logged-out tap, if any.
        mRealCertificateTxt.setVisibility(View.VISIBLE);
        //0:未认证，1:已认证
        if (quota == 0) {
            mHasQualification = false;
        } else if (quota == 1) {
            mHasQualification = true;
        }

        if (quota == 0) {
            mRealCertificateTxt.setTextColor(mContext.getResources().getColor(R.color.color_9c9fa1));
            mRealCertificateTxt.setText(R.string.my_qualifications_waiting);
            mRealCertificateTxt.setBackgroundResource(R.drawable.bg_userinfo_unreal_name);
            Drawable drawable = getResources().getDrawable(R.mipmap.unreal_name_uncertificate);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. The unqualified icon goes on the right and the qualified one
            // on the left.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealCertificateTxt.setCompoundDrawablePadding(Utils.dip2px(mContext, 5f));
            mRealCertificateTxt.setCompoundDrawables(null, null, drawable, null);
        } else if (quota == 1) {
            mRealCertificateTxt.setTextColor(mContext.getResources().getColor(R.color.color_00d3bf));
            mRealCertificateTxt.setBackgroundResource(R.drawable.bg_userinfo_real_name);
            mRealCertificateTxt.setText(R.string.my_qualifications_complete);
            Drawable drawable = getResources().getDrawable(R.mipmap.real_name_certificate);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealCertificateTxt.setCompoundDrawablePadding(Utils.dip2px(mContext, 5f));
            mRealCertificateTxt.setCompoundDrawables(drawable, null, null, null);
        }

        // Each flag is cleared so the redirect happens once per login. The mIsAuthed passed to
        // PromoteAmountActivity is whatever updateRealNameAuth last set, so calling that method
        // first gives the current value.
        if (isOpenMyCreditCheckingActivity) {
            MyCreditCheckingActivity.openActivity(mParent);
            isOpenMyCreditCheckingActivity = false;
        }

        if (isOpenPromoteAmountActivity) {
            isOpenPromoteAmountActivity = false;
            PromoteAmountActivity.openForResult(mParent, mIsAuthed, mHasQualification);
        }
    }

    /*加载实名认证(认证身份)*/
    @Override
    public void updateRealNameAuth(boolean isAuthed) {
        // Stores the flag for later taps, then shows and styles the real-name badge. It then opens
        // the real-name screen once if a logged-out tap queued it, with 1 for authenticated and 0
        // otherwise.
        mIsAuthed = isAuthed;
        mRealNameTxt.setVisibility(View.VISIBLE);
        if (isAuthed) {
            mRealNameTxt.setTextColor(mContext.getResources().getColor(R.color.color_00d3bf));
            mRealNameTxt.setText(R.string.real_name_auth_succ_text);
            mRealNameTxt.setBackgroundResource(R.drawable.bg_userinfo_real_name);

            // The authenticated icon sits on the left and the unauthenticated one on the right,
            // matching the qualification badge.
            Drawable drawable = getResources().getDrawable(R.mipmap.real_name_certificate);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealNameTxt.setCompoundDrawablePadding(Utils.dip2px(mContext, 5f));
            mRealNameTxt.setCompoundDrawables(drawable, null, null, null);
        } else {
            mRealNameTxt.setTextColor(mContext.getResources().getColor(R.color.color_9c9fa1));
            mRealNameTxt.setBackgroundResource(R.drawable.bg_userinfo_unreal_name);
            mRealNameTxt.setText(R.string.real_name_auth_unsucc_text);

            Drawable drawable = getResources().getDrawable(R.mipmap.unreal_name_uncertificate);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealNameTxt.setCompoundDrawablePadding(Utils.dip2px(mContext, 5f));
            mRealNameTxt.setCompoundDrawables(null, null, drawable, null);
        }

        if (isOpenRealNameAuthActivity) {
            if (mIsAuthed) {
                RealNameAuthActivity.openActivity(mParent,1);
            } else {
                RealNameAuthActivity.openActivity(mParent, 0);
            }
            isOpenRealNameAuthActivity = false;
        }
    }

}
