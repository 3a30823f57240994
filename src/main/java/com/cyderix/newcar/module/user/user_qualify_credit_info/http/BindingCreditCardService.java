/*
 * Retrofit declaration of the bind-card call: a form-encoded POST to /api/user/bindcreditcard with
 * the fields vreditCardNumber and bindType, answered as an Observable of BaseHttpResult wrapping a
 * CreditCardBean.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BindingCreditCardService {

    @FormUrlEncoded
    @POST("/api/user/bindcreditcard")
    Observable<BaseHttpResult<CreditCardBean>> bindingCreditCard(@Field("vreditCardNumber") String vreditCardNumber,
                                                      @Field("bindType") int bindType);
}
