/*
 * Holds the application context of the analytics SDK. AutoTrackAgent.init places the context
 * here; the event store and the payload builder read it back through getInstance().getContext().
 */
package com.analytics.sdk;

import android.content.Context;

public final class App {
    private static final App instance = new App();
    private Context context;

    private App() {
    }

    public static App getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
