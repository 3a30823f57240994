/*
 * Handles a final card choice from the bank card picker. It resolves the choice through the
 * model's card data, mirrors the bank name, code and card type into the pay result, and then
 * closes the picker.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.wepay.kuang.model.CardInfo;
import com.talrinor.wepay.kuang.model.SelectedCard;
import com.talrinor.wepay.widget.picker.BankCardPicker;

/**
 * 银行卡选定事件监听器，选定后记录所选银行卡信息
 */
final class BankCardChosenListener implements BankCardPicker.OnBankCardChosenListener {
    final CardInfoFragment owner;

    BankCardChosenListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onBankCardChosen(SelectedCard cardInfo) {
        owner.model.cardInfo = cardInfo;
        // The resolved card replaces the raw choice; when selectCard yields null, nothing else
        // changes and the picker stays open.
        owner.model.cardInfo = owner.model.bankCardInfo.selectCard(cardInfo);
        if (owner.model.cardInfo != null) {
            if (owner.model.payResult == null) {
                owner.model.payResult = new CardInfo();
            }
            owner.model.payResult.bankName = owner.model.cardInfo.getItemName();
            owner.model.payResult.tailNumber = owner.model.cardInfo.bankCode;
            owner.model.payResult.cardKind = owner.model.cardInfo.cardType;
            owner.hidePicker();
        }
    }
}
