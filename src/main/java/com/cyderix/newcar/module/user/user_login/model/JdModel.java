/*
 * Calls the login endpoint with the supplied credentials, stores each JdDefaultInfo that comes
 * back in the JdInfoModel singleton, then passes the same object downstream.
 */
package com.cyderix.newcar.module.user.user_login.model;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.data.JdDefaultInfo;
import com.cyderix.newcar.network.ApiClient;

import rx.Observable;
import rx.functions.Func1;

public class JdModel implements JdContract.IJdModel {
  @Override
  public Observable getObservable(String uid, String password, String token, String sign,
      String openType, String extra) {
    return ApiClient.getInstance()
        .JdLogin(uid, password, token, sign, openType, extra)
        .map(new Func1<JdDefaultInfo, JdDefaultInfo>() {
          @Override
          public JdDefaultInfo call(JdDefaultInfo jdDefaultInfo) {
            // set JdDefaultInfo
            JdInfoModel.getInstance().setJdDefaultInfo(jdDefaultInfo);
            // Returned unchanged, so the subscriber gets the object that was just stored.
            return jdDefaultInfo;
          }
        });
  }
}
