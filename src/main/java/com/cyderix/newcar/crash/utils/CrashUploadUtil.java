/*
 * Stores at most one pending crash report and uploads it later. uploadCrashMsg builds a
 * CrashProtocol.Param from the config, turns it into JSON with Gson and writes it under the key
 * crash; upload posts that JSON, and a response of any status clears it through clearCrashInfo.
 * All methods need YXCrashAgent.init first.
 */
package com.cyderix.newcar.crash.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyderix.newcar.crash.YXCrashAgent;
import com.cyderix.newcar.crash.config.Constants;
import com.cyderix.newcar.crash.net.CrashProtocol;

public class CrashUploadUtil {
    /**
     * 上传缓存的crash信息
     */
    public static void upload() {
        CrashProtocol crashProtocol = new CrashProtocol();
        // Skips the request when nothing is stored; an absent key reads as an empty string.
        if (!TextUtils.isEmpty(CrashUploadUtil.readCrashMessage())) {
            crashProtocol.request(CrashUploadUtil.readCrashMessage());
        }
    }

    /**
     * 收到异常信息，存入缓存
     *
     * @param crashMsg
     */
    public static void uploadCrashMsg(String crashMsg) {
        CrashProtocol crashProtocol = new CrashProtocol();
        crashProtocol.getParam().crashMsg = crashMsg;
        // Epoch milliseconds written as a decimal string.
        crashProtocol.getParam().eventTime = String.valueOf(System.currentTimeMillis());
        // Overwrites any earlier stored crash, so if two crashes occur before an upload, only the
        // latest is kept.
        CrashUploadUtil.saveCrashMessage(new Gson().toJson(crashProtocol.getParam()));
    }

    /**
     * 保存异常信息到缓存
     *
     * @param crashMessage
     */
    public static void saveCrashMessage(String crashMessage) {
        SharedPreferences sharedPreferences = YXCrashAgent.getInstance().getConfig().getApp().getSharedPreferences(
                Constants.YI_XIN_CRASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("crash", crashMessage);
        // commit writes synchronously, so the record is stored before this method returns.
        editor.commit();
    }

    /**
     * 清空缓存的异常信息
     */
    public static void clearCrashInfo() {
        SharedPreferences sharedPreferences = YXCrashAgent.getInstance().getConfig().getApp().getSharedPreferences(
                Constants.YI_XIN_CRASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("crash");
        editor.commit();
    }

    /**
     * 读取缓存的异常信息
     */
    public static String readCrashMessage() {
        SharedPreferences sharedPreferences = YXCrashAgent.getInstance().getConfig().getApp().getSharedPreferences(
                Constants.YI_XIN_CRASH, Context.MODE_PRIVATE);
        return sharedPreferences.getString("crash", "");
    }

}
