/*
 * Handles the async sign reply for CompleteInfoFragment, where the fragment's source field decides
 * where a confirm reply leads. Both sources first copy the card data, set the signByBindBankCard
 * flow, record the fragment's card index, reset the card list and set needCheck. From choosebank
 * it closes the overlay, dismisses the dialog and clears the pay result. From start it closes the
 * overlay and replaces the page with ConfirmPayFragment. A sign failure stores selectedCardIndex
 * and replaces the page with SignFailFragment.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

final class SignCallback extends AsyncCallback {
    final CompleteInfoFragment owner;

    SignCallback(CompleteInfoFragment completeinfofragment) {
        owner = completeinfofragment;
    }

    @Override
    protected final void onError(int i, String s) {
        super.onError(i, s);
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        // Only a null result or missing payment info is ignored here; no isAdded test is made.
        if (cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
                owner.data.bankCardInfo.copyFrom(cardInfo, true);
                owner.data.flowType = "signByBindBankCard";
                owner.data.selectedCardIndex = owner.bankcardIndex;
                owner.data.bankCardList = new ExtraInfo();
                owner.data.needCheck = true;
                // source must be non-null; any value other than choosebank or start applies the
                // shared updates but navigates nowhere.
                if (owner.source.equals("choosebank")) {
                    owner.activity.closeOverlay();
                    owner.activity.dismissDialog(false);
                    owner.data.payResult = null;
                } else if (owner.source.equals("start")) {
                    owner.activity.closeOverlay();
                    owner.data.bankCardInfo.copyFrom(cardInfo, true);
                    owner.data.bankCardList = new ExtraInfo();
                    owner.data.needCheck = true;
                    owner.activity.replaceFragment(new ConfirmPayFragment());
                }
            } else if (PageNames.isSignFail(cardInfo.paymentInfo.pageName)) {
                owner.data.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
                owner.activity.replaceFragment(new SignFailFragment());
            }
    }

    @Override
    protected final boolean interceptRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.dismissLoading();
            return false;
        } else {
            owner.activity.showLoading(null, owner.getView());
            return true;
        }
    }

    @Override
    protected final void onFinish() {
        owner.activity.dismissLoading();
    }
}
