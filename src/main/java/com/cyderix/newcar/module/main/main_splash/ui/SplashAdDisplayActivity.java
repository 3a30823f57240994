/*
 * Shows a stored ad image with a countdown skip label before moving to the main screen. onCreate
 * binds views, writes the starting count and starts a Timer whose task ticks once a second on the
 * UI thread. Each tick updates the label and, at the last step, opens MainActivity and finishes.
 * Tapping the image opens the home page with the stored web URL when there is one; tapping skip
 * goes straight to MainActivity. onDestroy cancels the timer and task.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.utils.PreferenceUtil;
import com.cyderix.newcar.utils.StrUtil;

import java.util.Timer;
import java.util.TimerTask;


public class SplashAdDisplayActivity extends Activity {

    /**
     * Starting count; each new CountTimerTask copies it, and initView shows it before the first
     * tick.
     */
    private int mCount = 4;
    private Timer mTimer;
    private CountTimerTask mTimerTask;

    @BindString(R.string.skip_to_home_page) String SKIP_TIME_COUNT;
    @Bind(R.id.ad_image) SimpleDraweeView mADImage;
    @Bind(R.id.tv_skip) TextView mSkip;


    private String mWebUrl;
    private String mImageUrl;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SplashAdDisplayActivity.class);
        activity.startActivity(intent);
    }

    private class CountTimerTask extends TimerTask {

        /**
         * Trace from 4: the label shows 4, the immediate first tick shows 3, one second later 2,
         * and at the next tick it shows 1 and leaves for MainActivity.
         */
        private int timeCount = mCount;
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timeCount--;
                    String skipTitle = String.format(SKIP_TIME_COUNT, String.valueOf(timeCount));
                    // mSkip becomes null after ButterKnife.unbind in onDestroy, so a tick that is
                    // already queued skips the label update.
                    if (!StrUtil.isEmpty(skipTitle)  && mSkip != null) {
                        mSkip.setText(skipTitle);
                    }
                    if (timeCount <= 1) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        MainActivity.openActivity(SplashAdDisplayActivity.this);
                        SplashAdDisplayActivity.this.finish();
                    }

                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad_display);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.ad_image)
    void clickAd() {
        // With no stored web URL a tap is ignored, and the countdown keeps running.
        if (!StrUtil.isEmpty(mWebUrl)) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            MainActivity.openHomePageWithWebUrl(SplashAdDisplayActivity.this, mWebUrl);
            finish();
        }
    }

    @OnClick(R.id.tv_skip)
    void skip() {
        // Leaves cancelling the timer to onDestroy, which follows finish.
        MainActivity.openActivity(SplashAdDisplayActivity.this);
        finish();
    }

    protected void initView() {
        String title = String.format(SKIP_TIME_COUNT, mCount);
        mSkip.setText(title);
    }

    protected void initData() {
        mTimer = new Timer();
        // Null on the first call from onCreate; the cancel only matters if initData runs again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new CountTimerTask();
        // Zero delay, so the first decrement happens at once rather than after one second.
        mTimer.schedule(mTimerTask, 0, 1000);
        mImageUrl = PreferenceUtil.getInstance().getStringPreference("splash_ad_image_url");
        mWebUrl = PreferenceUtil.getInstance().getStringPreference("splash_add_click_web_url");
        if (!StrUtil.isEmpty(mImageUrl)) {
            mADImage.setImageURI(Uri.parse(mImageUrl));
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        super.onDestroy();
    }
}
