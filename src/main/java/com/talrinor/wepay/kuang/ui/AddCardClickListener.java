/*
 * Click handler that switches the pay flow to adding a new card: it resets the card-selection
 * state in the shared PayInfo and opens the card-number and mobile entry page.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.kuang.model.PayKeys;

final class AddCardClickListener implements View.OnClickListener {

    final BankCardSelectFragment fragment;

    AddCardClickListener(BankCardSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.payInfo.flowType = PayKeys.payKey;
        // -1 means no card is chosen; MobileJdFragment.submit returns early on -1 or an empty card
        // list.
        fragment.payInfo.selectedCardIndex = -1;
        fragment.payInfo.payResult = null;
        fragment.payInfo.bankCardInfo.bankCards = null;

        // The chosen start state is later passed to the signing call in
        // BankCardMobileFragment.submit.
        if (fragment.pending) {
            fragment.payInfo.startState = "ADDNEWCARD";
        } else {
            fragment.payInfo.startState = "START";
        }

        BankCardMobileFragment frament = new BankCardMobileFragment();
        fragment.activity.pushFragment(frament);
    }
}
