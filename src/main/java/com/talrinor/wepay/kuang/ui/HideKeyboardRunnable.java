/*
 * When run, simulates a click on the card info page's card holder input through TouchUtil.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.wepay.util.TouchUtil;

final class HideKeyboardRunnable implements Runnable {
    final CardInfoFragment owner;

    HideKeyboardRunnable(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void run() {
        TouchUtil.simulateClick(owner.cardHolderInput);
    }
}
