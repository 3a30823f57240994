/*
 * Error paths of the confirm page (job 5): the pay button waits for every shown field; the answers the
 * mock never gives are handed to the page's own callback: a wrong SMS code ("payError") shakes the code
 * field and stays, "payFail" shows the result page whose button leaves with "payResult" code -1.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.PaymentResult;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.widget.input.CPEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPayErrorsTest {

    /**
     * Builds the answer the confirm page's callback gets; "payFail" passes null for the error type
     * and message.
     */
    private static PageState answer(String pageName, String errorType, String message) {
        PageState state = new PageState();
        state.paymentInfo = new PageInfo();
        state.paymentInfo.pageName = pageName;
        state.paymentInfo.errorType = errorType;
        state.paymentInfo.errorMessage = message;
        return state;
    }

    @Test
    public void payButtonWaitsForSmsAndBirthday() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment confirm = PayFlow.toConfirmBySavedCard(a);
        View pay = PayFlow.view(confirm.actionBar, "wepay_actionbar_txt_bar_operate");
        PayFlow.enterSms(confirm, "123456");
        // The SMS code alone leaves the pay button disabled, because the saved-card confirm page
        // also shows the birthday field.
        assertFalse(pay.isEnabled());
        confirm.birthdayInput.setText("0101");
        // Four digits in the birthday field are enough to enable the button once the code is in.
        assertTrue(pay.isEnabled());
    }

    @Test
    public void wrongSmsCodeMarksTheCodeField() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment confirm = PayFlow.toConfirmBySavedCard(a);
        PayFlow.enterSms(confirm, "123456");
        // The "payError" page name with the "smsError" type is the combination that marks the code
        // field; the second argument is null.
        new CardInfoCallback(confirm).onSuccess(answer("payError", "smsError", "验证码错误"), null);
        CPEditText code = confirm.smsCodeInput.getCheckCodeEdit();
        // A non-null animation on the code field is the shake, and the field also takes the focus.
        assertNotNull(code.getAnimation());
        assertTrue(code.isFocused());
        // The page stays on top, so the user can retype the code without starting over.
        assertTrue(PayFlow.top(a) instanceof ConfirmPayFragment);
    }

    @Test
    public void payFailShowsResultAndAnswersMinusOne() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment confirm = PayFlow.toConfirmBySavedCard(a);
        // With "payFail" the page moves on to the result page instead of staying as it does for
        // "payError".
        new CardInfoCallback(confirm).onSuccess(answer("payFail", null, null), null);
        View v = PayFlow.await(a, ResultFragment.class).getView();
        PayFlow.view(v, "wepay_result_btn_left").performClick();
        assertTrue(a.isFinishing());
        PaymentResult r = (PaymentResult) shadowOf(a).getResultIntent().getSerializableExtra("payResult");
        // A failed payment leaves with code -1, apart from 1 after success and 0 after quitting.
        assertEquals(-1, r.code);
    }
}
