/*
 * The one JsBridgeConfig of the app: it keeps the registered modules and scripts, the name of the
 * page function to call once the bridge is ready, and the URL protocol (DEFAULT_PROTOCOL until set).
 */
package com.cyderix.newcar.view.webview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsBridgeConfigImpl implements JsBridgeConfig {

    private static final JsBridgeConfigImpl INSTANCE = new JsBridgeConfigImpl();

    private final List<Class<? extends JsModule>> mModules = new ArrayList<Class<? extends JsModule>>();
    private final List<Class<? extends JsMethodRun>> mMethodRuns = new ArrayList<Class<? extends JsMethodRun>>();
    private String mReadyFuncName;
    private String mProtocol = DEFAULT_PROTOCOL;

    private JsBridgeConfigImpl() {
    }

    public static JsBridgeConfigImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public JsBridgeConfig registerModule(Class<? extends JsModule>... modules) {
        mModules.addAll(Arrays.asList(modules));
        return this;
    }

    @Override
    public JsBridgeConfig registerMethodRun(Class<? extends JsMethodRun>... methodRuns) {
        mMethodRuns.addAll(Arrays.asList(methodRuns));
        return this;
    }

    @Override
    public JsBridgeConfig setLoadReadyFuncName(String loadReadyFuncName) {
        mReadyFuncName = loadReadyFuncName;
        return this;
    }

    @Override
    public JsBridgeConfig setProtocol(String protocol) {
        mProtocol = protocol;
        return this;
    }

    public String getReadyFuncName() {
        return mReadyFuncName;
    }
}
