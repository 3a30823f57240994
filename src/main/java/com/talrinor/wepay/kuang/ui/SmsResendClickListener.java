/*
 * Signs again through dispatchSign when the SMS input is tapped, handing the result to
 * ConfirmCallback.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ListUtil;

final class SmsResendClickListener implements View.OnClickListener {
    final ConfirmPayFragment owner;

    SmsResendClickListener(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    public final void onClick(View view) {
        BankCard bankCard = null;
        // Uses the bound card at selectedCardIndex, or null when the index is -1 or there are no
        // bound cards; dispatchSign then receives that null.
        if (owner.data.selectedCardIndex != -1 && !ListUtil.isEmpty(owner.data.bankCardInfo.bankCards))
            bankCard = owner.data.bankCardInfo.bankCards.get(owner.data.selectedCardIndex);
        SignManager signmanager = new SignManager(owner.activity);
        signmanager.dispatchSign(owner.data, bankCard, owner.data.payResult, owner.data.userInfo, new ConfirmCallback(this));
    }
}
