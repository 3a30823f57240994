/*
 * Stand-in for com.taobao.sophix.SophixManager of Aliyun Sophix (hot patches, no registry serves
 * it). It takes the settings, and initialize loads no patch: it tells the load-status listener so
 * and sends the same result as a PatchStat through StatDispatcher.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.taobao.sophix.stat.PatchStat;
import com.taobao.sophix.stat.StatDispatcher;

public class SophixManager {
    /**
     * Load mode reported: the load at start-up, the only one this stand-in makes.
     */
    private static final int MODE_LOAD = 0;
    /**
     * Result code reported: no patch was loaded.
     */
    private static final int CODE_NO_PATCH = 0;
    private static final String INFO_NO_PATCH = "no patch loaded";

    private static final SophixManager instance = new SophixManager();

    private Application context;
    private String appVersion;
    private String aesKey;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return instance;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        if (listener != null) {
            listener.onLoad(MODE_LOAD, CODE_NO_PATCH, INFO_NO_PATCH, 0);
        }
        PatchStat stat = new PatchStat(MODE_LOAD);
        stat.status = INFO_NO_PATCH;
        stat.errorCode = CODE_NO_PATCH;
        StatDispatcher.dispatchStat(stat);
    }
}
