/*
 * Contract for configuring the JavaScript bridge: which modules and scripts to register, the ready
 * callback name and the URL protocol. Every setter returns the config, so calls can be chained.
 */
package com.cyderix.newcar.view.webview;

/**
 * Javascript Bridge configuration
 */
public interface JsBridgeConfig {

    /**
     * Protocol used when setProtocol is never called.
     */
    String DEFAULT_PROTOCOL = "bridge";

    /**
     * 注册模块
     */
    JsBridgeConfig registerModule(Class<? extends JsModule>... modules);

    /**
     * 注册可执行的JS脚本
     */
    JsBridgeConfig registerMethodRun(Class<? extends JsMethodRun>... methodRuns);

    /**
     * 设置页面加载完毕随后执行的JS Function名称
     */
    JsBridgeConfig setLoadReadyFuncName(String LoadReadyFuncName);

    /**
     * Replaces DEFAULT_PROTOCOL as the scheme the bridge recognises.
     */
    JsBridgeConfig setProtocol(String protocol);

}
