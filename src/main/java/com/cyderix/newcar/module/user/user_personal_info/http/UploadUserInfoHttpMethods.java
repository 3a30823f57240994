/*
 * Submits edited profile fields to UploadUserInfoService as a form post. uploadUserInfo encodes
 * the address with AESUtil.encodeBase64 when it is non-empty, then builds the token observable
 * through getObservable and subscribes the caller.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import android.text.TextUtils;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.AESUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * Describe : 提交更新填写用户信息
 */
public class UploadUserInfoHttpMethods extends HttpMethods<UploadUserInfoService> {
    private static UploadUserInfoHttpMethods instance = new UploadUserInfoHttpMethods();

    public static UploadUserInfoHttpMethods getInstance() {
        return instance;
    }

    protected UploadUserInfoHttpMethods() {
        super(TOKEN);
    }

    /**
     * No encoding happens here, so calling this directly sends the address exactly as given.
     */
    public Observable getObservable(String nickName, String date,
                                    String constellation, String address, String adCode, String sex) {
        return getTokenObservable(service.uploadUserInfo(nickName, date, constellation, address, adCode, sex)).map(new HttpResultFunc());
    }

    public void uploadUserInfo(Subscriber<Object> subscriber, String nickName, String date,
                               String constellation, String address, String adCode, String sex) {
        // A null or empty address skips encoding and is passed on unchanged, so only non-empty
        // addresses reach the server encoded.
        if (!TextUtils.isEmpty(address)) {
            address = AESUtil.encodeBase64(address);
        }
        toSubscribe(getObservable(nickName, date, constellation, address, adCode, sex), subscriber);
    }
}
