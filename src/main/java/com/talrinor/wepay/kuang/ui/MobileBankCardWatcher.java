/*
 * Recomputes whether both the card and mobile fields hold text after every edit, so the result is
 * the same whichever field it watches.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 银行卡号输入框监听器：卡号与手机号都已输入时启用下一步按钮
 */
class MobileBankCardWatcher implements TextWatcher {
    final BankCardMobileFragment owner;

    MobileBankCardWatcher(BankCardMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean filled = !TextUtils.isEmpty(owner.bankCardInput.getText()) && !TextUtils.isEmpty(owner.mobileInput.getText());
        // The wave animation plays only when the button goes from disabled to enabled; emptying
        // either field disables it again.
        if (filled && !owner.actionBar.isOperateEnabled()) {
            owner.actionBar.setOperateEnabled(true);
            owner.actionBar.startWaveAnimation();
        } else if (!filled) {
            owner.actionBar.setOperateEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
