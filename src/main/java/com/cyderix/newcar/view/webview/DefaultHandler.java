/*
 * Fallback bridge handler that ignores the incoming data and answers any non-null callback with
 * one fixed string.
 */
package com.cyderix.newcar.view.webview;

/**
 * 注册JS默认接口处理器类
 */
public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
