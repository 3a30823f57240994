/*
 * Host activity for the pay flow. onCreate sets up config and layout, and on a fresh start reads
 * the tradeInfo extra into the shared PayInfo and runs SplashCountdownTask; fragments pushed later
 * read and change that PayInfo. finish hands a PaymentResult back to the caller. onBackPressed
 * uses the top fragment to decide whether to leave at once, ask first or ignore the press.
 */
package com.talrinor.wepay.kuang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talrinor.common.UIData;
import com.talrinor.wepay.PaymentResult;
import com.talrinor.wepay.TradeInfo;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragmentActivity;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.dialog.ConfirmDialog;

public class WePayActivity extends BaseFragmentActivity {

    private ImageView logoView = null;
    /**
     * Package-visible so LogoClickListener can pass it to showSplash.
     */
    ImageView splashView = null;
    PayInfo model = null;

    private View.OnClickListener logoClickListener = new LogoClickListener(this);

    static void showSplash(WePayActivity activity, ImageView view) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, ResourceIdUtil.animOf("wepay_fade_in"));
        animation.setAnimationListener(new FadeOutAnimationListener(activity, view));
        view.startAnimation(animation);
    }

    /** {@inheritDoc} */
    @Override
    protected final UIData createUiData() {
        // onCreate casts uiData back to PayInfo, so this must return that type.
        return new PayInfo();
    }

    /** {@inheritDoc} */
    @Override
    public void finish() {
        Intent intent = new Intent();
        // A result object is attached even when the flow set none, so the caller never gets a null
        // payResult; the result code is RESULT_CANCELED in every case.
        if (model.bankInfo == null) {
            model.bankInfo = new PaymentResult();
        }
        intent.putExtra("payResult", model.bankInfo);
        setResult(Activity.RESULT_CANCELED, intent);
        super.finish();
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        // On ResultFragment, back finishes only for a pay-success or set-password-success page; on
        // any other result page the press is ignored.
        if (isBackStackTop(ResultFragment.class.getName())) {
            if (PageNames.isPaySuccess(model.payState.paymentInfo.pageName)
                    || PageNames.isSetPwdSuccess(model.payState.paymentInfo.pageName)) {
                finish();
            }
        } else if (isBackStackTop(SetPayPwdFragment.class.getName()) || isBackStackTop(ConfirmPayPwdFragment.class.getName())) {
            finish();
        } else {
            // On any other page, a confirm dialog asks first, and FinishClickListener handles OK.
            ConfirmDialog dialog = new ConfirmDialog(this)
                    .setOnOkClickListener(new FinishClickListener(this))
                    .setOnCancelClickListener(new NoOpClickListener(this));
            dialog.setMessage(getString(ResourceIdUtil.stringOf("wepay_dialog_quite")));
            dialog.show();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfig.init(getApplication());
        model = (PayInfo) uiData;

        setContentView(ResourceIdUtil.layoutOf("wepay_activity_wepay"));

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // The screen height in pixels is stored in AppConfig for use elsewhere.
        AppConfig.screenHeight = metrics.heightPixels;

        logoView = (ImageView) findViewById(ResourceIdUtil.idOf("wepay_main_img_wepay_logo"));
        logoView.setOnClickListener(logoClickListener);

        /* splash */splashView = (ImageView) findViewById(ResourceIdUtil.idOf("wepay_main_img_splash"));
        /* stat */AppConfig.trackEvent(getString(ResourceIdUtil.stringOf("wepay_bury_start")));

        // When the activity is recreated with saved state, the extra is not read again and the
        // splash task is not restarted.
        if (savedInstanceState == null) {
            Bundle argus = getIntent().getExtras();
            if (argus != null) {
                model.userInfo = (TradeInfo) argus.getSerializable("tradeInfo");
            }
            new SplashCountdownTask(this).execute();
        }
    }
}
