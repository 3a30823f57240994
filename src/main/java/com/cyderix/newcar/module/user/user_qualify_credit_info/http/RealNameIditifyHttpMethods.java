/*
 * Submits a real-name check: the user's name, a certificate type and a certificate number go to
 * the real-authentication endpoint, and the Subscriber receives the unwrapped result.
 * getObservable on the shared instance encodes both strings before sending. It then maps the
 * response with HttpResultFunc and wraps it with getTokenObservable.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import android.text.TextUtils;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.AESUtil;

import rx.Observable;
import rx.Subscriber;

public class RealNameIditifyHttpMethods extends HttpMethods<RealNameIditifyService> {

    private static RealNameIditifyHttpMethods instance = new RealNameIditifyHttpMethods();

    private RealNameIditifyHttpMethods() {
        super(TOKEN);
    }

    public static RealNameIditifyHttpMethods getInstance() {
        return instance;
    }

    public void upRealNameIditify(Subscriber<Object> subscriber, String realName, int certificateType, String certificateNumber) {
        toSubscribe(getObservable(realName, certificateType, certificateNumber), subscriber);
    }

    public Observable getObservable(String realName, int certificateType, String certificateNumber) {
        // The name goes through AESUtil.encodeBase64 while the certificate number goes through
        // AESUtil.encode; a null or empty value of either is passed on as it is.
        if (!TextUtils.isEmpty(realName)) {
            realName = AESUtil.encodeBase64(realName);
        }
        if (!TextUtils.isEmpty(certificateNumber)) {
            certificateNumber = AESUtil.encode(certificateNumber);
        }
        Observable observable = service.upRealNameIditify(realName, certificateType, certificateNumber)
                .map(new HttpMethods.HttpResultFunc<Object>());
        return getTokenObservable(observable);
    }
}
