/*
 * Handles verification-code requests and phone login, either by password or by SMS code. Both
 * login paths check the input, AES-encode the phone number, send it through the ILoginModel, and
 * flatMap the returned User into a token request. The token is saved to TokenModel, and the view
 * opens the main screen on completion. Each method does nothing while RxApiManager.isHave reports
 * its tag. Requests are bound to the view's lifecycle and observed on the main thread.
 */
package com.cyderix.newcar.module.user.user_login.presenter;

import android.content.Context;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_login.contract.LoginContract;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.network.BasicSubscriber;
import com.cyderix.newcar.network.DialogSubscriber;
import com.cyderix.newcar.network.ISubscriberOnNextListener;
import com.cyderix.newcar.network.RxApiManager;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.MD5Util;
import com.cyderix.newcar.utils.RxUtils;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.functions.Func1;

public class LoginPresenter implements LoginContract.ILoginPresenter {
  private final String TAG = "login_presenter";
  /**
   * loginView is cast to Context for every subscriber, so the view passed in must also be a
   * Context, or those casts throw ClassCastException.
   */
  private LoginContract.ILoginView loginView;
  private LoginContract.ILoginModel loginModel;

  public LoginPresenter(LoginContract.ILoginView loginView, LoginContract.ILoginModel loginModel) {
    this.loginView = loginView;
    this.loginModel = loginModel;
  }

  @Override
  public void getValidateCode() {
    // The tag string in isHave, in add and in setTag is the same; if one is changed, the others
    // must change with it.
    if (!RxApiManager.getsInstance().isHave("get_validate_code")) {
      // The number is sent AES-encoded rather than as typed, and no format check is made here,
      // unlike in the login methods.
      String tel = AESUtil.encode(loginView.getAccount());
      loginModel.getValidate(tel)
          .compose(loginView.bindToLifecycle())
          .compose(RxUtils.applyIOToMainThreadSchedulers())
          .subscribe(
              RxApiManager.getsInstance().add("get_validate_code", new BasicSubscriber<Object>(
                  new ISubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                    }
                  }, (Context) loginView) {
                @Override
                protected void setTag() {
                  sub_tag = "get_validate_code";
                }
              }));
    }
  }

  @Override
  public void loginForPwd() {
    if (!RxApiManager.getsInstance().isHave("login_pwd")) {
      // The number is checked first and marked on the view; an empty password returns silently
      // with no error shown.
      if (!Utils.isMobileNO(loginView.getPasswordTel())) {
        loginView.showPasswordTelErrorImage();
        return;
      }
      if (Utils.isStringNull(loginView.getPassword())) {
        return;
      }
      String passwordTel = AESUtil.encode(loginView.getPasswordTel());
      LoginInfo info = new LoginInfo();
      info.setMobile(passwordTel);
      // The password is sent as its MD5 hash in the code field, the same field that SMS login
      // fills with the verification code.
      info.setCode(MD5Util.getMD5Str(loginView.getPassword()));

      loginModel.LoginForPwd(info)
          .flatMap(new Func1<User, Observable<User>>() {
            @Override
            public Observable call(User user) {
              if (user != null) {
                // The stored user is replaced only when the server returns a different loan user
                // id, so logging in again as the same user leaves UserModel as it is.
                if (!user.getLoanUserId().equals(UserModel.getInstance().getUserId())) {
                  UserModel.getInstance().setUser(user);
                }
                // Credentials for the token call are read from UserModel, not from user, after any
                // update above.
                return loginModel.getObservable(String.valueOf(UserModel.getInstance().readUserId()),
                    UserModel.getInstance().readUserPassword());
              }

              return null;
            }
          })
          .compose(loginView.bindToLifecycle())
          .compose(RxUtils.applyIOToMainThreadSchedulers())
          .subscribe(
              RxApiManager.getsInstance().add("login_pwd", new DialogSubscriber<Token>(
                  new ISubscriberOnNextListener<Token>() {
                    @Override
                    public void onNext(Token token) {
                      if (token != null) {
                        TokenModel.getInstance().setToken(token);
                      }
                    }

                    @Override
                    public void onComplete() {
                      // The main screen opens only when the whole chain completes; if either the
                      // login or the token request fails, onError runs instead and the user stays
                      // on this screen.
                      loginView.openMainActivity();
                    }
                  }, (Context) loginView) {
                @Override
                protected void setTag() {
                  sub_tag = "login_pwd";
                }
              }));
    }
  }

  @Override
  public void loginForSms() {
    if (!RxApiManager.getsInstance().isHave("login_sms")) {
      // SMS login checks the number and then the code format, and shows an error on the view for
      // whichever check fails first.
      if (!Utils.isMobileNO(loginView.getAccount())) {
        loginView.showTelErrImage();
        return;
      }
      if (!Utils.isValidateCodeNO(loginView.getVerificationCode())) {
        loginView.showValidateCodeErr();
        return;
      }
      String tel = AESUtil.encode(loginView.getAccount());
      LoginInfo info = new LoginInfo();
      info.setMobile(tel);
      // The verification code is sent as typed, not hashed as in the password flow.
      info.setCode(loginView.getVerificationCode());

      loginModel.LoginForSms(info)
          .flatMap(new Func1<User, Observable<User>>() {
            @Override
            public Observable call(User user) {
              if (user != null) {
                // Same user update and token chain as in loginForPwd.
                if (!user.getLoanUserId().equals(UserModel.getInstance().getUserId())) {
                  UserModel.getInstance().setUser(user);
                }
                return loginModel.getObservable(String.valueOf(UserModel.getInstance().readUserId()),
                    UserModel.getInstance().readUserPassword());
              }
              return null;
            }
          })
          .compose(loginView.bindToLifecycle())
          .compose(RxUtils.applyIOToMainThreadSchedulers())
          .subscribe(
              RxApiManager.getsInstance().add("login_sms", new DialogSubscriber<Token>(
                  new ISubscriberOnNextListener<Token>() {
                    @Override
                    public void onNext(Token token) {
                      if (token != null) {
                        TokenModel.getInstance().setToken(token);
                      }
                    }

                    @Override
                    public void onComplete() {
                      loginView.openMainActivity();
                    }
                  }, (Context) loginView) {
                @Override
                protected void setTag() {
                  sub_tag = "login_sms";
                }
              }));
    }
  }
}
