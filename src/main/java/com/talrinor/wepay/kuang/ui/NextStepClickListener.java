/*
 * Switches the confirm page between its two confirm modes based on the current page name in the
 * shared payment info.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.kuang.model.PageNames;

final class NextStepClickListener implements View.OnClickListener {
    final ConfirmPayFragment owner;

    NextStepClickListener(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    public final void onClick(View view) {
        if (PageNames.isPayPwdPayConfirm(owner.data.bankCardInfo.paymentInfo.pageName))
            owner.switchToSmsConfirm();
        else if (PageNames.isSmsPayConfirm(owner.data.bankCardInfo.paymentInfo.pageName)) {
            // The page name is rewritten before refreshViews runs and before a new
            // ConfirmPayFragment dialog opens, so both see the pay-password value.
            owner.data.bankCardInfo.paymentInfo.pageName = "payPwdPayConfirm";
            owner.refreshViews();
            owner.activity.showDialogWithAnimation(true, new ConfirmPayFragment());
        }
    }
}
