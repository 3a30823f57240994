package com.cyderix.newcar.common.permission;

/**
 * <p>权限回调接口</p>
 */
public interface PermissionCallBack {
    /**
     * 默认权限已经由用户授予。
     */
    void hasPermission();

    /**
     * 需要向用户说明申请该权限的原因时回调。
     */
    void shouldShowRequestPermissionRationale();

    /**
     * 用户是否重写了该回调方法
     * @return 是否处理说明权限原因的回调
     */
    boolean isHaveCallBack();

}
