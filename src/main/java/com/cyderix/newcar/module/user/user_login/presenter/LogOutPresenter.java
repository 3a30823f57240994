/*
 * Sends the logout request through LogOutHttpMethods with a progress subscriber. The view is told
 * logout succeeded once the request ends, whether it completes or fails. cancel stops any request
 * still in flight.
 */
package com.cyderix.newcar.module.user.user_login.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_login.contract.LogOutContract;
import com.cyderix.newcar.module.user.user_setup.http.LogOutHttpMethods;

public class LogOutPresenter extends BasePresenter<LogOutContract.View>
    implements LogOutContract.Presenter {

  private ProgressSubscriber logOutProgressSubscriber;

  private void createFeedbackProgressSubscriber() {
    logOutProgressSubscriber =
        new ProgressSubscriber<>(new OnLogOutCompleteClickListener(), getBaseView().getContext());
  }

  @Override
  public void cancel() {
    if (logOutProgressSubscriber != null) {
      logOutProgressSubscriber.cancel();
    }
  }

  @Override
  public void logOut() {
    // All three branches end with a fresh subscriber; only one still subscribed is cancelled
    // first, so a second call drops the earlier request.
    if (logOutProgressSubscriber == null) {
      createFeedbackProgressSubscriber();
    } else if (logOutProgressSubscriber.isUnsubscribed()) {
      createFeedbackProgressSubscriber();
    } else {
      logOutProgressSubscriber.cancel();
      createFeedbackProgressSubscriber();
    }
    LogOutHttpMethods.getInstance().logOut(logOutProgressSubscriber);
  }

  private class OnLogOutCompleteClickListener implements SubscriberOnNextListener<Object> {

    /**
     * The response body is ignored; only the end of the call matters.
     */
    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
      getBaseView().logOutSuc();
    }

    @Override
    public void onCompleted() {
      getBaseView().logOutSuc();
    }
  }
}
