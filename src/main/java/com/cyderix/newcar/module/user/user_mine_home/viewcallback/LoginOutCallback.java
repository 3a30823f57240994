/*
 * Base callback extended by the order, privilege and operation callbacks, so each of them also
 * handles logout.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

/**
 * 退出登录后重置用户信息
 */
public interface LoginOutCallback {
    void loginOutReset();
}
