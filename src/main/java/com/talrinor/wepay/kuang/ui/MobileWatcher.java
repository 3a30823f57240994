/*
 * Adds nothing; all checking is inherited from MobileBankCardWatcher.
 */
package com.talrinor.wepay.kuang.ui;

/**
 * 手机号输入框监听器：手机号与卡号都已输入时启用下一步按钮（与卡号输入框同一判断）
 */
final class MobileWatcher extends MobileBankCardWatcher {

    MobileWatcher(BankCardMobileFragment owner) {
        super(owner);
    }
}
