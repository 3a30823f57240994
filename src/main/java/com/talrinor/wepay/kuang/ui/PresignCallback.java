/*
 * Handles the presign request sent from the bank card and mobile page. Before sending, it disables
 * the bar's operate button and shows loading; with no network it instead dismisses loading and
 * refuses. onFinish re-enables the button and hides loading. On success it copies the result into
 * the shared model, marks the flow as PRESIGN and moves on by page name; other page names leave
 * the page as it is.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

/**
 * 预签约回调：按返回的页面进入补充卡信息、确认付款或签约失败页面
 */
final class PresignCallback extends AsyncCallback {
    final BankCardMobileFragment owner;

    PresignCallback(BankCardMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    protected final void onError(int i, String s) {
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        // Nothing happens if the fragment has left its activity or the result lacks paymentInfo.
        if (!owner.isAdded() || cardInfo == null || cardInfo.paymentInfo == null) {
            return;
        }
        owner.model.bankCardInfo.copyFrom(cardInfo, true);
        owner.model.flowType = "PRESIGN";
        if (PageNames.isInputBankCardInfo(cardInfo.paymentInfo.pageName)) {
            // Cardholder name and ID number are copied again after copyFrom, and the chosen card
            // is stored for the card info page.
            owner.model.bankCardInfo.paymentInfo.cardHolderName = cardInfo.paymentInfo.cardHolderName;
            owner.model.bankCardInfo.paymentInfo.idCardNumber = cardInfo.paymentInfo.idCardNumber;
            owner.model.cardInfo = owner.model.bankCardInfo.selectCard(cardInfo.selectedCard);
            owner.activity.pushFragment(new CardInfoFragment());
        } else if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
            owner.model.bankCardList = new ExtraInfo();
            // needCheck tells ConfirmPayFragment to start the SMS countdown when its view is
            // created.
            owner.model.needCheck = true;
            owner.activity.replaceFragment(new ConfirmPayFragment());
        } else if (PageNames.isSignFail(cardInfo.paymentInfo.pageName)) {
            owner.model.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
            owner.activity.pushFragment(new SignFailFragment());
        }
    }

    @Override
    protected final boolean interceptRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.dismissLoading();
            return false;
        }
        owner.actionBar.setOperateEnabled(false);
        owner.activity.showLoading(null, owner.getView());
        return true;
    }

    @Override
    protected final void onFinish() {
        owner.actionBar.setOperateEnabled(true);
        owner.activity.dismissLoading();
    }
}
