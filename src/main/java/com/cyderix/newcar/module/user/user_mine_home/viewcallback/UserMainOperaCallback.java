/*
 * Adds hooks for a version code and a real-name flag to the logout reset.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

/**
 * 版本更新、是否实名
 */
public interface UserMainOperaCallback extends LoginOutCallback {

    void updateQualification(int versionCode);

    void updateRealNameAuth(boolean isAouth);
}
