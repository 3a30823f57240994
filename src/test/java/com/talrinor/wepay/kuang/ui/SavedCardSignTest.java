/*
 * Job 3: signing with a saved card. The first card signs at once by /wepaysdk/signByBindBankCard;
 * a card picked in the list that needs more details goes through CompleteInfoFragment first. Both
 * open the SMS confirm page with the birthday check the mock asks for, also when the system has
 * recreated the details form.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SavedCardSignTest {

    @Test
    public void firstSavedCardSignsAndOpensConfirm() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        ConfirmPayFragment confirm = PayFlow.toConfirmBySavedCard(a);
        assertEquals("signByBindBankCard", confirm.data.flowType);
        assertEquals(0, confirm.data.selectedCardIndex);
        assertEquals(View.VISIBLE, confirm.birthdayLayout.getVisibility());
    }

    @Test
    public void pickedCardNeedingDetailsCompletesThemFirst() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        View form = toDetailsForm(a);
        ConfirmPayFragment confirm = completeDetails(a, form);
        assertEquals(1, confirm.data.selectedCardIndex);
    }

    @Test
    public void theDetailsFormKeepsItsCardWhenTheSystemRecreatesIt() {
        toDetailsForm(PayFlow.start(PayFlow.savedCardOrder()));
        WePayActivity a = PayFlow.started.recreate().get();
        View form = PayFlow.await(a, CompleteInfoFragment.class).getView();
        ConfirmPayFragment confirm = completeDetails(a, form);
        assertEquals(1, confirm.data.selectedCardIndex);
    }

    /** Picks the second saved card, which needs the holder's details, and goes on to their form. */
    private static View toDetailsForm(WePayActivity a) {
        View v = PayFlow.await(a, MobileJdFragment.class).getView();
        PayFlow.view(v, "wepay_mobilejd_txt_select_bankcard").performClick();
        BankCardSelectFragment list = PayFlow.await(a, BankCardSelectFragment.class);
        ViewGroup rows = PayFlow.view(list.getView(), "wepay_selectbankcard_tableview_jd_bankcard");
        rows.getChildAt(1).performClick();

        v = PayFlow.await(a, MobileJdFragment.class).getView();
        assertEquals(1, ((MobileJdFragment) PayFlow.top(a)).model.selectedCardIndex);
        PayFlow.next(v, "wepay_mobilejd_bar_title");
        return PayFlow.await(a, CompleteInfoFragment.class).getView();
    }

    private static ConfirmPayFragment completeDetails(WePayActivity a, View form) {
        PayFlow.type(form, "wepay_completeinfo_input_name", "张三");
        PayFlow.type(form, "wepay_completeinfo_input_id_card", "110101199001010000");
        PayFlow.type(form, "wepay_completeinfo_input_mobile", "13800001234");
        PayFlow.view(form, "wepay_completeinfo_btn_sure").performClick();
        return PayFlow.await(a, ConfirmPayFragment.class);
    }
}
