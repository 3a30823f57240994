/*
 * Click listener whose handler does nothing, so taps on its view are taken without any effect.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final MobileJdQuitListener owner;

    EmptyClickListener(MobileJdQuitListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(View view) {
    }
}
