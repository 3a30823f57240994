/*
 * Defines the callback that runs one named bridge call, given its data and a reply function.
 */
package com.cyderix.newcar.view.webview;

public interface BridgeHandler
{
    void handler(String data, CallBackFunction function);

}
