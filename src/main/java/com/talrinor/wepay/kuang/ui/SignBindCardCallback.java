/*
 * Handles the async reply to signing with an already bound card for its owning fragment.
 * interceptRequest checks the network, then disables the operate button and shows loading;
 * onFinish re-enables the button and dismisses loading. A confirm reply copies the card data into
 * the model, sets the signByBindBankCard flow, resets the card list, sets needCheck and replaces
 * the page with ConfirmPayFragment. A sign failure stores selectedCardIndex and pushes
 * SignFailFragment.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

/**
 * 手机支付签约绑定一张卡回调
 */
final class SignBindCardCallback extends AsyncCallback {
    final MobileJdFragment owner;

    SignBindCardCallback(MobileJdFragment mobilepayfragment) {
        owner = mobilepayfragment;
    }

    @Override
    protected final void onError(int i, String s) {
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        // A reply for a detached fragment, a null result or missing payment info is dropped, and
        // any page name other than the three checked changes nothing.
        if (owner.isAdded() && cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
                owner.model.bankCardInfo.copyFrom(cardInfo, true);
                owner.model.flowType = "signByBindBankCard";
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
