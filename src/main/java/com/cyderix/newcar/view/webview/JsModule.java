/*
 * A group of bridge methods that is exposed under the name from getModuleName.
 */
package com.cyderix.newcar.view.webview;

/**
 * 若要在js中调用,<br/>
 * 方法需要以public static修饰<br/>
 */
public interface JsModule {

    String getModuleName();

}
