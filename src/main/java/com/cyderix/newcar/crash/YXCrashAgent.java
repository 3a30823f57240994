/*
 * Holds the process-wide crash reporting state: one lazily created instance keeps the caller's
 * YXCrashConfig and a shared OkHttpClient. init must run before any upload code, because
 * CrashProtocol, BaseProtocol and CrashUploadUtil all reach the config and client through
 * getInstance.
 */
package com.cyderix.newcar.crash;

import android.app.Application;

import com.cyderix.newcar.crash.config.Constants;
import com.cyderix.newcar.crash.config.YXCrashConfig;
import com.cyderix.newcar.crash.utils.CrashHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class YXCrashAgent {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile YXCrashAgent mInstance;
    private YXCrashConfig mConfig;
    private OkHttpClient mClient;
    private YXCrashAgent() {

    }

    /**
     * 单例模式
     */
    public static YXCrashAgent getInstance() {
        if (mInstance == null) {
            synchronized (YXCrashAgent.class) {
                if (mInstance == null) {
                    mInstance = new YXCrashAgent();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置调试模式
     *
     * @param debug
     */
    public static void setDebugMode(boolean debug) {
        Constants.DEBUG = debug;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public YXCrashConfig getConfig() {
        return mConfig;
    }

    /**
     * 初始化参数，设置全局异常捕捉
     *
     * @param app
     * @param config
     */
    public synchronized void init(Application app, YXCrashConfig config) {
        // Only the first call takes effect; later calls, even with a different config, are ignored
        // because mClient is then non-null.
        if (mClient == null) {
            mConfig = config;
            CrashHandler.getInstance().init(app.getApplicationContext());

            // Constants.REQ_TIMEOUT is read once here (15 * 1000 = 15000 ms, 15 s per phase), so
            // changing it after init has no effect.
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
        }
    }
}
