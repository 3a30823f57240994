/*
 * Holds the bank card and mobile page and sends each click of its button to that page's submit
 * method.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

/**
 * 下一步按钮监听器：提交银行卡号与手机号
 */
final class ForwardClickListener implements View.OnClickListener {
    final BankCardMobileFragment owner;

    ForwardClickListener(BankCardMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.submit();
    }
}
