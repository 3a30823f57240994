/*
 * Job 7: the service agreement opens in the SDK's WebView, a "signFail" answer shows the sign-failure
 * page whose button goes back, the quit dialog finishes the activity, and the card-number input
 * groups its digits while the secure keyboard shows on focus and types into the focused field.
 */
package com.talrinor.wepay.kuang.ui;

import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.talrinor.wepay.PaymentResult;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.widget.input.CPBankCardInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementsDialogsInputsTest {

    @Test
    public void serviceAgreementOpensInWebView() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        View v = PayFlow.toCardInfo(a).getView();
        PayFlow.view(v, "wepay_cardinfo_txt_agreement_talrinor").performClick();
        WebFragment web = PayFlow.await(a, WebFragment.class);
        // The page can be on top before its WebView has loaded anything, so 500 ms of main-looper
        // time runs whatever load the page posted before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WebView webView = web.webView.getWebView();
        assertEquals(AppConfig.agreementUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void signFailurePageShowsTheMessageAndGoesBack() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        BankCardMobileFragment page = PayFlow.await(a, BankCardMobileFragment.class);
        CardSelection answer = new CardSelection();
        answer.paymentInfo = new PageInfo();
        answer.paymentInfo.pageName = "signFail";
        // A hand-built answer naming the "signFail" page goes straight into the callback the page
        // would get, so the sign-failure branch is reached without a request; the second argument
        // is left null.
        new PresignCallback(page).onSuccess(answer, null);

        View v = PayFlow.await(a, SignFailFragment.class).getView();
        // The text is trimmed so that whitespace around the message does not fail the comparison.
        assertEquals("签约失败！", PayFlow.text(v, "wepay_signfail_txt_content").trim());
        PayFlow.view(v, "wepay_signfail_btn_sure").performClick();
        // Awaiting the card and phone page again is the check that the button went back: await
        // throws after 20 s if another page stays on top.
        PayFlow.await(a, BankCardMobileFragment.class);
    }

    @Test
    public void quitDialogFinishes() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        PayFlow.await(a, BankCardMobileFragment.class);
        // Back on the first page opens the quit dialog rather than leaving straight away; the
        // dialog's message and OK button are then found by their resource names.
        a.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(PayFlow.string("wepay_dialog_quite"), PayFlow.text(dialog.getWindow().getDecorView(), "wepay_dialog_txt_msg"));
        ((Button) dialog.findViewById(com.talrinor.wepay.util.ResourceIdUtil.idOf("wepay_dialog_btn_ok"))).performClick();
        assertTrue(a.isFinishing());
        // A quit answers "payResult" with code 0, apart from 1 after a payment in ConfirmPayTest
        // and -1 after "payFail".
        PaymentResult r = (PaymentResult) shadowOf(a).getResultIntent().getSerializableExtra("payResult");
        assertEquals(0, r.code);
    }

    @Test
    public void cardInputGroupsDigitsAndSecureKeyboardTypes() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        View v = PayFlow.await(a, BankCardMobileFragment.class).getView();
        CPBankCardInput card = PayFlow.view(v, "wepay_mobile_input_bankcardnum");
        // Fifteen digits are grouped four by four from the left, so the last group keeps three:
        // 6222 0212 3456 789.
        card.setText("622202123456789");
        assertEquals("6222 0212 3456 789", card.getText().toString());

        card.requestFocus();
        // Focus alone does not show the keyboard at once; 600 ms of looper time lets it become
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        KeyboardView keyboard = (KeyboardView) a.findViewById(
                com.talrinor.wepay.util.ResourceIdUtil.idOf("wepay_main_keyboard_view"));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The cursor goes to the end so that the key typed next is appended, not inserted.
        card.setSelection(card.getText().length());
        // The listener comes from the view's mKeyboardActionListener field, and onKey is called
        // directly in place of a touch on the '0' key.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.getField(keyboard, "mKeyboardActionListener");
        keys.onKey('0', new int[] {'0'});
        // getBankCardNum gives the digits without the group spaces: the 15 typed digits plus the
        // new '0' make 16.
        assertEquals("6222021234567890", card.getBankCardNum());
    }
}
