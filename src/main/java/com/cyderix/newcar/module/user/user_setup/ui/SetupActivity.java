/*
 * Drives the settings screen. initData injects the logout, version and setup presenters, attaches
 * this activity as their view, and shows the logout button and password row only when the stored
 * user has an id. Click handlers route to logout, password change, version check, sharing, calling
 * support and the about page, and the presenters call back through updateDialog, logOutSuc and
 * getProgressDialog. permissionsBool is shared between the permission request started at the end
 * of initData and the support-call handler, which will not dial until it is true.
 */
package com.cyderix.newcar.module.user.user_setup.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_login.contract.LogOutContract;
import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.ui.SetupPasswordActivity;
import com.cyderix.newcar.module.user.user_setting_password.ui.ShareValidateCodeActivity;
import com.cyderix.newcar.module.user.user_setup.contract.AppVersionContract;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;
import com.cyderix.newcar.module.user.user_setup.deps.DaggerSetupDeps;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;
import com.cyderix.newcar.utils.ShareUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.TitleView;

import org.greenrobot.eventbus.EventBus;

public class SetupActivity extends BaseAppCompatActivity implements LogOutContract.View,AppVersionContract.View,SetupContract.View{

    /**
     * Request code that openActivity passes to startActivityForResult; close() answers that
     * request with RESULT_OK.
     */
    public static final int START_SETUP_ACTIVITY = 101;
    /**
     * The bound fields are package-private because the view binder in this package assigns them
     * directly; making them private would break binding.
     */
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @BindString(R.string.app_name)
    String APP_NAME;
    @BindString(R.string.app_share_sub_title)
    String SHARE_SUB_TITLE;
    @Bind(R.id.ok)
    Button button;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.password_layout)
    RelativeLayout mPasswordLayout;
    /**
     * Each getProgressDialog call overwrites this field, so it holds the last dialog created.
     */
    private ProgressDialog progressDialog;

    /**
     * These fields stay null until injection in initData; every handler that uses them assumes
     * initData has already run.
     */
    LogOutPresenter logOutPresenter;
    AppVersionPresenter appPresenter;
    SetupPresenter presenter;
    /**
     * Must equal the code given to AndPermission in permissions(), because
     * onRequestPermissionsResult matches on it.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;
    /**
     * Stays false until CALL_PHONE is reported granted; OnCustomerServiceLayoutCick checks it
     * before offering a call.
     */
    private boolean permissionsBool = false;
    private static final String CONTENT_URL = "http://download.example/app/download/";
    /**
     * The user is cleared before the quit event is posted. The result is set before finish so that
     * the starting activity receives RESULT_OK.
     */
    private void close(){
        //清除用户信息
        presenter.clearUser();
        EventBus.getDefault().post("event_main_activity_quit_tag", new BaseResponseEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }
    @OnClick(R.id.version_layout)
    void OnVersionLayoutCick(){
        // Passes the installed version name, read from the application context; initView shows the
        // same name in the version label.
        appPresenter.getAppVersion(Utils.getAppVersionName(YXCarLoanApp.getAppContext()));
    }
    @Override
    public void updateDialog(final AppVersionBean version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //    设置对话框标题
        builder.setTitle("提示");

        //    设置对话框消息
        builder.setMessage(version.getMessage());

        // forcibly selects the response. A value of 1 gives a dismissible prompt with confirm and
        // cancel, 2 gives a non-cancelable prompt with confirm only, and 3 shows a toast that the
        // app is current. Any other value shows nothing.
        int forcibly = version.getForcibly();
        if (forcibly == 1) {
            //普通升级，可跳过
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if(AndPermission.hasPermission(SetupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        noPermissions();
                        return;
                    }
                    appPresenter.downLoadManager(version.getPackageUrl());
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }
            );
            // Cancelable, so back or an outside tap can skip this optional update.
            builder.setCancelable(true);
            builder.show();
        } else if (forcibly == 2) {
            //强制升级，只有确定按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if(AndPermission.hasPermission(SetupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                noPermissions();
                                return;
                            }
                            appPresenter.downLoadManager(version.getPackageUrl());
                        }
                    }
            );
            // Not cancelable, so back and outside taps are ignored and only the confirm button
            // closes the dialog.
            builder.setCancelable(false);
            builder.show();
        } else if (forcibly == 3) {
            //不升级
            Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString
                    (R.string.lastest_version), Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.ok)
    void OnOkLayoutCick() {
        // If injection has not happened yet, tapping the button does nothing instead of throwing.
        if (logOutPresenter != null) {
            logOutPresenter.logOut();
        }
    }

    @Override
    public void logOutSuc() {
        // Runs when the logout presenter reports success; the screen is torn down from here.
        close();
    }
    @OnClick(R.id.password_layout)
    void OnPasswordLayoutCick() {
        // There are three cases. A user with an id and setPwdTag 0 goes to the password update
        // screen. A user with an id and any other tag goes to the validation code screen with
        // request code 103. A user without an id gets a dialog offering login.
        if (presenter.getUser().isExistUserId() && presenter.getUser().getSetPwdTag() == 0) {
            SetupPasswordActivity.openActivity(this, SetupPasswordActivity.UPDATE_PASSWORD);
        } else if (presenter.getUser().isExistUserId()) {
            ShareValidateCodeActivity.openActivity(this, 103);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            //    设置对话框消息
            builder.setMessage(getString(R.string.hint_password));

            //    设置对话框标题
            builder.setTitle(getString(R.string.hint_title));
            builder.setPositiveButton(getString(R.string.hint_password_ok), new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.openActivity(SetupActivity.this);
                }
            });
            builder.setNegativeButton(getString(R.string.hint_cancel), new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initData() {

        // Injection must come first, because the presenters are null until it returns and the
        // attachView calls below use them.
        DaggerSetupDeps.builder().build().inject(this);


        appPresenter.attachView(this);
        presenter.attachView(this);
        logOutPresenter.attachView(this);
        // User info is fetched only when UserModel has a stored id and presenter.isExist() is
        // false.
        if(UserModel.getInstance().isExistUserId()&&!presenter.isExist()){
            presenter.getInfo();
        }

       // The logout button and password row are hidden or shown together; onActivityResult repeats
       // this check after request 10001.
       if(!presenter.getUser().isExistUserId()){
            button.setVisibility(View.GONE);
            mPasswordLayout.setVisibility(View.GONE);
        }else{
            button.setVisibility(View.VISIBLE);
           mPasswordLayout.setVisibility(View.VISIBLE);
        }
        // Runs last, after the presenters are attached, so that the CALL_PHONE outcome can set
        // permissionsBool before customer service is tapped.
        permissions();
    }


    private void noPermissions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //    设置对话框消息
        builder.setMessage(getString(R.string.hint_file_err));

        //    设置对话框标题
        builder.setTitle(getString(R.string.hint_location_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
            }
        });
        builder.create().show();
    }
    @Override
    public void showDialog(boolean isShow) {

    }

    @Override
    public void updateUserInfo(User user) {
    }


    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.setup));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        // Prefixes the version name with V; for example, a name of 2.1.0 shows as V2.1.0.
        version.setText("V"+Utils.getAppVersionName(this));
        // This instance is replaced whenever getProgressDialog is called.
        progressDialog = new ProgressDialog(this);
    }


    @Override
    public ProgressDialog getProgressDialog() {
        // Each call builds, shows and returns a new non-cancelable horizontal dialog; nothing here
        // updates or dismisses it, so the caller must.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.update_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.update_message));
        progressDialog.show();
        return progressDialog;
    }


    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.hint_title));
        builder.setMessage(getString(R.string.hint_tel_err));
        builder.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.customer_service_layout)
    void OnCustomerServiceLayoutCick() {
        // If CALL_PHONE has not been confirmed, only a tip dialog appears and no call is
        // attempted.
        if (!permissionsBool) {
            showTip();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("4001234567");

            builder.setTitle("致电咨询");
            builder.setPositiveButton("呼叫", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly without going through the dialer
                    // screen, which is why the permission gate above is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    @OnClick(R.id.about_layout)
    void OnAboutLayoutCick() {
        AboutActivity.openActivity(getContext());
    }
    @OnClick(R.id.share_layout)
    void shareApp() {
        YXMobclickUtil.MobclickEvent(SetupActivity.this,"setup_share");
        // ShareUtil receives request code 112 and the download page URL, then shows its share
        // dialog.
        new ShareUtil(SetupActivity.this,112,CONTENT_URL).showShareDialog();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first entry of grantResults is checked. An empty array, which Android
                // delivers when the request is interrupted, leaves permissionsBool unchanged.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsBool = true;
                }
                break;
            default:
                break;
        }

    }
    private void permissions(){
        // The callback's hasPermission sets permissionsBool. The request carries
        // REQUEST_CODE_ASK_PERMISSIONS so that its result is handled by
        // onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }

                    @Override
                    public void hasPermission() {
                        permissionsBool = true;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {

                    }
                })
                .checkPermission(Manifest.permission.CALL_PHONE)
                .requestPermission(Manifest.permission.CALL_PHONE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }


    public static void openActivity(Activity activity) {
        // Started for result so the caller receives RESULT_OK under START_SETUP_ACTIVITY once
        // close() has run after a logout.
        activity.startActivityForResult(new Intent(activity, SetupActivity.class),START_SETUP_ACTIVITY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10001 with RESULT_OK reapplies the visibility rule from initData, since the user
        // id may have changed. Request 106 with RESULT_OK reloads user info, and all other results
        // are ignored.
        if(requestCode == 10001&&resultCode== Activity.RESULT_OK){
            //刷新即可
            if (!presenter.getUser().isExistUserId()) {
                button.setVisibility(View.GONE);
                mPasswordLayout.setVisibility(View.GONE);
            }else{
                button.setVisibility(View.VISIBLE);
                mPasswordLayout.setVisibility(View.VISIBLE);
            }
        }else if(requestCode==106&&resultCode== Activity.RESULT_OK) {
            presenter.getInfo();
        }
    }
}
