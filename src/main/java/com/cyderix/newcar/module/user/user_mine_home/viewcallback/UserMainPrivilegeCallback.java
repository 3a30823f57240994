/*
 * Privilege-area callback: receives a member title together with its UserCenter.Privilege entries,
 * and also resets on logout.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;

import java.util.List;

// 用户特权优惠信息
public interface UserMainPrivilegeCallback extends LoginOutCallback {
    void updatePrivilegeView(String memberTitle, List<UserCenter.Privilege> memberPrivileges);
}
