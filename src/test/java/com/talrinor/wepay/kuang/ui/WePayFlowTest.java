/*
 * The payment SDK from WePayActivity on its own mock (AppConfig.debugMode): the start picks the
 * new-card page, or the saved-card page when the trade has a token; a new card is bound and paid by
 * SMS; a saved card is signed and paid; the result page answers "payResult"; a pay password is sent
 * once entered twice, two that differ are refused; the quit dialog closes the payment unpaid; the
 * SMS code counts down and is sent again; the agreement opens in a web page; the secure keyboard
 * types into the focused input; the card-number input groups its digits.
 */
package com.talrinor.wepay.kuang.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyderix.newcar.Waits;
import com.talrinor.wepay.PaymentResult;
import com.talrinor.wepay.TradeInfo;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.input.CPBankCardInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WePayFlowTest {

    @Before
    public void useTheMock() {
        AppConfig.debugMode = true;
    }

    @After
    public void leaveTheMock() {
        AppConfig.debugMode = false;
    }

    static WePayActivity start(String token) {
        TradeInfo trade = new TradeInfo();
        trade.merchantNo = "M1";
        trade.orderNo = "O1";
        trade.payAmount = "100";
        trade.amountCents = 100;
        trade.commodityName = "car";
        trade.token = token;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WePayActivity.class);
        intent.putExtra("tradeInfo", trade);
        return Robolectric.buildActivity(WePayActivity.class, intent).setup().get();
    }

    static Fragment top(WePayActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ResourceIdUtil.idOf("wepay_main_fragment_container"));
    }

    /** Runs the SDK's timers and mock replies until this page is on top; returns its view. */
    static View reach(final WePayActivity a, final Class<?> page) {
        Waits.until(page.getSimpleName(), () -> {
            Waits.idleFor(300);
            return page.isInstance(top(a));
        });
        return top(a).getView();
    }

    static TextView text(View root, String id) {
        return (TextView) root.findViewById(ResourceIdUtil.idOf(id));
    }

    static void operate(View root, String barId) {
        root.findViewById(ResourceIdUtil.idOf(barId))
                .findViewById(ResourceIdUtil.idOf("wepay_actionbar_txt_bar_operate")).performClick();
    }

    static void typePassword(View page, String pwd) {
        ((TextView) page.findViewWithTag("input_checkcode")
                .findViewById(ResourceIdUtil.idOf("wepay_paypwdcheckcode_input_pay_checkcode_info"))).setText(pwd);
        operate(page, "wepay_paypwd_bar_title");
    }

    /** The saved-card flow up to the result page. */
    static View paidBySavedCard(WePayActivity a) {
        View v = reach(a, MobileJdFragment.class);
        assertTrue(text(v, "wepay_mobilejd_txt_select_bankcard").getText().toString().contains("尾号"));
        operate(v, "wepay_mobilejd_bar_title");
        v = reach(a, ConfirmPayFragment.class);
        View sms = v.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_sms"));
        text(sms, "wepay_smscheckcode_input_sms_checkcode_info").setText("123456");
        text(v, "wepay_confirmpay_input_birthday").setText("0101");
        operate(v, "wepay_confirmpay_bar_title");
        return reach(a, ResultFragment.class);
    }

    @Test
    public void startPicksTheNewCardPageWithoutAToken() {
        WePayActivity a = start(null);
        View v = reach(a, BankCardMobileFragment.class);
        assertTrue(text(v, "wepay_mobile_input_bankcardnum") != null);
    }

    @Test
    public void newCardIsBoundAndPaidBySmsAndAnswered() {
        WePayActivity a = start(null);
        View v = reach(a, BankCardMobileFragment.class);
        text(v, "wepay_mobile_input_bankcardnum").setText("6222021234567890");
        text(v, "wepay_mobile_input_mobile").setText("13800001234");
        operate(v, "wepay_mobile_bar_title");
        v = reach(a, CardInfoFragment.class);
        text(v, "wepay_cardinfo_input_valid").setText("0930");
        text(v, "wepay_cardinfo_input_cvv2").setText("123");
        text(v, "wepay_cardinfo_input_card_holder_name").setText("Zhang San");
        text(v, "wepay_cardinfo_input_id_card").setText("110101199001010000");
        text(v, "wepay_cardinfo_input_mobile").setText("13800001234");
        operate(v, "wepay_cardinfo_bar_title");
        v = reach(a, ConfirmPayFragment.class);
        assertTrue(text(v, "wepay_confirmpay_txt_pay_desc").getText().toString().contains("(1234)"));
        View sms = v.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_sms"));
        text(sms, "wepay_smscheckcode_input_sms_checkcode_info").setText("123456");
        operate(v, "wepay_confirmpay_bar_title");
        v = reach(a, ResultFragment.class);
        assertEquals("付款成功！", text(v, "wepay_result_txt_result").getText().toString());
        a.finish();
        PaymentResult r = (PaymentResult) shadowOf(a).getResultIntent().getSerializableExtra("payResult");
        assertEquals(1, r.code);
    }

    @Test
    public void savedCardIsSignedAndPaid() {
        WePayActivity a = start("tok");
        View v = paidBySavedCard(a);
        assertEquals("付款成功！", text(v, "wepay_result_txt_result").getText().toString());
    }

    @Test
    public void payPasswordsThatDifferAreRefusedThenOneEnteredTwiceIsSet() {
        WePayActivity a = start("tok");
        View v = paidBySavedCard(a);
        v.findViewById(ResourceIdUtil.idOf("wepay_result_btn_set_pwd")).performClick();
        typePassword(reach(a, SetPayPwdFragment2.class), "123456");
        typePassword(reach(a, SetPayPwdFragment.class), "654321");
        // a different second entry sends the user back to the first
        v = reach(a, SetPayPwdFragment2.class);
        typePassword(v, "123456");
        typePassword(reach(a, SetPayPwdFragment.class), "123456");
        // the SDK's mock answers every password setting with its failure page
        v = reach(a, ResultFragment.class);
        assertEquals("设置失败", text(v, "wepay_result_txt_result").getText().toString());
    }

    @Test
    public void quitDialogClosesThePaymentUnpaid() {
        WePayActivity a = start(null);
        reach(a, BankCardMobileFragment.class);
        a.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(ResourceIdUtil.stringOf("wepay_dialog_quite")),
                text(quit.getWindow().getDecorView(), "wepay_dialog_txt_msg").getText().toString());
        quit.findViewById(ResourceIdUtil.idOf("wepay_dialog_btn_ok")).performClick();
        assertTrue(a.isFinishing());
        PaymentResult r = (PaymentResult) shadowOf(a).getResultIntent().getSerializableExtra("payResult");
        assertEquals(0, r.code);
    }
    @Test
    public void smsCodeCountsDownAndIsSentAgain() {
        WePayActivity a = start("tok");
        operate(reach(a, MobileJdFragment.class), "wepay_mobilejd_bar_title");
        View sms = reach(a, ConfirmPayFragment.class).findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_sms"));
        final TextView send = text(sms, "wepay_smscheckcode_btn_sms_send");
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isEnabled());
        Waits.idleFor(62000);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        send.performClick();
        Waits.until("sent again", () -> {
            Waits.idleFor(300);
            return !send.isEnabled() && send.getText().toString().endsWith("秒后重发");
        });
    }

    @Test
    public void cardNumberInputGroupsTheDigitsAndChecksTheLength() {
        WePayActivity a = start(null);
        CPBankCardInput card = (CPBankCardInput) text(reach(a, BankCardMobileFragment.class), "wepay_mobile_input_bankcardnum");
        card.setText("6222021234567890");
        assertEquals("6222 0212 3456 7890", card.getText().toString());
        assertEquals("6222021234567890", card.getBankCardNum());
        assertTrue(card.isValid());
        card.setText("6222021");
        assertFalse(card.isValid());
    }
    @Test
    public void agreementOpensInAWebPage() {
        WePayActivity a = start(null);
        View v = reach(a, BankCardMobileFragment.class);
        text(v, "wepay_mobile_input_bankcardnum").setText("6222021234567890");
        text(v, "wepay_mobile_input_mobile").setText("13800001234");
        operate(v, "wepay_mobile_bar_title");
        reach(a, CardInfoFragment.class).findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_agreement_talrinor")).performClick();
        Waits.idleFor(1000);
        WebFragment web = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebFragment) {
                web = (WebFragment) f;
            }
        }
        assertEquals(AppConfig.agreementUrl, shadowOf(web.webView.getWebView()).getLastLoadedUrl());
    }
    @Test
    public void secureKeyboardTypesIntoTheFocusedCodeInput() throws Exception {
        WePayActivity a = start("tok");
        operate(reach(a, MobileJdFragment.class), "wepay_mobilejd_bar_title");
        View sms = reach(a, ConfirmPayFragment.class).findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_sms"));
        TextView code = text(sms, "wepay_smscheckcode_input_sms_checkcode_info");
        code.requestFocus();
        code.performClick();
        android.inputmethodservice.KeyboardView keyboard = (android.inputmethodservice.KeyboardView)
                a.findViewById(ResourceIdUtil.idOf("wepay_main_keyboard_view"));
        java.lang.reflect.Method listener = android.inputmethodservice.KeyboardView.class
                .getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener keys =
                (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard);
        for (char c : "1234567".toCharArray()) {
            keys.onKey(c, new int[]{c});
        }
        // the code takes six digits
        assertEquals("123456", code.getText().toString());
        keys.onKey(android.view.KeyEvent.KEYCODE_DEL, new int[]{android.view.KeyEvent.KEYCODE_DEL});
        assertEquals("12345", code.getText().toString());
    }
}
