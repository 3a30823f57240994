package com.talrinor.wepay.kuang.signing;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.talrinor.core.Callback;
import com.talrinor.core.net.ResponseListener;
import com.talrinor.wepay.app.AppConfig;
import com.talrinor.wepay.kuang.model.KeyValue;
import com.talrinor.wepay.kuang.model.StatusInfo;
import com.talrinor.wepay.util.ResourceIdUtil;

import security.crypto.cipher.util.DesCipher;
import security.crypto.cipher.util.RsaCipher;

import org.json.JSONException;
import org.json.JSONObject;

final class SignResponseCallback implements ResponseListener {
    final SignRequestTask task;
    private final Callback callback;

    SignResponseCallback(SignRequestTask task, Callback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(str);
            String resultData = jsonObject.getString("resultData");
            if (jsonObject.getInt("resultCode") != 0) {
                callback.onError(-1, jsonObject.getString("resultMsg"));
                return;
            }
            KeyValue keyValue = new Gson().fromJson(resultData, KeyValue.class);
            if (TextUtils.isEmpty(keyValue.key)) {
                callback.onError(-1,
                        AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_des_null")));
                return;
            } else if (TextUtils.isEmpty(keyValue.value)) {
                callback.onError(-1,
                        AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_null")));
                return;
            } else {
                // the key is RSA-encrypted; it then decrypts the DES-encrypted payload
                byte[] b = Base64.decode(keyValue.key, 0);

                byte[] decryptedData = null;
                try {
                    decryptedData = RsaCipher.decrypt(b,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXPT1WhrHkiIXtgb+UssvpSw4dF9bN8DV7zRtc\nqV+gZ1yFfRvmVv25NTbJdH3GJwA06cqNlBSC+WYpBKd0xiM5GkFvhpHGIClvedOc5VfHKtLCWQjq\ndXsTHsBpnFNu40guKsXfvugIY6O6skpddqpGOQqmmtZB7im+6DBbsWKYwwIDAQAB");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(-1,
                            AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_rsa")));
                    return;
                }
                if (decryptedData != null) {
                    String decryptedDataString = DesCipher.decryptToString(decryptedData, keyValue.value);
                    if (decryptedDataString != null) {
                        callback.onSuccess(new Gson().fromJson(decryptedDataString, StatusInfo.class), null);
                    } else {
                        callback.onError(-1,
                                AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_des")));
                    }
                } else {
                    callback.onError(-1,
                            AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_certificate_rsa")));
                }
            }
        } catch (JSONException e) {
            callback.onError(-1,
                    AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_network")));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            callback.onError(-1,
                    AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_error_network")));
        }
    }
}
