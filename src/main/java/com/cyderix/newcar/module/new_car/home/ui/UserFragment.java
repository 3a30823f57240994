/*
 * Runs the personal center screen. It creates a NewUserMainPresenter, asks it for user center data
 * when a user id exists and for tool data in every case, and fills the header, privilege, order
 * and tool views from the contract callbacks. Pull-down refresh, update and several activity
 * results repeat these requests. The logged-out state disables pulling and hides the bottom line.
 * A failed load swaps the scroll view for an error layout with a reload button. Call permission is
 * kept in permissionsBool, which callPhone checks before it offers to dial.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.FixLeak;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_mine_home.contract.NewUserCenterContract;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;
import com.cyderix.newcar.module.user.user_mine_home.presenter.NewUserMainPresenter;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainHeaderView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainMyOrderView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainPrivilegeView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainToolsView;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

/**
 * 个人中心
 */
public class UserFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>, NewUserCenterContract.View, UserMainToolsView.ToolsViewClickListener {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView mRefreshScrollView;
    @Bind(R.id.header_view)
    UserMainHeaderView mUserMainHeaderView;
    @Bind(R.id.privilege_view)
    UserMainPrivilegeView mUserMainPrivilegeView;
    @Bind(R.id.tool_view)
    UserMainToolsView mUserMainToolsView;
    @Bind(R.id.order_view)
    UserMainMyOrderView mUserMainMyOrderView;
    @Bind(R.id.error_view)
    LinearLayout errorView;
    @Bind(R.id.user_login_bottom_line)
    View userLoginBottomLine;
    private NewUserMainPresenter mUserMainPresenter;

    // 是否有拨打电话权限
    private boolean permissionsBool = false;
    /**
     * Shared by the request in permissions and the switch in onRequestPermissionsResult; only
     * results carrying this code can set permissionsBool there.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 18;

    /**
     * 获取打电话权限
     */
    private void permissions() {
        // Checks CALL_PHONE and requests it together with the storage and mount permissions under
        // REQUEST_CODE_ASK_PERMISSIONS. The callback's hasPermission sets the flag, and
        // onRequestPermissionsResult can also set it from the system result.
        AndPermission.with(getActivity())
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        permissionsBool = true;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {

                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }
                }).checkPermission(Manifest.permission.CALL_PHONE)
                .requestPermission(Manifest.permission.CALL_PHONE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }


    /**
     * 拨打电话
     */
    @Override
    public void callPhone() {
        // Until something has set permissionsBool, the user sees only the hint from showTip and no
        // dial dialog.
        if (!permissionsBool) {
            showTip();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("4000-000-000");
            builder.setTitle("致电咨询");
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why the CALL_PHONE permission is needed before this dialog is offered.
                    Intent dialIntent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:4000-000-000"));
                    getActivity().startActivity(dialIntent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 权限帮助
     */
    public void showTip() {
        // Every string comes from getActivity(), so this must only run while the fragment is
        // attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.hint_tel_err));
        builder.setTitle(getActivity().getResources().getString(R.string.hint_title));
        builder.setPositiveButton(getActivity().getResources().getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // The presenter is created only when the header and tools views were bound. The refresh,
        // reload and update paths call mUserMainPresenter without a check and depend on this step
        // having run.
        if (mUserMainHeaderView != null && mUserMainToolsView != null) {
            mUserMainPresenter = new NewUserMainPresenter();
            mUserMainPresenter.attachView(this);

            // User center data needs a stored user id; tool data is requested whether or not a
            // user is logged in.
            if (UserModel.getInstance().isExistUserId()) {
                mUserMainPresenter.getUserCenterInfo();
            }

            mUserMainPresenter.getUserToolsInfo();
        }

        // Permissions are requested on every initData call, even when the presenter was not
        // created.
        permissions();
    }

    @Override
    protected void initView() {
        if (mTitleView != null) {
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE10);
            mTitleView.setCenterTitleTextColor(getResources().getColor(R.color.color_user_font));
            mTitleView.setBackgroundColor(getResources().getColor(R.color.color_white));
            mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.main_my));
            mTitleView.setRightImgBackground(R.mipmap.user_setting);
            mTitleView.setRightViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetupActivity.openActivity(getActivity());
                }
            });
        }

        if (mUserMainHeaderView != null) {
            mUserMainHeaderView.setParent(getActivity());
        }
        if (mUserMainMyOrderView != null) {
            mUserMainMyOrderView.setParent(getActivity());
        }
        if (mUserMainToolsView != null) {
            mUserMainToolsView.setParent(getActivity());
        }

        if (mUserMainPrivilegeView != null) {
            mUserMainPrivilegeView.setParent(getActivity());
        }

        if (mRefreshScrollView != null) {
            mRefreshScrollView.setOnRefreshListener(this);

            // Logged-out state turns off pulling, makes the scroll content white and hides the
            // bottom line. update reverses all three, and result code 101 applies the same three
            // steps again.
            if (!UserModel.getInstance().isExistUserId()) {
                mRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                mRefreshScrollView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.color_white));
                userLoginBottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; cancelled or failed ones leave the screen
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 8 marks real-name auth as done without reading any extras.
            case 8:
                if (mUserMainHeaderView != null) {
                    mUserMainHeaderView.updateRealNameAuth(true);
                }
                break;
            case 16:
                if (mUserMainHeaderView != null) {
                    // Code 16 reads is_authed_key and has_qualificaiton, which fall back to false
                    // and 0 when the extras are absent. For example, a result carrying only
                    // is_authed_key=true updates auth to true and qualification to 0.
                    boolean isAuthed = data.getBooleanExtra("is_authed_key", false);
                    mUserMainHeaderView.updateRealNameAuth(isAuthed);
                    int mHasQualification = data.getIntExtra("has_qualificaiton", 0);
                    mUserMainHeaderView.updateQualification(mHasQualification);
                }
                break;
            case 10000:
                // getActivity() is cast to MainActivity before the null check, so this result
                // needs a MainActivity host.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showNewCarFragment();
                }
                break;
            case 32:
                // Codes 32 and 161 show the refresh indicator and then run the same requests as a
                // pull-down; the data callbacks later stop the indicator.
                if (mRefreshScrollView != null) {
                    mRefreshScrollView.setRefreshing();
                    onPullDownToRefresh(mRefreshScrollView);
                }
                break;
            case 161:
                mRefreshScrollView.setRefreshing();
                onPullDownToRefresh(mRefreshScrollView);
                break;
            // Code 101 puts the screen back into logged-out state and resets the header, privilege
            // and order views.
            case 101://退出登录回调
                mRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                mRefreshScrollView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.color_white));
                userLoginBottomLine.setVisibility(View.GONE);
                if (mUserMainHeaderView != null) {
                    mUserMainHeaderView.loginOutReset();
                }
                if (mUserMainPrivilegeView != null) {
                    mUserMainPrivilegeView.loginOutReset();
                }
                if (mUserMainMyOrderView != null) {
                    mUserMainMyOrderView.loginOutReset();
                }
                break;
            // Result codes 2001 and 2011 reset the open flags on the header and tools views to
            // false; 2002 resets order and tools, and 2003 resets order and header.
            case 2001:
            case 2011:
                mUserMainHeaderView.isOpenRealNameAuthActivity = false;
                mUserMainHeaderView.isOpenPromoteAmountActivity = false;
                mUserMainHeaderView.isOpenMyCreditCheckingActivity = false;
                mUserMainToolsView.isOpenFeedbackActivity = false;
                mUserMainToolsView.isOpenBrowsingActivity = false;
                break;
            case 2002:
                mUserMainMyOrderView.isOpenMyOrderWeb = false;
                mUserMainMyOrderView.isOpenCouponPage = false;
                mUserMainToolsView.isOpenFeedbackActivity = false;
                mUserMainToolsView.isOpenBrowsingActivity = false;
                break;
            case 2003:
                mUserMainMyOrderView.isOpenMyOrderWeb = false;
                mUserMainMyOrderView.isOpenCouponPage = false;
                mUserMainHeaderView.isOpenRealNameAuthActivity = false;
                mUserMainHeaderView.isOpenPromoteAmountActivity = false;
                mUserMainHeaderView.isOpenMyCreditCheckingActivity = false;
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 修复InputMethodManager内存泄露
        FixLeak.fixInputMethod(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter, then clears the header, privilege and order views once the view
        // hierarchy is gone. The tools view gets no clear call here.
        if (mUserMainPresenter != null) {
            mUserMainPresenter.cancel();
        }

        if (mUserMainHeaderView != null) {
            mUserMainHeaderView.clear();
        }
        if (mUserMainPrivilegeView != null) {
            mUserMainPrivilegeView.clear();
        }
        if (mUserMainMyOrderView != null) {
            mUserMainMyOrderView.clear();
        }
    }


    @Override
    public void onError() {
        // The refresh is stopped before the layouts swap. The reload button calls refreshData,
        // which asks again only for user center data and only when a user id exists.
        refreshCompleted();
        mRefreshScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        TextView reload = (TextView) errorView.findViewById(R.id.reload);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Sends the same request pair as initData. refreshCompleted stops the indicator when the
        // center success callback, the tools callback or onError arrives.
        if (UserModel.getInstance().isExistUserId()) {
            mUserMainPresenter.getUserCenterInfo();
        }
        mUserMainPresenter.getUserToolsInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first entry of grantResults decides the outcome; a denial leaves
                // permissionsBool as it was and never sets it back to false.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsBool = true;
                }
                break;
        }
    }

    /**
     * 更新结束
     */
    public void refreshCompleted() {
        if (mRefreshScrollView != null) {
            // Focus-in-touch-mode is set on every call. onRefreshComplete runs only while a
            // refresh is showing, so calling this with no refresh running changes only the focus
            // flag.
            mRefreshScrollView.setFocusableInTouchMode(true);
            if (mRefreshScrollView.isRefreshing()) {
                mRefreshScrollView.onRefreshComplete();
            }
        }
    }

    /**
     * 重新刷新数据
     */
    public void refreshData() {
        if (UserModel.getInstance().isExistUserId()) {
            mUserMainPresenter.getUserCenterInfo();
        }
    }

    /**
     * 会员中心更新成功
     */
    @Override
    public void updateUserCenterInfoSuccess() {
        refreshCompleted();
    }

    /**
     * 会员中心获取
     */
    @Override
    public void updateUserCenterInfo(UserCenter userCenterInfo) {
        // Shows the content and hides the error layout, then passes header info, auth,
        // qualification, order links, privileges and order count to their views. Stopping the
        // refresh is left to updateUserCenterInfoSuccess.
        mRefreshScrollView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        if (mUserMainHeaderView != null) {
            mUserMainHeaderView.updateHeaderInfo(userCenterInfo);
            mUserMainHeaderView.updateRealNameAuth(userCenterInfo.getHasIdentify());
            mUserMainHeaderView.updateQualification(userCenterInfo.getHasQualification());
        }
        if (mUserMainMyOrderView != null) {
            mUserMainMyOrderView.updateMyOrderView(userCenterInfo.getCheDaiOrderUrl(), userCenterInfo.getMyCardUrl());
        }
        if (mUserMainPrivilegeView != null && userCenterInfo != null) {
            mUserMainPrivilegeView.updatePrivilegeView(userCenterInfo.getPhoto(), userCenterInfo.getPrivileges());
        }
        if (mUserMainMyOrderView != null) {
            mUserMainMyOrderView.updateOrderView(userCenterInfo.getmOrderCount(), userCenterInfo.getmOrderCount());
        }
    }

    /**
     * 工具View
     */
    @Override
    public void updateUserToolsInfo(List<UserTools> userToolses) {
        // The content is shown and the refresh stopped even when the list is null; only the tools
        // view update and listener registration need a non-null list.
        mRefreshScrollView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        refreshCompleted();
        if (userToolses == null) {
            return;
        }
        if (mUserMainToolsView != null) {
            mUserMainToolsView.updateToolView(userToolses);
            // Registers this fragment as the tools view's click listener each time tool data
            // arrives.
            mUserMainToolsView.setToolsViewClickListener(this);
        }
    }

    /**
     * Puts the screen into logged-in state, the reverse of initView's logged-out branch, and then
     * requests data the way a pull-down does.
     */
    public void update() {
        //开启pullfromstart
        mRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshScrollView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.color_user_refresh_bg));
        userLoginBottomLine.setVisibility(View.VISIBLE);

        if (UserModel.getInstance().isExistUserId()) {
            mUserMainPresenter.getUserCenterInfo();
        }
        mUserMainPresenter.getUserToolsInfo();
    }
}
