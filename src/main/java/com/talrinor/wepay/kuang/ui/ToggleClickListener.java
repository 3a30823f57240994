/*
 * On click, calls the activity's dismissDialog with false when the WebFragment's rotated flag is
 * set. Otherwise it pops the activity's back stack.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final WebFragment owner;
    ToggleClickListener(WebFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        if (owner.rotated) {
            owner.activity.dismissDialog(false);
        } else {
            owner.activity.popBackStack();
        }
    }
}
