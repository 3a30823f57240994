package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class StepNextClickListener implements View.OnClickListener {
    final CompleteInfoFragment owner;

    StepNextClickListener(CompleteInfoFragment completeinfofragment) {
        owner = completeinfofragment;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.closeOverlay();
    }
}
