/*
 * Takes the picker's choice: hides the dialog and saves the index into MobileJdFragment's model.
 */
package com.talrinor.wepay.kuang.ui;

/**
 * 选择结果回调
 */
final class CardChosenCallback implements BankCardSelectFragment.SelectListener {
    final ChooseCardClickListener owner;

    CardChosenCallback(ChooseCardClickListener chooseCardClickListener) {
        owner = chooseCardClickListener;
    }

    @Override
    public final void onSelect(int i) {
        // Reaches MobileJdFragment through the listener that created this callback.
        owner.owner.activity.dismissDialog(false);
        owner.owner.model.selectedCardIndex = i;
    }
}
