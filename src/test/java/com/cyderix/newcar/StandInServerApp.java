/*
 * The app as the tests and the start run it (robolectric.properties names it): before
 * YXCarLoanApp.onCreate it starts the API stand-in of stubs/ on a free loopback port, once per
 * sandbox, and saves that host where HostView saves the one a user picks (the API host and the
 * crash host), so the app's own start points every call at the stand-in; a host that the host
 * switch saved already (a later start within one test) is kept. Each test is a new start of the
 * process, so the app's once-per-process set-up runs again.
 */
package com.cyderix.newcar;

import android.content.Context;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.stubserver.ApiServer;

import java.lang.reflect.Field;

public class StandInServerApp extends YXCarLoanApp {

    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        String switched = getSharedPreferences("Hosts", Context.MODE_PRIVATE).getString("hosts", "");
        getSharedPreferences("Hosts", Context.MODE_PRIVATE).edit()
                .putString("hosts", server().getBaseUrl()).commit();
        try {
            Field init = YXCarLoanApp.class.getDeclaredField("mIsConfigInit");
            init.setAccessible(true);
            init.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!switched.isEmpty()) {
            getSharedPreferences("Hosts", Context.MODE_PRIVATE).edit().putString("hosts", switched).commit();
        }
        if (!getSharedPreferences("Hosts", Context.MODE_PRIVATE).contains("crashHost")) {
            getSharedPreferences("Hosts", Context.MODE_PRIVATE).edit()
                    .putString("crashHost", server().getBaseUrl()).commit();
        }
        super.onCreate();
    }
}
