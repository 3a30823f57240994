/*
 * Bridge handler that keeps the Context given to its constructor; its handler method leaves the
 * data string and the CallBackFunction untouched.
 */
package com.cyderix.newcar.module.new_car.home.callback;

import android.content.Context;

import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.CallBackFunction;

public class OwnerLoanCallbackHandler implements BridgeHandler {
    private Context mContext;

    public OwnerLoanCallbackHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

    }
}
