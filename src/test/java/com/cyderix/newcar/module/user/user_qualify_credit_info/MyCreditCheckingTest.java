/*
 * Credit qualification: a choice picked on CreditSelectListActivity is uploaded at once
 * (/api/user/addqualification), read back from /api/user/baseinfo on the next visit, and the
 * questionnaire, opened from the My tab, closes with its OK result and the tab shows the finished
 * qualification; a tap on the kept choice opens the choices again.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.CreditIdentityModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.RealCreditInfo;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.CreditSelectListActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreditCheckingTest {

    /**
     * CreditIdentityModel is a singleton that outlives the test, so its info is reset to an empty
     * RealCreditInfo before logging out.
     */
    @After
    public void forgetChoices() {
        CreditIdentityModel.getInstance().setRealCreditInfo(new RealCreditInfo());
        Accounts.logOut();
    }

    @Test
    public void aPickedCareerIsKeptByTheServer() {
        Accounts.newUserLoggedIn("13900002611");
        MainActivity main = Accounts.myTab().get();
        TextView qualification = (TextView) main.findViewById(R.id.real_certificate_txt);
        String waiting = main.getString(R.string.my_qualifications_waiting);
        // A freshly created user has no qualification yet, so the header first shows the waiting
        // text; waiting for it also ensures the tab has loaded.
        Waits.until("the My tab", () -> waiting.equals(qualification.getText().toString()));
        qualification.performClick();
        // The intent is kept for two uses: routing the form's result back to the My tab, and
        // opening the form a second time later.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        MyCreditCheckingActivity form = openForm(opened);
        form.findViewById(R.id.professional_select_layout).performClick();
        // The IntentForResult is kept so that the list's answer can be routed back under the same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        CreditSelectListActivity list = Robolectric.buildActivity(CreditSelectListActivity.class, pick.intent).setup().get();
        ListView items = (ListView) list.findViewById(R.id.credit_select_list);
        // The text of row 1 is read before the click so the form's display can later be compared
        // with it.
        String career = (String) items.getAdapter().getItem(1);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Activities built separately do not pass results to one another here, so the list's
        // result code and intent are handed to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        final TextView shown = (TextView) form.findViewById(R.id.professional_select_content);
        // The text changes only after the upload succeeds, so this wait covers the server round
        // trip.
        Waits.until("the upload", () -> career.equals(shown.getText().toString()));
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The My tab receives the form's OK result the same way, which should make it show the
        // finished qualification.
        shadowOf(main).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        String complete = main.getString(R.string.my_qualifications_complete);
        Waits.until("the My tab's qualification", () -> complete.equals(qualification.getText().toString()));

        // Clearing the in-memory info means the reopened form can only show the career if it reads
        // it back from the server.
        CreditIdentityModel.getInstance().setRealCreditInfo(new RealCreditInfo());
        MyCreditCheckingActivity reopened = openForm(opened);
        final TextView again = (TextView) reopened.findViewById(R.id.professional_select_content);
        Waits.until("the kept choice", () -> career.equals(again.getText().toString()));

        Views.tapThrough(again);   // a tap on the text goes to the view it lies in
        Intent choices = shadowOf(reopened).getNextStartedActivityForResult().intent;
        // The choices screen is told the current choice through the "selectName" extra.
        assertEquals(career, choices.getStringExtra("selectName"));
        CreditSelectListActivity careers = Robolectric.buildActivity(CreditSelectListActivity.class, choices).setup().get();
        ListView rows = (ListView) careers.findViewById(R.id.credit_select_list);
        // The reopened list has as many rows as the first one and the same career at row 1, so the
        // choices are not changed by the saved pick.
        assertEquals(items.getAdapter().getCount(), rows.getAdapter().getCount());
        assertEquals(career, rows.getAdapter().getItem(1));
    }

    /**
     * careerList is emptied before the form is built, so the wait below ends only when this form
     * has loaded the choices itself; a list left over from an earlier call would end it at once.
     */
    private static MyCreditCheckingActivity openForm(Intent intent) {
        CreditIdentityModel.getInstance().careerList = new ArrayList<>();
        MyCreditCheckingActivity form = Robolectric.buildActivity(MyCreditCheckingActivity.class, intent).setup().get();
        Waits.until("the choices", () -> !CreditIdentityModel.getInstance().careerList.isEmpty());
        return form;
    }
}
