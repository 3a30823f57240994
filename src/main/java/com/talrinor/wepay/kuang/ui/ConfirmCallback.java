package com.talrinor.wepay.kuang.ui;

import com.talrinor.common.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

final class ConfirmCallback extends AsyncCallback {
    final SubmitClickListener2 owner;

    ConfirmCallback(SubmitClickListener2 submitclicklistener2) {
        owner = submitclicklistener2;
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
        if (PageNames.isPayPwdPayConfirm(cardInfo.paymentInfo.userInfo) || PageNames.isSmsPayConfirm(cardInfo.paymentInfo.userInfo)) {
            owner.owner.data.bankCardInfo.copyFrom(cardInfo, true);
            owner.owner.data.bankCardList = new ExtraInfo();
            owner.owner.smsCodeInput.startCountdown();
        } else if (PageNames.isSignFail(cardInfo.paymentInfo.userInfo)) {
            owner.owner.data.bankCardInfo.paymentInfo.selectedCardIndex = cardInfo.paymentInfo.selectedCardIndex;
            owner.owner.activity.showFragment(new SignFailFragment());
        }
    }

    @Override
    protected final boolean startRequest() {
        if (!owner.owner.activity.checkNetwork()) {
            owner.owner.activity.dismissProgress();
            return false;
        } else {
            owner.owner.activity.showProgress(null, owner.owner.getView());
            return true;
        }
    }

    @Override
    protected final void endRequest() {
        owner.owner.activity.dismissProgress();
    }
}
