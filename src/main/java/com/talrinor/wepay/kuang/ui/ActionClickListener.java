/*
 * Forwards each click on the card info page's action control to the owning fragment's submit
 * method.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

/**
 * 点击事件监听器
 */
final class ActionClickListener implements View.OnClickListener {
    final CardInfoFragment owner;

    ActionClickListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onClick(View view) {
        owner.submit();
    }
}
