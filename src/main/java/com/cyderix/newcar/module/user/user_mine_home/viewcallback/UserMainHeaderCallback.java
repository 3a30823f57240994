/*
 * Header callback: takes a UserCenter to display and inherits the version, real-name and logout
 * hooks.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;

// 用户信息
public interface UserMainHeaderCallback extends UserMainOperaCallback {
    void updateHeaderInfo(UserCenter headerInfo);

}
