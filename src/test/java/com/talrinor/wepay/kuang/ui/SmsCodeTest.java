/*
 * Job 4: the SMS code on the confirm page: the sign that opened it sent a code, so the send button
 * counts down (disabled, "n秒后重发") for 61 s, then offers "重新发送"; pressing it signs again and
 * the countdown starts over.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {

    @Test
    public void sendCountsDownThenResends() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment confirm = PayFlow.toConfirmBySavedCard(a);
        TextView send = PayFlow.view(confirm.smsCodeInput, "wepay_smscheckcode_btn_sms_send");
        assertTrue(AppConfig.countdownTimer.isRunning());
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertTrue(send.isEnabled());
        assertEquals(PayFlow.string("wepay_repeat_send_sms"), send.getText().toString());

        send.performClick();
        long end = System.currentTimeMillis() + 15000;
        while (!AppConfig.countdownTimer.isRunning() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(AppConfig.countdownTimer.isRunning());
        assertFalse(send.isEnabled());
    }
}
