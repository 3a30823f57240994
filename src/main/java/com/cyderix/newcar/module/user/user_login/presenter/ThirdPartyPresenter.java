/*
 * Logs a user in through an external platform account. login sends the platform type and open id,
 * turns the returned User into a token request, saves the token to TokenModel and opens the main
 * screen on completion. An error whose code equals ErrorCode.NO_DATA sends the view to add a phone
 * number instead, and other errors leave the view unchanged. One progress subscriber is kept and
 * replaced on each login, and cancel stops it.
 */
package com.cyderix.newcar.module.user.user_login.presenter;

import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_login.contract.ThirdPartyContract;
import com.cyderix.newcar.module.user.user_login.data.ThirdLoginInfo;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.RxUtils;

import rx.Observable;
import rx.functions.Func1;

public class ThirdPartyPresenter extends BasePresenter<ThirdPartyContract.View>
    implements ThirdPartyContract.Presenter {
  /**
   * Static, non-final int codes, one per platform; login does not check thirdType against them and
   * forwards any int as given.
   */
  public static int PlatformQQType = 1;
  public static int platformWeiXinType = 2;
  public static int platformWeiboType = 3;
  public static int platformJDType = 4;
  public static int platformYCType = 5;
  public static int platformBaiduType = 7;
  private ThirdPartyContract.IThirdPartyModel thirdPartyModel;
  private ProgressSubscriber loginProgressSubscriber;

  public ThirdPartyPresenter(ThirdPartyContract.IThirdPartyModel thirdPartyModel) {
    this.thirdPartyModel = thirdPartyModel;
  }

  private void createLoginProgressSubscriber() {
    loginProgressSubscriber =
        new ProgressSubscriber<>(new OnLoginClickListener(), getBaseView().getContext());
  }

  @Override
  public void cancel() {
    if (loginProgressSubscriber != null) {
      loginProgressSubscriber.cancel();
    }
  }

  @Override
  public void login(int thirdType, String openId) {

    // An earlier request still in flight is cancelled before a new subscriber is made, so a late
    // response from an older attempt cannot open a screen.
    if (loginProgressSubscriber == null) {
      createLoginProgressSubscriber();
    } else if (loginProgressSubscriber.isUnsubscribed()) {
      createLoginProgressSubscriber();
    } else {
      loginProgressSubscriber.cancel();
      createLoginProgressSubscriber();
    }
    ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();
    thirdLoginInfo.setOpenId(openId);
    thirdLoginInfo.setThirdType(thirdType);
    thirdPartyModel.thirdLogin(thirdLoginInfo)
        .flatMap(new Func1<User, Observable<?>>() {
          @Override
          public Observable<?> call(User user) {
            if (user != null) {
              // The stored user is replaced only when the returned loan user id differs; the token
              // is then requested with credentials read back from UserModel.
              if (!user.getLoanUserId().equals(UserModel.getInstance().getUserId())) {
                UserModel.getInstance().setUser(user);
              }
              return thirdPartyModel.getObservable(String.valueOf(UserModel.getInstance().readUserId()),
                  UserModel.getInstance().readUserPassword());
            }
            return null;
          }
        })
        .compose(RxUtils.applyIOToMainThreadSchedulers())
        .subscribe(loginProgressSubscriber);
  }

  private class OnLoginClickListener implements SubscriberOnNextListener<Token> {

    @Override
    public void onNext(Token token) {
      if (token != null) {
        TokenModel.getInstance().setToken(token);
      }
    }

    @Override
    public void onCompleted() {
      getBaseView().openMainActivity();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
      // Only NO_DATA, matched through its string form, leads to adding a phone number; any other
      // code is ignored.
      if (errorCode.equals(ErrorCode.NO_DATA.toString())) {
        getBaseView().openAddPhoneNumActivity();
      }
    }
  }
}
