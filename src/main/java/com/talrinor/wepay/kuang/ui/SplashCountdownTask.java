/*
 * StepTask that runs the splash stage of WePayActivity. prepare checks the network and records
 * when the splash started. firstStep queries the sign status with a key derived from the stored
 * certificate, and secondStep starts signing from the order's userInfo. CertificateCallback and
 * SplashStartCallback receive the results.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.framework.StepTask;
import com.talrinor.wepay.env.CertStore;
import com.talrinor.wepay.kuang.signing.SignManager;

import app.crypto.Md5;

final class SplashCountdownTask extends StepTask {

	final WePayActivity activity;
	
    long startTime = 0;

    SplashCountdownTask(WePayActivity activity) {
		this.activity = activity;
	}

    /* milliseconds left until 2000 ms have passed since startTime, never negative */
    static long remainingDelay(SplashCountdownTask task) {
        // E.g. 500 ms after startTime this gives 1500; after 2500 ms, -500 is clamped to 0. With
        // startTime 0, as after clearStartTime or reset, the whole clock value is subtracted and
        // the result is 0.
        long remaining = 2000L - (System.currentTimeMillis() - task.startTime);
        return remaining >= 0L ? remaining : 0L;
    }

    static void clearStartTime(SplashCountdownTask task) {
        task.startTime = 0L;
    }

	/** {@inheritDoc} */
    @Override
    protected final boolean prepare() {
        // Without a network the activity is finished and false is returned.
        if (!activity.checkNetwork()) {
            activity.finish();
            return false;
        }

        startTime = System.currentTimeMillis();
        activity.replaceFragment(new SplashFragment());
        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected final void reset() {
        startTime = 0;
    }

    /** {@inheritDoc} */
    @Override
    protected final void firstStep() {
        String sessionKey = CertStore.getCertificate();
        String aliveSessionKey = null;
        // The md5 key is built only when a certificate exists; otherwise null is sent, and the raw
        // certificate value, which may be null, goes to CertificateCallback.
        if (sessionKey != null) {
            aliveSessionKey = Md5.md5("", sessionKey, "");
        }
        SignManager manager = new SignManager(activity);
        manager.querySignStatus(aliveSessionKey, new CertificateCallback(this, sessionKey));
    }

    /** {@inheritDoc} */
    @Override
    protected final void secondStep() {
        SignManager manager = new SignManager(activity);
        manager.signFromInfo(activity.model.userInfo, new SplashStartCallback(this));
    }
}
