/*
 * Handles the async bind-card reply for the pay confirmation page. interceptRequest gates the
 * request on the network and disables the code text while loading, and onFinish undoes both. On
 * success, the reply's page name picks the next screen. A confirm page copies the card data,
 * refreshes the views and opens a new confirm dialog. A sign failure copies selectedCardIndex,
 * which the failure page shows as its message, and pushes that page.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

/**
 * 银行快捷认证绑定卡回调
 */
final class BindCardCallback extends AsyncCallback {
    final ConfirmPayFragment owner;

    BindCardCallback(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    protected final void onError(int i, String s) {
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        super.onSuccess(cardInfo, s);
        // Replies that arrive after the fragment is detached, that are null or that lack payment
        // info are ignored.
        if (owner.isAdded() && cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.pageName)) {
                owner.data.bankCardInfo.copyFrom(cardInfo, true);
                owner.refreshViews();
                owner.data.needCheck = true;
                owner.activity.showDialogWithAnimation(true, new ConfirmPayFragment());
            } else if (PageNames.isSignFail(cardInfo.paymentInfo.pageName)) {
                owner.data.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
                owner.activity.pushFragment(new SignFailFragment());
            }
    }

    @Override
    protected final boolean interceptRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.dismissLoading();
            // Without a network, the loading indicator is dismissed, false is returned and the
            // code text is left enabled.
            return false;
        } else {
            owner.chooseCheckcodeText.setEnabled(false);
            owner.activity.showLoading(null, owner.getView());
            return true;
        }
    }

    @Override
    protected final void onFinish() {
        owner.activity.dismissLoading();
        owner.chooseCheckcodeText.setEnabled(true);
    }
}
