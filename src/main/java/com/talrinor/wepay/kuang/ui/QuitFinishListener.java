/*
 * Finishes the mobile page's activity when the quit dialog's OK is pressed, reached through
 * MobileJdQuitListener's owner.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class QuitFinishListener implements View.OnClickListener {
    final MobileJdQuitListener owner;

    QuitFinishListener(MobileJdQuitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.owner.activity.finish();
    }
}
