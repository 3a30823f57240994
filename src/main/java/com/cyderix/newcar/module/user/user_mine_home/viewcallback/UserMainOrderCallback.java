/*
 * Order-area callback: takes the summary reminder and total as strings, or one status and its
 * count as ints, and resets on logout.
 */
package com.cyderix.newcar.module.user.user_mine_home.viewcallback;

// 订单信息
public interface UserMainOrderCallback extends LoginOutCallback {

    // 更新所有订单提醒,所有订单的个数
    void updateMyOrderView(String orderRemind, String allOrderCount);

    void updateOrderView(int orderStatus, int orderCount);

}
