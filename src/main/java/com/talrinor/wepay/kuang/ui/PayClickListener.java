/*
 * Forwards each click to the owning confirm page's confirmPay method.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    final ConfirmPayFragment owner;

    PayClickListener(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    public final void onClick(View view) {
        owner.confirmPay();
    }
}
