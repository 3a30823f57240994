/*
 * Handles a pick in the bank-card picker on the confirm-pay screen. A card with both
 * creditAvailable and debitAvailable false is marked in the picker, and its signing starts through
 * SignManager.signByBankCard with the screen's bizToken and user info. BindBankCallback, given
 * this listener, the picker and the index, handles that reply. Any other card opens a
 * CompleteInfoFragment dialog for the index, tagged "choosebank".
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.signing.SignManager;

final class BankItemClickListener implements
		BankCardSelectFragment.SelectListener {

	@Override
	public final void onSelect(int selectedIndex) {
        BankCardSelectFragment bankCardSelectFragment = picker;
        // selectedIndex must be a valid index into bankCards, because List.get throws for any
        // other value.
        BankCard bankCard = host.data.bankCardInfo.bankCards.get(selectedIndex);
        if (!bankCard.creditAvailable && !bankCard.debitAvailable) {
            bankCardSelectFragment.selectCard(selectedIndex);
            BankCard tmpBankCard = host.data.bankCardInfo.bankCards.get(selectedIndex);
            SignManager signManager = new SignManager(host.activity);
            String bizToken = host.data.bizToken;
            BindBankCallback bindBankCallback = new BindBankCallback(this, bankCardSelectFragment, selectedIndex);
            signManager.signByBankCard(bizToken, null, null, tmpBankCard, host.data.userInfo, false, bindBankCallback);
        } else {
            CompleteInfoFragment completeInfoFragment =
                    new CompleteInfoFragment(selectedIndex, "choosebank");
            host.activity.showDialogFragment(completeInfoFragment);
        }
    }

	private final BankCardSelectFragment picker;
	final ConfirmPayFragment host;

	BankItemClickListener(ConfirmPayFragment confirmPayFragment, BankCardSelectFragment bankCardSelectFragment)
	{
		host = confirmPayFragment;
		picker = bankCardSelectFragment;
	}
}
