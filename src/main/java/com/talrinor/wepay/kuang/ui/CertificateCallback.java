/*
 * Handles the reply to a certificate-status request made for a SplashCountdownTask. On success it
 * installs a public key from one of two sources. If the reply marks the status as not enabled, it
 * uses the locally held certificate. Otherwise it uses the certificate text in the reply and
 * stores that text through CertStore. Each success path ends with owner.onCertificateReady or with
 * notifyError. On error it starts a timer for the owner's remaining delay, which then shows the
 * message and closes the activity. onFinish reports back through onRequestDone.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.TextUtils;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.env.CertStore;
import com.talrinor.wepay.mock.PayApi;
import com.talrinor.wepay.kuang.model.StatusInfo;
import com.talrinor.wepay.util.CertUtil;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;

/**
 * Certificate response callback.
 */
final class CertificateCallback extends AsyncCallback {
    final SplashCountdownTask owner;
    private final String certificate;

    CertificateCallback(SplashCountdownTask owner, String certificate) {
        this.owner = owner;
        this.certificate = certificate;
    }

    @Override
    protected final void onError(int errorCode, String errorMsg) {
        // The duration and the tick interval both equal the remaining delay. So with 800 ms left,
        // the toast appears and the activity closes after about 800 ms.
        new CertificateCountDownTimer(this, SplashCountdownTask.remainingDelay(owner), SplashCountdownTask.remainingDelay(owner), errorMsg).start();
        finishRequest();
    }

    @Override
    protected final void onSuccess(Object result, String ci) {
        StatusInfo statusInfo = ((StatusInfo) result);
        // Use the local certificate.
        if (!statusInfo.enabled) {
            if (TextUtils.isEmpty(certificate)) {
                notifyError(1, "本地空的证书");
                return;
            }

            // getBytes uses the platform default charset.
            byte[] certificateBytes = certificate.getBytes();

            try {
                PayApi.installCertificate(CertUtil.readPublicKey(new ByteArrayInputStream(certificateBytes)));
            } catch (CertificateException e) {
                e.printStackTrace();
                notifyError(1, "本地证书被破坏");
                return;
            }
            // Use the local certificate.
            owner.onCertificateReady();
        } else if (!TextUtils.isEmpty(statusInfo.message)) {
            // The server's certificate is saved only after its key has been parsed and installed.
            // A certificate that fails to parse returns before the save, so it never replaces the
            // stored copy.
            byte[] certificateBytes = statusInfo.message.getBytes();

            try {
                PayApi.installCertificate(CertUtil.readPublicKey(new ByteArrayInputStream(certificateBytes)));
            } catch (CertificateException e) {
                e.printStackTrace();
                notifyError(1, "网络证书被破坏");
                return;
            }
            // Use the server certificate.
            CertStore.saveCertificate(statusInfo.message);
            owner.onCertificateReady();
        } else {
            notifyError(1, "网络空的证书");
        }
    }

    @Override
    protected final boolean interceptRequest() {
        // Returns true for every request; what that means is decided by AsyncCallback.
        return true;
    }

    @Override
    protected final void onFinish() {
        owner.onRequestDone();
    }
}
