/*
 * Sends a credit-card number and a bind type to the bind-card endpoint and passes the unwrapped
 * CreditCardBean to the caller's Subscriber. bindingCreditCard builds the request through
 * getObservable on the one shared instance. That method maps the response with HttpResultFunc and
 * wraps it with getTokenObservable.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import android.text.TextUtils;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;
import com.cyderix.newcar.utils.AESUtil;

import rx.Observable;
import rx.Subscriber;

public class BindingCreditCardHttpMethod extends HttpMethods<BindingCreditCardService> {

    private static BindingCreditCardHttpMethod instance = new BindingCreditCardHttpMethod();

    private BindingCreditCardHttpMethod() {
        super(TOKEN);
    }

    public static BindingCreditCardHttpMethod getInstance() {
        return instance;
    }

    public void bindingCreditCard(Subscriber<CreditCardBean> subscriber, String creditCardNumber, int bindType) {
        toSubscribe(getObservable(creditCardNumber, bindType), subscriber);
    }

    public Observable getObservable(String vreditCardNumber, int bindType) {
        // TextUtils.isEmpty is true for both null and "", so an empty or null number is sent
        // unchanged and only a non-empty one goes through AESUtil.encode.
        if (!TextUtils.isEmpty(vreditCardNumber)) {
            vreditCardNumber = AESUtil.encode(vreditCardNumber);
        }
        Observable observable = service.bindingCreditCard(vreditCardNumber, bindType)
                .map(new HttpMethods.HttpResultFunc<CreditCardBean>());
        return getTokenObservable(observable);
    }
}
