/*
 * Fakes a certificate response on its own thread after a one-second pause, handling only
 * CertificateRequest. The session token sets owner.state, which decides whether the raw crt
 * resource goes into a StatusInfo. That StatusInfo is Triple-DES encrypted with the default key,
 * and the default key is encrypted with the private half of a new RSA pair. Both are wrapped in a
 * JSON envelope for the callback; any other request type gets null.
 */
package com.talrinor.wepay.mock;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.kuang.model.KeyValue;
import com.talrinor.wepay.kuang.model.StatusInfo;
import com.talrinor.wepay.kuang.request.CertificateRequest;
import app.crypto.RsaCipher;
import app.crypto.TripleDes;

import java.io.IOException;
import java.io.InputStream;

final class MockRequestThread extends Thread {

    private final Callback callback;
    private final RequestBase request;
    final MockHttpClient owner;

    MockRequestThread(MockHttpClient owner, RequestBase request,
                      Callback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        super.run();

        try {
            Thread.sleep(1000);
            String result = null;

            if (request instanceof CertificateRequest) {
                CertificateRequest ccRequest = (CertificateRequest) request;

                // A null or empty token gives state 0 and any other token gives state 1; the state
                // is kept on the shared owner.
                if (TextUtils.isEmpty(ccRequest.sessionToken)) {
                    owner.state = 0;
                } else {
                    owner.state = 1;
                }

                KeyValue keyValue = new KeyValue();
                StatusInfo cc = new StatusInfo();

                if (owner.state == 0) {
                    cc.enabled = true;

                    Context context = AppConfig.context;
                    // The crt resource is looked up by name; if it is missing, getIdentifier
                    // returns 0, openRawResource throws, and the run ends without a callback.
                    InputStream in = context.getResources().openRawResource(
                            context.getResources().getIdentifier("crt", "raw",
                                    context.getPackageName()));
                    byte[] crt = null;
                    try {
                        crt = MockHttpClient.readBytes(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (crt != null) {
                        cc.message = new String(crt);
                    }

                } else if (owner.state == 1) {
                    cc.enabled = false;
                    cc.message = null;
                }
                byte[] defaultKey = TripleDes.defaultKey;
                MockHttpClient.extras = RsaCipher.generateKeyPair();
                // Each run replaces the shared key pair, so a key wrapped in an earlier run no
                // longer matches extras.
                keyValue.key = Base64.encodeToString(RsaCipher.encryptWithPrivateKey(defaultKey, RsaCipher.privateKeyToString(MockHttpClient.extras)), Base64.DEFAULT);
                keyValue.value = TripleDes.encrypt(defaultKey, (new Gson()).toJson(cc));

                result = String.format("{\"resultData\":%s,\"resultMsg\":\"12345\",\"resultCode\":0}", (new Gson()).toJson(keyValue));

            }

            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is only printed, and the callback is
            // then never invoked.
            e.printStackTrace();
        }
    }

}
