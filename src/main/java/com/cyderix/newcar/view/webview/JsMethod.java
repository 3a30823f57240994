/*
 * A public static method of a JsModule that pages may call: the method, the bridge protocol it is
 * reached under, its ParameterType code, and whether its last parameter is a callback.
 */
package com.cyderix.newcar.view.webview;

import java.lang.reflect.Method;

final class JsMethod {

    private final boolean mHasCallback;
    private final String mProtocol;
    private final Method mMethod;
    private final int mParameterType;

    private JsMethod(boolean hasCallback, String protocol, Method method, int parameterType) {
        mHasCallback = hasCallback;
        mProtocol = protocol;
        mMethod = method;
        mParameterType = parameterType;
    }

    static JsMethod create(boolean hasCallback, String protocol, Method method, int parameterType) {
        return new JsMethod(hasCallback, protocol, method, parameterType);
    }
}
