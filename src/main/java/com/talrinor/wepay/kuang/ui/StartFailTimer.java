/*
 * Waits out the remaining splash delay after a failed start request, then shows the error message
 * in a centred toast and finishes the activity; ticks are ignored.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.CountDownTimer;

import com.talrinor.wepay.widget.CustomToast;

final class StartFailTimer extends CountDownTimer {
    final SplashStartCallback owner;
    private final String message;

    StartFailTimer(SplashStartCallback owner, long startTime, long countDownInterval, String message) {
        super(startTime, countDownInterval);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onFinish() {
        CustomToast.createCentered(message).show();
        owner.owner.activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Do nothing.
    }
}
