/*
 * Launch screen that starts background work and then, after a short delay, moves on to the guide,
 * ad or main screen. onCreate records whether the launch came from an open_config link and
 * finishes at once if this activity is not the task root. Otherwise it uploads crash data, calls
 * HomeDynamicPresenter.getInfo and sends a signed activation request. The READ_PHONE_STATE
 * permission flow always ends in requestConfigInfo, which starts the config presenter and posts a
 * one-second delayed message. SplashHanlder handles that message by choosing the next screen from
 * preferences and finishing this activity, and onDestroy drops any message still pending.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.FixLeak;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.crash.utils.CrashUploadUtil;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.contract.ActivateAppContract;
import com.cyderix.newcar.module.main.main_splash.contract.HomeDynamicContract;
import com.cyderix.newcar.module.main.main_splash.data.ActivityAppParam;
import com.cyderix.newcar.module.main.main_splash.presenter.ActivateAppPresenter;
import com.cyderix.newcar.module.main.main_splash.presenter.ConfigInfoPresenter;
import com.cyderix.newcar.module.main.main_splash.presenter.HomeDynamicPresenter;
import com.cyderix.newcar.utils.MD5Util;
import com.cyderix.newcar.utils.PreferenceUtil;
import com.cyderix.newcar.utils.Utils;

import java.lang.ref.WeakReference;

public class SplashActivity extends Activity implements ActivateAppContract.View,HomeDynamicContract.View {
    private static final int LOAD_IMAGE_EVENT = 0;
    private static final int SPLASH_DELAY = 1000;
    private static final int REQUEST_DEVICES_ID_CODE = 64;
    private ActivateAppPresenter activateAppPresenter;
    private HomeDynamicPresenter homeDynamicPresenter;

    /**
     * Static and set on every onCreate, including launches that then finish because the activity
     * is not the task root.
     */
    public static boolean mIsOpenConfig;

    private SplashHanlder mSplashHandler;
    private ConfigInfoPresenter mConfigInfoPresenter = null;


    private ImageView splashImg;

    /**
     * Turns the delayed LOAD_IMAGE_EVENT into navigation; jump acts on the activity read from the
     * weak reference once, in the constructor.
     */
    private static class SplashHanlder extends Handler {
        private final WeakReference<SplashActivity> mReference;
        private SplashActivity mSplashActivity;

        public SplashHanlder(SplashActivity splashActivity) {
            mReference = new WeakReference<>(splashActivity);
            mSplashActivity = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_IMAGE_EVENT:
                    jump();
                    break;
            }
        }

        public void jump() {
            // The guide flag defaults to true, so the guide opens unless that preference was
            // stored as false. The ad screen opens only when the guide flag is false and the ad
            // flag is true; otherwise MainActivity opens.
            if (PreferenceUtil.getInstance().getBooleanPreference("jump_to_guide_page_key", true)) {
                GuideActivity.open(mSplashActivity);
            } else {
                if (PreferenceUtil.getInstance().getBooleanPreference("splash_ad_display_state", false)) {
                    SplashAdDisplayActivity.openActivity(mSplashActivity);
                } else {
                    MainActivity.openActivity(mSplashActivity);
                }
            }
            // Runs after every branch, so the splash screen never stays in the back stack behind
            // the next screen.
            mSplashActivity.finish();
        }
    }

    private boolean isOpenConfig() {
        final Intent intent = getIntent();
        final Uri data = intent.getData();
        final String action = intent.getAction();
        // True only for an ACTION_VIEW intent whose data URI carries what=open_config; the same
        // URI with any other action, or no URI at all, gives false.
        if (data == null || !"open_config".equals(data.getQueryParameter("what")) ||
                !Intent.ACTION_VIEW.equals(action)) {
            return false;
        }
        return true;
    }

    @Override
    public Context getContext() {
        return SplashActivity.this;
    }

    /**
     * Null until onCreate creates the handler, and it stays null when onCreate returns early for a
     * non-root launch.
     */
    public Handler getHandler() {
        return mSplashHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);


        setContentView(R.layout.activity_splash);

        mIsOpenConfig = isOpenConfig();

        // When the splash is relaunched into an existing task, it returns before the handler and
        // presenters exist, so nothing here navigates.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        int topHeight = getTopHeight();

       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topHeight, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);


        mConfigInfoPresenter = new ConfigInfoPresenter();
        // Created before permissions() so that requestConfigInfo finds a handler to post the
        // delayed jump on.
        mSplashHandler = new SplashHanlder(this);

        CrashUploadUtil.upload();

        homeDynamicPresenter=new HomeDynamicPresenter();
        homeDynamicPresenter.getInfo();

        activateAppPresenter = new ActivateAppPresenter();
        ActivityAppParam param = new ActivityAppParam();
        param.ts = Utils.getTimestamps();
        // The signature is MD5 applied twice to the device id, the timestamp and a fixed suffix
        // joined in that order; ts is sent with it, so the same inputs can be hashed again to
        // check the signature.
        param.sign = MD5Util.getMD5Str(MD5Util.getMD5Str(DeviceUtil.getDeviceId() + param.ts + "ACTIVATE_SALT_PLACEHOLDER"));
        activateAppPresenter.activateApp(param);

        // Called last, so the navigation timer starts only after the presenters above are created.
        permissions();
        FixLeak.fixInputMethod(this);

    }

    // Splash top margin minus the status bar height read via reflection
    private int getTopHeight() {
        // Example: a 200px splash margin and a 72px status bar give 128. If any reflective step
        // throws, the catch returns the unadjusted margin.
        int topheight = getResources().getDimensionPixelSize(R.dimen.splash_margin_top);
        int resourceId = 0;
        Object object = null;
        Class<?> dimenClass = null;
        try {

            dimenClass = Class.forName("com.android.internal.R$dimen");
            object = dimenClass.newInstance();
            int status_bar_height = Integer.parseInt(dimenClass.getField("status_bar_height").get(object).toString());
            resourceId = status_bar_height;

            // The reflected field holds a resource id, not a pixel size, so it is resolved through
            // getDimensionPixelSize before subtracting.
            topheight -= getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topheight;
    }

    /**
     * Both the already-granted callback and the rationale callback go on to requestConfigInfo. The
     * path after the system dialog goes through onRequestPermissionsResult instead.
     */
    private void permissions() {
        AndPermission.with(this).requestCode(REQUEST_DEVICES_ID_CODE)
                .callback(new PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        requestConfigInfo();
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {
                        requestConfigInfo();

                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }
                })
                .checkPermission(android.Manifest.permission.READ_PHONE_STATE)
                .requestPermission(android.Manifest.permission.READ_PHONE_STATE)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashHandler != null) {
            // Removes the pending LOAD_IMAGE_EVENT so jump cannot start another screen after this
            // activity is destroyed.
            mSplashHandler.removeCallbacksAndMessages(null);
        }
        FixLeak.fixInputMethod(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass, so key presses get none of Activity's
        // default handling here.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not inspected: the splash goes on whether READ_PHONE_STATE was
        // granted or denied.
        if (REQUEST_DEVICES_ID_CODE == requestCode) {
            requestConfigInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the jump one second ahead (SPLASH_DELAY) and starts the config presenter. The null
     * checks skip either step if its object was never created.
     */
    public void requestConfigInfo() {
        if (mSplashHandler != null) {
            mSplashHandler.sendEmptyMessageDelayed(LOAD_IMAGE_EVENT, SPLASH_DELAY);
        }
        if (mConfigInfoPresenter != null) {
            mConfigInfoPresenter.start(this);
        }
    }

}
