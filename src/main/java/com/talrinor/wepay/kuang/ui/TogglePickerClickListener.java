/*
 * Delegates each click to CardInfoFragment's static togglePicker, passing the fragment it was
 * built with.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

/**
 * 重选点击事件回调
 */
final class TogglePickerClickListener implements View.OnClickListener {
    final CardInfoFragment owner;

    TogglePickerClickListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onClick(View view) {
        CardInfoFragment.togglePicker(owner);
    }
}
