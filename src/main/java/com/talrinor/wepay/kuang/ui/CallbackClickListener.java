/*
 * Click handler that forwards every click to submitPayment on the given ConfirmPayFragment,
 * whichever view was clicked.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener
{
    final ConfirmPayFragment target;
    CallbackClickListener(ConfirmPayFragment target)
    {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.submitPayment();
    }
}
