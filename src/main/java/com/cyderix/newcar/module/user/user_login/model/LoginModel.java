/*
 * Builds the requests for the login screen. Password login and SMS login unwrap their responses
 * through HttpMethods.HttpResultFunc. getObservable requests a client-credentials token and saves
 * it in TokenModel. getValidate asks for a verification code for an already encoded phone number.
 */
package com.cyderix.newcar.module.user.user_login.model;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_login.contract.LoginContract;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.network.ApiClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.ILoginModel {
  @Override
  public Observable LoginForPwd(LoginInfo loginInfo) {
    return ApiClient.getInstance()
        .loginPwd(loginInfo)
        .map(new HttpMethods.HttpResultFunc<>());
  }

  @Override
  public Observable LoginForSms(LoginInfo loginInfo) {
    return ApiClient.getInstance()
        .login(loginInfo)
        .map(new HttpMethods.HttpResultFunc<>());
  }

  @Override
  public Observable getObservable(String client_id, String client_secret) {
    // Each field is sent as a multipart/form-data part keyed by its form name; only client_id is
    // URL-encoded, and client_secret is sent as given.
    final Map<String, RequestBody> map = new HashMap<>();
    map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"),
        URLEncoder.encode(client_id)));
    map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"),
        client_secret));
    map.put("scope", RequestBody.create(MediaType.parse("multipart/form-data"),
        "http://localhost/"));
    map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"),
        "client_credentials"));

    return ApiClient.getInstance()
        .getToken(map)
        .map(new Func1<Token, Token>() {
          @Override
          public Token call(Token token) {
            // Stores the token as a side effect before emitting it, so TokenModel holds it even if
            // the subscriber ignores onNext.
            TokenModel.getInstance().setToken(token);
            return token;
          }
        });
  }

  @Override
  public Observable getValidate(String tel) {
    return ApiClient.getInstance().getValidate(tel);
  }
}
