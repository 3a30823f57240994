/*
 * Delays routing to the first page until the remaining splash time has passed, using the card
 * selection from the start response. When it finishes and the activity is still running, it stores
 * the selection and its session key on the activity model and replaces the page by page name. Any
 * other page name replaces nothing, and onTick does nothing.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.CountDownTimer;

import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.util.ListUtil;

final class FirstPageTimer extends CountDownTimer {
    final SplashStartCallback owner;
    private final CardSelection bankCard;
    private final String message;

    FirstPageTimer(SplashStartCallback owner, long startTime, long countDownInterval, CardSelection bankCard, String message) {
        super(startTime, countDownInterval);
        this.owner = owner;
        this.bankCard = bankCard;
        this.message = message;
    }

    @Override
    public final void onFinish() {
        if (!owner.owner.activity.isFinishing()) {
            // Missing data is reported through the splash callback's onError with code -1. That
            // starts a StartFailTimer for another remaining delay before the message is shown and
            // the activity finishes.
            if (bankCard == null || bankCard.paymentInfo == null) {
                owner.onError(-1, message);
                return;
            }
            owner.owner.activity.model.bankCardInfo = bankCard;
            owner.owner.activity.model.sessionKey = bankCard.paymentInfo.sessionKey;
            if (PageNames
                    .isInputCardAndMobile(owner.owner.activity.model.bankCardInfo.paymentInfo.pageName)) {
                owner.owner.activity.replaceFragment(new BankCardMobileFragment());
            } else if (PageNames
                    .isSelectBankCard(owner.owner.activity.model.bankCardInfo.paymentInfo.pageName)) {
                if (!ListUtil.isEmpty(owner.owner.activity.model.bankCardInfo.bankCards)) {
                    owner.owner.activity.model.selectedCardIndex = owner.owner.activity.model.bankCardInfo
                            .indexOfSelected();
                    // When indexOfSelected returns -1, the first card, index 0, is chosen; an
                    // empty list leaves the index as it was.
                    if (owner.owner.activity.model.selectedCardIndex == -1) {
                        owner.owner.activity.model.selectedCardIndex = 0;
                    }
                }
                owner.owner.activity.replaceFragment(new MobileJdFragment());
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Do nothing.
    }
}
