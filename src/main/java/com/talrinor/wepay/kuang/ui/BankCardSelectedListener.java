/*
 * Updates the card info page's bank name and card type labels to the highlighted picker entry and
 * switches both to the main text color.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.colorOf;

import com.talrinor.wepay.kuang.model.SelectedCard;
import com.talrinor.wepay.widget.picker.BankCardPicker;

/**
 * 银行卡选中事件监听器
 */
final class BankCardSelectedListener implements BankCardPicker.OnBankCardSelectedListener {
    final CardInfoFragment owner;

    BankCardSelectedListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onBankCardSelected(SelectedCard cardInfo) {
        // Labels change only once a card has been chosen into the model; until then, highlighting
        // an entry leaves them untouched.
        if (owner.model.cardInfo != null) {
            owner.bankName.setText(cardInfo.getItemName());
            owner.bankCardType.setText(cardInfo.getCardTypeText());
            owner.bankName.setTextColor(owner.getResources().getColor(colorOf("wepay_txt_main")));
            owner.bankCardType.setTextColor(owner.getResources().getColor(colorOf("wepay_txt_main")));
        }
    }
}
