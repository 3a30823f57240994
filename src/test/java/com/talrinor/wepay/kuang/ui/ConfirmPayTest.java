/*
 * Job 5: confirming the payment by new card and SMS, by saved card and SMS, and by pay password
 * (switched to on the confirm page) ends on the result page; leaving it answers "payResult" with
 * code 1.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.PaymentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPayTest {

    @Test
    public void newCardAndSmsPayAndAnswerPayResult() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        // Walks both new-card pages, so the confirm page is the SMS one signed by
        // signByNewBankCard.
        ConfirmPayFragment confirm = PayFlow.toConfirmByNewCard(a);
        PayFlow.enterSms(confirm, "123456");
        // The operate button sits in the confirm page's own action bar; next throws if it is
        // disabled or hidden, so the code must enable it.
        PayFlow.next(confirm.getView(), "wepay_confirmpay_bar_title");
        View v = PayFlow.await(a, ResultFragment.class).getView();
        assertEquals("付款成功！", PayFlow.text(v, "wepay_result_txt_result"));

        // Back on the result page finishes the activity, and the result intent carries the
        // outcome.
        a.onBackPressed();
        PaymentResult r = (PaymentResult) shadowOf(a).getResultIntent().getSerializableExtra("payResult");
        // Code 1 means paid, apart from -1 for "payFail" and 0 for a quit.
        assertEquals(1, r.code);
    }

    @Test
    public void savedCardAndSmsPay() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        // toPaidResult covers the saved-card sign, the SMS code and the birthday the mock asks
        // for.
        View v = PayFlow.toPaidResult(a).getView();
        assertEquals("付款成功！", PayFlow.text(v, "wepay_result_txt_result"));
    }

    @Test
    public void payPasswordPays() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment sms = PayFlow.toConfirmBySavedCard(a);
        // This link switches the confirm page from the SMS code to the pay password.
        PayFlow.view(sms.getView(), "wepay_confirmpay_txt_choose_checkcode").performClick();
        PayFlow.idle();
        // The page is looked up again instead of reusing sms, because after the switch the
        // fragment on top may be another instance.
        ConfirmPayFragment pwd = PayFlow.await(a, ConfirmPayFragment.class);
        assertEquals(View.VISIBLE, pwd.payPasswdInput.getVisibility());
        assertEquals(View.GONE, pwd.smsCodeInput.getVisibility());
        pwd.payPasswdInput.getPayCodeEdit().setText("135790");
        // The birthday is asked on the password path as on the SMS one; without it the button
        // stays disabled and next throws.
        pwd.birthdayInput.setText("0101");
        PayFlow.next(pwd.getView(), "wepay_confirmpay_bar_title");
        View v = PayFlow.await(a, ResultFragment.class).getView();
        assertEquals("付款成功！", PayFlow.text(v, "wepay_result_txt_result"));
    }
}
