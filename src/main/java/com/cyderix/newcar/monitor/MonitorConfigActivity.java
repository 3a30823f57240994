/*
 * Settings screen for the network monitor. A switch shows or hides a draggable floating view
 * through FloatDraggerManager, and buttons clear stored HttpInformationDB records, open
 * MonitorMainActivity or show a full-screen HostView dialog. From API 23 the floating view is
 * added only after overlay permission is granted; without it, the system overlay settings screen
 * opens and onActivityResult adds the view on return.
 */
package com.cyderix.newcar.monitor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.ui.HostView;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.sqllite.dbManager.HttpInformationDBUtils;

/**
 * 侦测功能 开关
 *
 */
public class MonitorConfigActivity extends BaseAppCompatActivity {

    @Bind(R.id.switch_on_off)
    SwitchCompat mSwitchOnOff;

    /**
     * Links the overlay settings request to the check in onActivityResult, so both places must
     * keep the same value.
     */
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 0x13;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MonitorConfigActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Below API 23 the view is added at once, with no runtime overlay check. From API 23 it goes
     * through permissions4Overlay.
     */
    public static void openMonitorFloatView(Activity activity) {


        int p = Build.VERSION.SDK_INT;
        if (p >= Build.VERSION_CODES.M) {
            permissions4Overlay(activity);
        } else {
            FloatDraggerManager.getInstance().addView(activity);
        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void permissions4Overlay(Activity activity) {
        boolean f = Settings.canDrawOverlays(activity);
        if (!f) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())),
                    REQUEST_CODE_OVERLAY_PERMISSION);
        } else {
            FloatDraggerManager.getInstance().addView(activity);
        }

    }

    /**
     * Deletes every stored record through HttpInformationDBUtils, then confirms with a toast.
     */
    public void clearCache() {
        HttpInformationDBUtils dbUtils = HttpInformationDBUtils.getInstance(this);
        dbUtils.removeAll();
        ToastUtils.show(this, "清空成功");
    }

    public void closeMonitorFloatView() {
        FloatDraggerManager.getInstance().removeView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_config;
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // Setting the switch to true when it is already checked leaves its state unchanged and
        // fires no listener.
        mSwitchOnOff.setChecked(true);

    }

    @Override
    protected void initView() {
        // The switch is checked before the listener is attached, so this initial state does not
        // try to open the floating view.
        mSwitchOnOff.setChecked(true);
        mSwitchOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openMonitorFloatView(MonitorConfigActivity.this);
                } else {
                    closeMonitorFloatView();
                }
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is read again from Settings, and resultCode is not used. A denial shows a
        // toast, while a grant adds the floating view.
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.show(this, "Floating window permission denied");
            } else {
                FloatDraggerManager.getInstance().addView(this);
            }
        }
    }

    @OnClick({R.id.bt_clear, R.id.bt_into_net_cache, R.id.host})
    void onClickListener(View view) {
        // One handler serves all three bound ids, told apart here; any other id does nothing.
        switch (view.getId()) {
            case R.id.host:
                openMsg();
                break;
            case R.id.bt_into_net_cache:
                MonitorMainActivity.openActivity(this);
                break;
            case R.id.bt_clear:
                clearCache();
                break;
        }

    }

    public void openMsg() {
        final HostView msgDialog = new HostView(this, R.style.TransparentDialog);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = msgDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.headDlgStyle);
        msgDialog.show();
        // -1 is MATCH_PARENT for width and height, so the dialog fills the screen. It is applied
        // after show().
        msgDialog.getWindow().setLayout(-1, -1);
    }
}
