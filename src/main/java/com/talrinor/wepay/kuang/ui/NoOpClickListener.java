/*
 * Click handler that takes no action on click; it only holds the activity reference.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final WePayActivity activity;

    NoOpClickListener(WePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

    }
}
