package com.cyderix.newcar.view.webview;

public interface TokenResponseCallBack {
    void getTokenState(boolean result);
}
