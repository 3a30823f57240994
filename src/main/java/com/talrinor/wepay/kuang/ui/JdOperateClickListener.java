/*
 * Next button handler for MobileJdFragment; each click runs submit, which returns early when no
 * card is selected.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class JdOperateClickListener implements View.OnClickListener {
    final MobileJdFragment fragment;

    JdOperateClickListener(MobileJdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.submit();
    }
}
