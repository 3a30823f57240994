/*
 * Handles the async reply to a request started from an SmsResendClickListener, reaching the
 * confirm page through that listener's owner. A confirm reply copies the card data, resets the
 * card list and restarts the SMS code countdown. A sign failure stores selectedCardIndex and
 * pushes the failure page. interceptRequest shows loading only after the network check passes, and
 * onFinish dismisses it.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

final class ConfirmCallback extends AsyncCallback {
    final SmsResendClickListener owner;

    ConfirmCallback(SmsResendClickListener listener) {
        owner = listener;
    }

    @Override
    protected final void onError(int i, String s) {
        super.onError(i, s);
        CustomToast.createNearView(s, owner.owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        super.onSuccess(cardInfo, s);
        // Any other page name leaves the data and views unchanged.
        if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
            owner.owner.data.bankCardInfo.copyFrom(cardInfo, true);
            // A fresh ExtraInfo replaces the previous card list after each confirm reply.
            owner.owner.data.bankCardList = new ExtraInfo();
            owner.owner.smsCodeInput.startCountdown();
        } else if (PageNames.isSignFail(cardInfo.paymentInfo.pageName)) {
            owner.owner.data.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
            owner.owner.activity.pushFragment(new SignFailFragment());
        }
    }

    @Override
    protected final boolean interceptRequest() {
        if (!owner.owner.activity.checkNetwork()) {
            owner.owner.activity.dismissLoading();
            return false;
        } else {
            owner.owner.activity.showLoading(null, owner.owner.getView());
            return true;
        }
    }

    @Override
    protected final void onFinish() {
        owner.owner.activity.dismissLoading();
    }
}
