package com.talrinor.wepay.kuang.ui;

import com.talrinor.common.AsyncCallback;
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
        if (owner.isAdded() && cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.userInfo) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.userInfo)) {
                owner.data.bankCardInfo.copyFrom(cardInfo, true);
                owner.refreshViews();
                owner.data.needCheck = true;
                owner.activity.startFragment(true, new ConfirmPayFragment());
            } else if (PageNames.isSignFail(cardInfo.paymentInfo.userInfo)) {
                owner.data.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
                owner.activity.showFragment(new SignFailFragment());
            }
    }

    @Override
    protected final boolean startRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.dismissProgress();
            return false;
        } else {
            owner.chooseCheckcodeText.setEnabled(false);
            owner.activity.showProgress(null, owner.getView());
            return true;
        }
    }

    @Override
    protected final void endRequest() {
        owner.activity.dismissProgress();
        owner.chooseCheckcodeText.setEnabled(true);
    }
}
