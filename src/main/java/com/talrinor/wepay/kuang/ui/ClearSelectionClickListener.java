/*
 * Pops the back stack first and then clears the model's pay result, dropping the card details
 * mirrored into it.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

/**
 * 清除选择
 */
final class ClearSelectionClickListener implements View.OnClickListener {
    final CardInfoFragment owner;

    ClearSelectionClickListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.popBackStack();
        owner.model.payResult = null;
    }
}
