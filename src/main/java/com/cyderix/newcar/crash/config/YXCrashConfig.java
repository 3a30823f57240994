/*
 * Holds device and app details supplied once at init; CrashProtocol copies them into every new
 * crash record, and CrashUploadUtil uses app to reach SharedPreferences. Every field except userId
 * is fixed after construction.
 */
package com.cyderix.newcar.crash.config;

import android.app.Application;

public class YXCrashConfig {

    /**
     * Must not be null: CrashUploadUtil calls getSharedPreferences on it for every save, read and
     * clear.
     */
    private Application app;
    // 设备标识
    private String deviceId = "";
    // 网络状态
    private String netWork = "";
    // cpu架构
    private String cpuABI = "";
    // 用户ID
    private String userId = "";
    // 设备型号
    private String deviceModel = "";
    // 操作系统
    private String os = "";
    // debug模式
    private boolean debug;

    private String versionName = "";

    private String appChannel = "";

    private String appName = "";

    public YXCrashConfig(Application app, String deviceId, String netWork, String cpuABI, String userId, String deviceModel, String os,
                         boolean debug, String versionName, String appChannel, String appName) {
        this.app = app;
        this.deviceId = deviceId;
        this.netWork = netWork;
        this.cpuABI = cpuABI;
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.os = os;
        // This flag is only copied into the uploaded payload; logging is switched by
        // Constants.DEBUG through YXCrashAgent.setDebugMode.
        this.debug = debug;
        this.versionName = versionName;
        this.appChannel = appChannel;
        this.appName = appName;
    }

    /**
     * Because CrashProtocol reads the config each time it builds a record, a new userId appears in
     * crashes recorded after this call, not in one already stored.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Application getApp() {
        return app;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNetWork() {
        return netWork;
    }

    public String getCpuABI() {
        return cpuABI;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOs() {
        return os;
    }

    public boolean getDebug() {
        return debug;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppName() {
        return appName;
    }
}
