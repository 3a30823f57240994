/*
 * Codes the parameter list of a module method for JSUtils: the tens digit is the number of
 * parameters, the first of which is the WebView; the units digit tells the shapes apart. Codes
 * 21, 31, 32 and 41 end with a CallBackFunction. Any other list gives 0 and is not exposed.
 */
package com.cyderix.newcar.view.webview;

import android.webkit.WebView;

import org.json.JSONObject;

final class ParameterType {

    private ParameterType() {
    }

    static int getParameterType(Class<?>[] types) {
        if (types.length == 0 || !WebView.class.isAssignableFrom(types[0])) {
            return 0;
        }
        switch (types.length) {
            case 1:
                return 11; // (WebView)
            case 2:
                if (types[1] == CallBackFunction.class) {
                    return 21; // (WebView, CallBackFunction)
                } else if (types[1] == String.class) {
                    return 22; // (WebView, String)
                } else if (types[1] == JSONObject.class) {
                    return 23; // (WebView, JSONObject)
                }
                return 0;
            case 3:
                if (types[1] == String.class && types[2] == CallBackFunction.class) {
                    return 31; // (WebView, String, CallBackFunction)
                } else if (types[1] == JSONObject.class && types[2] == CallBackFunction.class) {
                    return 32; // (WebView, JSONObject, CallBackFunction)
                } else if (types[1] == String.class && types[2] == JSONObject.class) {
                    return 33; // (WebView, String, JSONObject)
                }
                return 0;
            case 4:
                if (types[1] == String.class && types[2] == JSONObject.class
                        && types[3] == CallBackFunction.class) {
                    return 41; // (WebView, String, JSONObject, CallBackFunction)
                }
                return 0;
            default:
                return 0;
        }
    }
}
