/*
 * A script source supplied to the bridge, produced by execJs.
 */
package com.cyderix.newcar.view.webview;

public interface JsMethodRun {

    String execJs();
}
