package com.talrinor.wepay.kuang.ui;

import com.talrinor.common.AsyncCallback;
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
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.userInfo) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.userInfo)) {
                owner.model.bankCardInfo.copyFrom(cardInfo, false);
                owner.model.flowType = "signByNewBankCard";
                owner.model.bankCardList = new ExtraInfo();
                owner.model.needCheck = true;
                owner.activity.replaceFragment(new ConfirmPayFragment());
            } else if (PageNames.isSignFail(cardInfo.paymentInfo.userInfo)) {
                owner.model.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
                owner.activity.showFragment(new SignFailFragment());
            }
    }

    @Override
    protected final boolean startRequest() {
        if (!owner.activity.checkNetwork()) {
            owner.activity.dismissProgress();
            return false;
        } else {
            owner.actionBar.setOperateEnabled(false);
            owner.activity.showProgress(null, owner.getView());
            return true;
        }
    }

    @Override
    protected final void endRequest() {
        owner.actionBar.setOperateEnabled(true);
        owner.activity.dismissProgress();
    }
}
