/*
 * JsModule implementation whose module name is an empty string.
 */
package com.cyderix.newcar.view.webview;

public class YXCarLoanJsMoudle implements JsModule{

    @Override
    public String getModuleName() {
        return "";
    }
}
