/*
 * Forwards each click to the owning CompleteInfoFragment's submitInfo method.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class StepClickListener implements View.OnClickListener {
    final CompleteInfoFragment owner;

    StepClickListener(CompleteInfoFragment completeinfofragment) {
        owner = completeinfofragment;
    }

    @Override
    public final void onClick(View view) {
        owner.submitInfo();
    }
}
