package com.cyderix.newcar.view.webview;

/**
 * 和网页交互的接口
 */

public interface WebViewJavascriptBridge {

    /**
     * 发送消息请求
     */
    void send(String data);
    /**
     * 发送消息请求，并将回调函数传给JavaScript端进行调用
     */
    void send(String data, CallBackFunction responseCallback);

}
