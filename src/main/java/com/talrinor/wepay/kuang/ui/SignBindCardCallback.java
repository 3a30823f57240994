package com.talrinor.wepay.kuang.ui;

import com.talrinor.common.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

/**
 * 手机支付签约绑定一张卡回调
 */
final class SignBindCardCallback extends AsyncCallback {
    final MobilePayFragment owner;

    SignBindCardCallback(MobilePayFragment mobilepayfragment) {
        owner = mobilepayfragment;
    }

    @Override
    protected final void onError(int i, String s) {
        CustomToast.createNearView(s, owner.getView()).show();
    }

    @Override
    protected final void onSuccess(Object obj, String s) {
        CardSelection cardInfo = (CardSelection) obj;
        if (owner.isAdded() && cardInfo != null && cardInfo.paymentInfo != null)
            if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.userInfo) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.userInfo)) {
                owner.model.bankCardInfo.copyFrom(cardInfo, true);
                owner.model.flowType = "signByBindBankCard";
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
