/*
 * The app as the tests and the start run it (robolectric.properties names it): before
 * YXCarLoanApp.onCreate it starts the API stand-in of stubs/ on a free loopback port, once per
 * sandbox, and saves that host where HostView saves the one a user picks (the API host, the
 * crash host and JD's OAuth host), so the app's own start points every call at the stand-in; a host that the host
 * switch saved already (a later start within one test) is kept. Each test is a new start of the
 * process, so the app's once-per-process set-up runs again, ButterKnife's click guard starts open
 * the default event bus starts with no subscribers and the
 * database opens anew. The analytics SDK's upload address goes to
 * the stand-in too.
 */
package com.cyderix.newcar;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.stubserver.ApiServer;
import com.cyderix.sqllite.dbManager.DaoManager;

import org.greenrobot.eventbus.EventBus;

import com.autotrack.sdk.config.LogConfig;

import butterknife.internal.DebouncingOnClickListener;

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
        SharedPreferences hosts = getSharedPreferences("Hosts", Context.MODE_PRIVATE);
        if (!hosts.contains("hosts")) {
            hosts.edit().putString("hosts", server().getBaseUrl()).commit();
        }
        if (!hosts.contains("crashHost")) {
            hosts.edit().putString("crashHost", server().getBaseUrl()).commit();
        }
        if (!hosts.contains("jdHost")) {
            hosts.edit().putString("jdHost", server().getBaseUrl()).commit();
        }
        // The analytics SDK's upload address (its host setting) goes to the stand-in as well.
        LogConfig.sServerUrl = server().getBaseUrl() + "/App/Api/Collect/BehaviorInfoUp";
        try {
            Field init = YXCarLoanApp.class.getDeclaredField("mIsConfigInit");
            init.setAccessible(true);
            init.setBoolean(null, false);
            // ButterKnife drops clicks until a posted task enables them again; a test that ended
            // before that task ran must not leave clicks off for the next one.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // A new process has no subscribers on the default event bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Nor an open database: Robolectric closed the last test's.
            for (String name : new String[]{"helper", "daomaster", "daoSession"}) {
                Field db = DaoManager.class.getDeclaredField(name);
                db.setAccessible(true);
                db.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
