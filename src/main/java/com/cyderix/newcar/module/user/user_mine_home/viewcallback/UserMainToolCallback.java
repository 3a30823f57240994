/*
 * Lets a presenter push the tool list to a view; UserMainToolsView shows its grid for a non-null
 * list and hides it for null.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;

import java.util.List;

// 公共工具
public interface UserMainToolCallback{
    void updateToolView(List<UserTools> toolList);
}
