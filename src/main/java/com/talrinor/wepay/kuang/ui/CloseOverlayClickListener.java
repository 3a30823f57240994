/*
 * Click handler for the complete-info page's cancel button; it asks the owning fragment's activity
 * to close its overlay.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class CloseOverlayClickListener implements View.OnClickListener {
    final CompleteInfoFragment owner;

    CloseOverlayClickListener(CompleteInfoFragment completeinfofragment) {
        owner = completeinfofragment;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.closeOverlay();
    }
}
