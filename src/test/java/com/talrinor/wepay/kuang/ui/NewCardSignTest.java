/*
 * Job 2: binding a new card: card number and phone (preSign), then the details form with a bank
 * picked in the picker, holder name, ID and phone, signed by /wepaysdk/signByNewBankCard, open the
 * SMS confirm page; a card number of the wrong length is refused on the first page.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewCardSignTest {

    @Test
    public void cardPhoneAndDetailsSignTheNewCard() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        CardInfoFragment page = PayFlow.toCardInfo(a);
        View v = page.getView();
        assertEquals("张三", PayFlow.text(v, "wepay_cardinfo_input_card_holder_name"));

        PayFlow.view(v, "wepay_cardinfo_layout_bankcard").performClick();
        assertEquals(View.VISIBLE, page.bankPicker.getVisibility());
        ViewGroup rows = (ViewGroup) page.bankPicker.getChildAt(0);
        rows.getChildAt(3).performClick(); // 建设银行, debit
        assertEquals(View.GONE, page.bankPicker.getVisibility());
        assertEquals("建设银行", PayFlow.text(v, "wepay_cardinfo_txt_bank"));
        assertEquals("CBC", page.model.cardInfo.bankCode);

        PayFlow.type(v, "wepay_cardinfo_input_valid", "0930");
        PayFlow.type(v, "wepay_cardinfo_input_cvv2", "123");
        PayFlow.type(v, "wepay_cardinfo_input_id_card", "110101199001010000");
        PayFlow.type(v, "wepay_cardinfo_input_mobile", "13800001234");
        PayFlow.next(v, "wepay_cardinfo_bar_title");

        ConfirmPayFragment confirm = PayFlow.await(a, ConfirmPayFragment.class);
        assertEquals("signByNewBankCard", confirm.data.flowType);
        assertTrue(PayFlow.text(confirm.getView(), "wepay_confirmpay_txt_mobile_desc").contains("1234"));
    }

    @Test
    public void shortCardNumberIsRefused() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        BankCardMobileFragment page = PayFlow.await(a, BankCardMobileFragment.class);
        View v = page.getView();
        PayFlow.type(v, "wepay_mobile_input_bankcardnum", "6222021");
        PayFlow.type(v, "wepay_mobile_input_mobile", "13800001234");
        PayFlow.next(v, "wepay_mobile_bar_title");
        PayFlow.idle();
        assertEquals(PayFlow.string("wepay_verify_bankcard"), PayFlow.toast());
        assertFalse(PayFlow.top(a) instanceof CardInfoFragment);
    }
}
