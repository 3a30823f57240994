package com.cyderix.newcar.view.webview;

/**
 * JS回调接口
 */
public interface CallBackFunction {
    /**
     * 回调
     *
     * @param data 回调数据
     */
    void onCallBack(String data);
}
