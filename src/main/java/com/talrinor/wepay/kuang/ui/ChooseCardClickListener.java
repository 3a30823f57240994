/*
 * Each click builds a fresh BankCardSelectFragment, clears it, attaches a CardChosenCallback, then
 * shows it as an animated dialog.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

/**
 * 选择银行卡事件监听器
 */
final class ChooseCardClickListener implements View.OnClickListener {
    final MobileJdFragment owner;

    ChooseCardClickListener(MobileJdFragment mobilepayfragment) {
        owner = mobilepayfragment;
    }

    @Override
    public final void onClick(View view) {
        BankCardSelectFragment selectCardPicker = new BankCardSelectFragment();
        // Cleared before the listener is attached, so the new picker starts from an empty state.
        selectCardPicker.clearPending();
        selectCardPicker.setSelectListener(new CardChosenCallback(this));
        owner.activity.showDialogWithAnimation(true, selectCardPicker);
    }
}
