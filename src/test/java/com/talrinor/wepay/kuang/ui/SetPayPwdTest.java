/*
 * Job 6: setting a pay password from the result page, entered twice: a match is sent by
 * /wepaysdk/setPayPwd and its answer shown on the result page (the mock always answers
 * "设置失败"); two passwords that differ are refused with a toast and the first entry is asked again.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetPayPwdTest {

    /**
     * The password field is found by its tag first and then by id inside it; both the first and
     * the second entry page are filled this way.
     */
    private static void enter(View page, String pwd) {
        View input = page.findViewWithTag("input_checkcode");
        PayFlow.type(input, "wepay_paypwdcheckcode_input_pay_checkcode_info", pwd);
        PayFlow.next(page, "wepay_paypwd_bar_title");
    }

    /**
     * Pays a saved-card order, then opens the set-password pages from the result page; the first
     * entry page is awaited by each test.
     */
    private static WePayActivity toFirstEntry() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        PayFlow.view(PayFlow.toPaidResult(a).getView(), "wepay_result_btn_set_pwd").performClick();
        return a;
    }

    @Test
    public void sameTwiceIsSent() {
        WePayActivity a = toFirstEntry();
        enter(PayFlow.await(a, SetPayPwdFragment.class).getView(), "135790");
        enter(PayFlow.await(a, ConfirmPayPwdFragment.class).getView(), "135790");
        View v = PayFlow.await(a, ResultFragment.class).getView();
        // The mock answers every setPayPwd with this failure text, so it proves the request was
        // sent and its answer shown.
        assertEquals("设置失败", PayFlow.text(v, "wepay_result_txt_result"));
    }

    @Test
    public void theOrderTokenIsSentAsTheToken() {
        WePayActivity a = toFirstEntry();
        enter(PayFlow.await(a, SetPayPwdFragment.class).getView(), "135790");
        enter(PayFlow.await(a, ConfirmPayPwdFragment.class).getView(), "135790");
        PayFlow.await(a, ResultFragment.class);
        String sent = null;
        // The loop overwrites sent on each match, so it ends on the latest mock request, the one
        // sent just before the result page appeared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MockAsyncHttpClient")) {
            if (item.msg.startsWith("mock request:")) {
                sent = item.msg;
            }
        }
        // The token "tok" comes from savedCardOrder and must appear as the JSON token field; the
        // failure message is the request itself.
        assertTrue(sent, sent.contains("\"token\":\"tok\""));
    }

    @Test
    public void differentPasswordsAreRefused() {
        WePayActivity a = toFirstEntry();
        enter(PayFlow.await(a, SetPayPwdFragment.class).getView(), "135790");
        enter(PayFlow.await(a, ConfirmPayPwdFragment.class).getView(), "135791");
        // Awaiting the first entry page again is the check that a mismatch starts the entry over.
        PayFlow.await(a, SetPayPwdFragment.class);
        // The toast is read from CustomToast's own text view and compared with the string
        // resource.
        assertEquals(PayFlow.string("wepay_setpaypwd_error"), PayFlow.toast());
    }
}
