/*
 * Handles the async reply to signing with a newly entered card from CardInfoFragment.
 * interceptRequest disables the operate button and shows loading after the network check, and
 * onFinish reverses both. An error hides the operate button and shows a toast near the view. A
 * confirm reply copies the card data, sets the signByNewBankCard flow, resets the card list, sets
 * needCheck and replaces the page with ConfirmPayFragment. A sign failure stores selectedCardIndex
 * and pushes SignFailFragment.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

/**
 * 银行快捷支付签约绑定一张新卡回调
 */
final class SignNewCardCallback extends AsyncCallback {
    final CardInfoFragment owner;

    SignNewCardCallback(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    protected final void onError(int i, String s) {
        owner.actionBar.hideOperate();
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        if (owner.isAdded() && cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
                // Unlike the bound-card callbacks, copyFrom receives false here.
                owner.model.bankCardInfo.copyFrom(cardInfo, false);
                owner.model.flowType = "signByNewBankCard";
                owner.model.bankCardList = new ExtraInfo();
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
        } else {
            owner.actionBar.setOperateEnabled(false);
            owner.activity.showLoading(null, owner.getView());
            return true;
        }
    }

    @Override
    protected final void onFinish() {
        owner.actionBar.setOperateEnabled(true);
        owner.activity.dismissLoading();
    }
}
