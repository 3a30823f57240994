/*
 * Drives login through an IJdModel and reports the result to the view. Each login call replaces
 * the progress subscriber. A non-null JdDefaultInfo is stored in JdInfoModel, sets okUid to true
 * and asks the view to close its web screen. Errors and completion leave the view unchanged.
 */
package com.cyderix.newcar.module.user.user_login.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.data.JdDefaultInfo;
import com.cyderix.newcar.module.user.user_login.model.JdInfoModel;
import com.cyderix.newcar.utils.RxUtils;

public class JdPresenter extends BasePresenter<JdContract.View> implements JdContract.Presenter {

  private JdContract.IJdModel jdModel;

  /**
   * Recreated on every login, because an rx Subscriber stays unsubscribed once it has unsubscribed
   * and cannot be subscribed again.
   */
  private ProgressSubscriber loginProgressSubscriber;

  //jd uid
  private boolean okUid = false;

  public JdPresenter(JdContract.IJdModel jdModel) {
    this.jdModel = jdModel;
  }

  private void createLoginProgressSubscriber() {
    loginProgressSubscriber =
        new ProgressSubscriber<>(new OnLoginClickListener(), getBaseView().getContext());
  }

  @Override
  public void cancel() {
  }

  public boolean isOkUid() {
    return okUid;
  }

  @Override
  public void login(String uid, String password, String token, String sign, String openType,
      String extra) {

    // An earlier request that is still running is cancelled first, so only the latest login can
    // set okUid and close the view.
    if (loginProgressSubscriber == null) {
      createLoginProgressSubscriber();
    } else {
      if (!loginProgressSubscriber.isUnsubscribed()) {
        loginProgressSubscriber.cancel();
      }
      createLoginProgressSubscriber();
    }

    jdModel.getObservable(uid, password, token, sign, openType, extra)
        .compose(RxUtils.applyIOToMainThreadSchedulers())
        .subscribe(loginProgressSubscriber);
  }

  public void setOkUid(boolean okUid) {
    this.okUid = okUid;
  }

  private class OnLoginClickListener implements SubscriberOnNextListener<JdDefaultInfo> {

    @Override
    public void onNext(JdDefaultInfo jdDefaultInfo) {
      // A null result changes nothing: okUid keeps its previous value and the view stays open.
      if (jdDefaultInfo != null) {
        JdInfoModel.getInstance().setJdDefaultInfo(jdDefaultInfo);

        setOkUid(true);
        getBaseView().closeJdWebActivity();
      }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }
  }
}
