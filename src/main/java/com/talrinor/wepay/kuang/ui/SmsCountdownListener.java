/*
 * Drives the confirm page's SMS button from a countdown: each tick shows the remaining seconds and
 * keeps the button disabled, and the finish re-enables it with resend text.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.stringOf;

import com.talrinor.wepay.mock.SmsCountdownTimer;

final class SmsCountdownListener implements SmsCountdownTimer.TickListener {
    final ConfirmPayFragment owner;

    SmsCountdownListener(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    public final void onFinished() {
        if (owner.isAdded()) {
            owner.smsCodeInput.setSmsBtnTxt(owner.getString(stringOf("wepay_repeat_send_sms")));
            owner.smsCodeInput.setSmsBtnEnable(true);
        }
    }

    /**
     * 刷新验证码倒计时
     */
    @Override
    public final void onTick(long secondsLeft) {
        // Ticks that arrive after the fragment is detached are ignored, because getString needs an
        // attached fragment.
        if (owner.isAdded()) {
            // secondsLeft is formatted into the countdown text.
            owner.smsCodeInput.setSmsBtnTxt(String.format(owner.getString(stringOf("wepay_common_sms_send_click")), secondsLeft));
            owner.smsCodeInput.setSmsBtnEnable(false);
        }
    }
}
