/*
 * Collects request settings through chained setters that each return this, then start either
 * reports success to the callback, hands the rationale to it, or asks the system. The callback and
 * checkPermission must be set before start, since start calls mCallback on every path and tests
 * checkPermission on 6.0 and above.
 */
package com.cyderix.newcar.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * <p>Description  :权限请求处理。</p>
 */
public class DefaultRequest implements Request {
    private Activity mActivity;//发起请求的activity
    private int mRequestCode;//请求码
    private String[] requestPermissions;//处理的用户指定的权限集合。
    /**
     * Only this single permission steers start; requestPermissions is the array actually asked
     * for, so the two may differ.
     */
    private String checkPermission;//需要检测的权限。
    private PermissionCallBack mCallback;

    /**
     * 默认的权限构造函数。
     */
    public DefaultRequest(Activity activity) {
        mActivity = activity;
    }

    /**
     * 权限判断，未授予时返回true
     */
    private boolean hasPermission(Context context, String permission) {
        // Same test as AndPermission.hasPermission without the version check, which start does
        // itself; true means not yet granted.
        boolean permissionFlag=false;
        try {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                permissionFlag= false;
            } else {
                permissionFlag= true;
            }
        } catch (Throwable throwable) {
            permissionFlag= true;
        }
        return permissionFlag;
    }

    /**
     * @param callback 回调接口
     */
    @Override
    public Request callback(PermissionCallBack callback) {
        mCallback = callback;
        return this;
    }

    /**
     * @param permission :需要检测的权限。
     */
    @Override
    public Request checkPermission(String permission) {
        checkPermission=permission;
        return this;
    }

    /**
     * @param code 请求码
     */
    @Override
    public Request requestCode(int code) {
        mRequestCode = code;
        return this;
    }

    /**
     * @param permissions 权限数组
     */
    @Override
    public Request requestPermission(String... permissions) {
        requestPermissions = permissions;
        return this;
    }

    @Override
    public void start() {
        //android版本为6.0 以下的默认不需要权限。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mCallback.hasPermission();
        } else {
            if (hasPermission(mActivity,checkPermission)) {
                // True after an earlier denial without "don't ask again"; false on a first request
                // and after a permanent denial, so both of those fall through to a direct request.
                boolean permissionFlag = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, checkPermission);
                if (permissionFlag) {
                    // When the callback does not handle rationales, the system dialog is shown
                    // anyway; its outcome arrives in the activity's onRequestPermissionsResult
                    // under mRequestCode, not in mCallback.
                    if (!mCallback.isHaveCallBack()) {
                        ActivityCompat.requestPermissions(mActivity, requestPermissions, mRequestCode);
                    } else {
                        mCallback.shouldShowRequestPermissionRationale();
                    }
                } else {
                    ActivityCompat.requestPermissions(mActivity, requestPermissions, mRequestCode);
                }
            } else {
                mCallback.hasPermission();
            }
        }
    }
}
