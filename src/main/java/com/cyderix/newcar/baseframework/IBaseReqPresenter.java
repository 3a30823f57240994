/*
 * Contract for presenters that start a request with a Context, can cancel it and receive the
 * finished BaseResponseEvent.
 */
package com.cyderix.newcar.baseframework;

import android.content.Context;

public interface IBaseReqPresenter {
    public  void cancel();
    public void onLoadingDataCompleted(BaseResponseEvent event);
    public void start(Context context);
}
