/*
 * Builds a JavaScript snippet that finds the configured ready function on window and calls it when
 * it is a function, ignoring thrown errors.
 */
package com.cyderix.newcar.view.webview;

class JSBridgeReadyRun implements JsMethodRun {

    JsBridgeConfigImpl config = JsBridgeConfigImpl.getInstance();

    @Override
    public String execJs() {
        String readyFuncName = config.getReadyFuncName();
        return "try{var ready = window." + readyFuncName +
                ";if(ready && typeof(ready) === 'function'){setTimeout(ready, 100)}}catch(e){};";
    }
}
