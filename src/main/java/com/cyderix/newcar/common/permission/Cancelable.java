package com.cyderix.newcar.common.permission;

/**
 * <p>权限取消接口。</p>
 */
public interface Cancelable {

    /**
     * 取消动作。
     */
    void cancel();
}
