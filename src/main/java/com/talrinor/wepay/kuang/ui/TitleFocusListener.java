/*
 * On focus gain, colors the focused field's title with the focused title color; on focus loss,
 * resets the title colors through CardInfoFragment.resetTitleColors.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.colorOf;

import android.view.View;

/**
 * 焦点事件监听器
 */
final class TitleFocusListener implements View.OnFocusChangeListener {
    final CardInfoFragment owner;

    TitleFocusListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            // Each watched view must carry a FieldTag as its tag; a tag without a title view is
            // skipped.
            CardInfoFragment.FieldTag fieldtag = (CardInfoFragment.FieldTag) view.getTag();
            if (fieldtag.titleView != null) {
                fieldtag.titleView.setTextColor(owner.getResources().getColor(colorOf("wepay_txt_title_focused")));
            }
        } else {
            CardInfoFragment.resetTitleColors(owner);
        }
    }
}
