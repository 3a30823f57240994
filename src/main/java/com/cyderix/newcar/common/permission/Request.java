package com.cyderix.newcar.common.permission;

/**
 * <p>Description  :权限请求</p>
 */
public interface Request {

    /**
     * 请求某几个权限。
     */
    Request requestPermission(String... permissions);

    /**
     * 用户自定义请求码
     */
    Request requestCode(int requestCode);

    /**
     * 用户自定义回调。
     */
    Request callback(PermissionCallBack callback);

    /**
     * 权限检测
     */
    Request checkPermission(String permission);

    /**
     * 开始请求权限。
     */
    void start();
}
