/*
 * Decodes the reply to a certificate request and reports either a StatusInfo or an error to the
 * callback. The reply is a JSON string whose resultData holds a key/value pair. The key, in Base64
 * text, is RSA-decrypted, and that result together with the value goes to TripleDes to yield the
 * JSON of the StatusInfo. Every reported failure carries code -1 and a message looked up by
 * resource name.
 */
package com.talrinor.wepay.kuang.signing;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.talrinor.core.AsyncCallback;
import com.talrinor.support.Callback;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.kuang.model.KeyValue;
import com.talrinor.wepay.kuang.model.StatusInfo;
import com.talrinor.wepay.mock.MockHttpClient;
import com.talrinor.wepay.util.ResourceIdUtil;

import app.crypto.RsaCipher;
import app.crypto.TripleDes;

import org.json.JSONException;
import org.json.JSONObject;

final class SignResponseCallback implements Callback {
    final SignRequestTask task;
    private final AsyncCallback callback;

    SignResponseCallback(SignRequestTask task, AsyncCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object response) {
        // The response must be a String; any other object fails this cast with a
        // ClassCastException, which is not caught here.
        String str = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // resultData is read before resultCode is checked, so a reply without resultData takes
            // the JSONException branch and reports a network error, even when it carries its own
            // resultMsg.
            String resultData = jsonObject.getString("resultData");
            if (jsonObject.getInt("resultCode") != 0) {
                callback.notifyError(-1, jsonObject.getString("resultMsg"));
                return;
            }
            KeyValue keyValue = new Gson().fromJson(resultData, KeyValue.class);
            // An empty key and an empty value each have their own message, checked in that order.
            if (TextUtils.isEmpty(keyValue.key)) {
                callback.notifyError(-1,
                        AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_des_null")));
                return;
            } else if (TextUtils.isEmpty(keyValue.value)) {
                callback.notifyError(-1,
                        AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_null")));
                return;
            } else {
                // the key is RSA-encrypted; it then decrypts the DES-encrypted payload
                byte[] b = Base64.decode(keyValue.key, 0);

                byte[] decryptedData = null;
                try {
                    // In debug mode the RSA key comes from MockHttpClient.extras; otherwise the
                    // string literal below is used.
                    decryptedData = RsaCipher.decrypt(b, AppConfig.debugMode ? RsaCipher.publicKeyToString(MockHttpClient.extras) :
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXPT1WhrHkiIXtgb+UssvpSw4dF9bN8DV7zRtc\nqV+gZ1yFfRvmVv25NTbJdH3GJwA06cqNlBSC+WYpBKd0xiM5GkFvhpHGIClvedOc5VfHKtLCWQjq\ndXsTHsBpnFNu40guKsXfvugIY6O6skpddqpGOQqmmtZB7im+6DBbsWKYwwIDAQAB");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.notifyError(-1,
                            AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_rsa")));
                    return;
                }
                // A null RSA result is reported with the same message as a thrown RSA error.
                if (decryptedData != null) {
                    String decryptedDataString = TripleDes.decryptToString(decryptedData, keyValue.value);
                    if (decryptedDataString != null) {
                        // On success the second argument is null.
                        callback.notifySuccess(new Gson().fromJson(decryptedDataString, StatusInfo.class), null);
                    } else {
                        callback.notifyError(-1,
                                AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_des")));
                    }
                } else {
                    callback.notifyError(-1,
                            AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_rsa")));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, a missing field or a non-integer resultCode all end here.
            callback.notifyError(-1,
                    AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_network")));
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on malformed input, and that case
            // reports the same network message.
            e.printStackTrace();
            callback.notifyError(-1,
                    AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_network")));
        }
    }
}
