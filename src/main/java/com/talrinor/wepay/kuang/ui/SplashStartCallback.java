/*
 * Handles the start request made during the splash countdown. Either outcome starts a timer for
 * the remaining splash delay: success goes to FirstPageTimer and failure to StartFailTimer.
 * Without network, the activity finishes at once. onFinish stops the countdown and tells the task
 * the request is done.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;

final class SplashStartCallback extends AsyncCallback {
    final SplashCountdownTask owner;

    SplashStartCallback(SplashCountdownTask owner) {
        this.owner = owner;
    }

    @Override
    protected final void onError(int errorCode, String errorMsg) {
        new StartFailTimer(this, SplashCountdownTask.remainingDelay(owner), SplashCountdownTask.remainingDelay(owner), errorMsg).start();
    }

    @Override
    protected final void onSuccess(Object result, String ci) {
        CardSelection cardSelection = (CardSelection) result;
        // The response message travels with the selection so FirstPageTimer can report it if the
        // selection is unusable.
        new FirstPageTimer(this, SplashCountdownTask.remainingDelay(owner), SplashCountdownTask.remainingDelay(owner), cardSelection, ci).start();
    }

    @Override
    protected final boolean interceptRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.finish();
            return false;
        }
        return true;
    }

    @Override
    protected final void onFinish() {
        owner.stopCountdown();
        owner.onRequestDone();
    }
}
