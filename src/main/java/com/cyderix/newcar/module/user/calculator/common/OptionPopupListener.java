/*
 * Callback that receives the position of a clicked popup option.
 */
package com.cyderix.newcar.module.user.calculator.common;

/**
 * 功能描述: 选项弹出框选项接口
 */
public interface OptionPopupListener {

    void onItemClick(int position);
}
