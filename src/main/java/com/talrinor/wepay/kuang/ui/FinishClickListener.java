/*
 * Closes the WePayActivity through finish on any click.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final WePayActivity activity;

    FinishClickListener(WePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
