/*
 * Static entry point for runtime permissions: with builds a DefaultRequest for chained setup,
 * hasPermission tells whether a permission still has to be asked for, and defaultSettingDialog
 * pairs a SettingDialog with a SettingExecutor bound to the same activity and request code.
 */
package com.cyderix.newcar.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 判断是否需要给用户申请该权限。
 */
public class AndPermission {

    private AndPermission() {
    }

    /**
     * 得到权限的设置弹出框。
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, new SettingExecutor(activity, requestCode));
    }

    /**
     * 是否需要给用户申请该权限。
     */
    public static boolean hasPermission(Context context, String permission) {
        // The result is true when a request is needed, not when the permission is granted. Below
        // Android 6.0 permissions come at install, so it gives false, and a check that throws
        // counts as not granted.
        boolean permissionFlag = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionFlag = false;
        } else {
            try {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    permissionFlag = false;
                } else {
                    permissionFlag = true;
                }
            } catch (Throwable throwable) {
                permissionFlag = true;
            }
        }
        return permissionFlag;
    }

    /**
     * 得到权限请求
     */
    public static Request with(Activity activity) {
        return new DefaultRequest(activity);
    }

}
