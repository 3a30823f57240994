package com.cyderix.newcar.module.main.main_home.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

import java.util.List;

/**
 * 应用信息提交
 */

public class InfoDataPostRequest extends BaseRequest {

    @SerializedName("DeviceIdentifier")
    private String mDeviceId;

    @SerializedName("Items")
    private List<AppDataBean> mAppDataList;

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public List getAppDataList() {
        return mAppDataList;
    }

    public void setAppDataList(List<AppDataBean> appDataList) {
        this.mAppDataList = appDataList;
    }

    public InfoDataPostRequest(String accessToken) {
        super(accessToken);
    }

    public static class AppDataBean{
        @SerializedName("AppName")
        private String mAppName;

        @SerializedName("IsSysApp")
        private int mIsSysApp = 0;

        @SerializedName("AppVersion")
        private String mAppVersion;

        public void setAppName(String appName) {
            this.mAppName = appName;
        }

        public void setIsSysApp(int isSysApp) {
            this.mIsSysApp = isSysApp;
        }

        public void setAppVersion(String appVersion) {
            this.mAppVersion = appVersion;
        }

        public String getAppName() {
            return mAppName;
        }

        public String getAppVersion() {
            return mAppVersion;
        }

        public int getIsSysApp() {
            return mIsSysApp;
        }
    }
}
