/*
 * Credit card: a number bound on BindingCreditCardActivity is kept by the server
 * (/api/user/bindcreditcard, then /api/user/getinfo on PromoteAmountActivity), and CreditCardActivity's
 * unbind removes it there again.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.BindingCreditCardActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.CreditCardActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.PromoteAmountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindCreditCardTest {

    /**
     * Calls Accounts.logOut after the test, pairing the Accounts.newUserLoggedIn call the test
     * begins with.
     */
    @After
    public void logOut() {
        Accounts.logOut();
    }

    @Test
    public void aCardIsBoundThenUnbound() {
        // Each test class in this package logs in a different phone number, so the user it creates
        // does not share a card or choices with another test's user.
        Accounts.newUserLoggedIn("13900002612");
        // setup() takes the activity through creation and resume, so its views exist and can be
        // filled and clicked at once.
        BindingCreditCardActivity bind = Robolectric.buildActivity(BindingCreditCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_number)).setText("4111111111111111");
        // Binding talks to the server asynchronously, so nothing has been started yet when this
        // click returns.
        bind.findViewById(R.id.binding).performClick();
        // The peek call leaves the started intent queued, which lets the next line take it with
        // getNextStartedActivityForResult.
        Waits.until("the card page", () -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(bind).getNextStartedActivityForResult().intent;
        // The card page is built from the very intent the bind screen sent, so the number it shows
        // can only have come from that intent's extras.
        CreditCardActivity card = Robolectric.buildActivity(CreditCardActivity.class, page).setup().get();
        // The masked form keeps the first four and last four digits and stars the two middle
        // groups: "4111111111111111" becomes "4111 **** **** 1111".
        assertEquals("4111 **** **** 1111", ((TextView) card.findViewById(R.id.tv_bank_number)).getText().toString());
        cardStateShown(PromoteAmountActivity.HASBINDING);

        // Unbinding is not done on this click alone: it first shows a confirmation dialog, taken
        // here as the latest one shown.
        card.findViewById(R.id.tv_bank_card_unbind).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The card page finishes itself once the unbind has come back, so finishing marks the end
        // of the server call.
        Waits.until("the unbind", card::isFinishing);
        assertEquals(CreditCardActivity.UNBIND_CREDIT_CARD_CODE, shadowOf(card).getResultCode());
        cardStateShown(PromoteAmountActivity.UNBINDING);
    }

    /**
     * Builds a new hub each time with IS_AUTHED_KEY set, so the card state is read afresh from the
     * server and not from a screen built earlier; the state text doubles as the wait's label.
     */
    private static void cardStateShown(String state) {
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), PromoteAmountActivity.class)
                .putExtra(PromoteAmountActivity.IS_AUTHED_KEY, true);
        PromoteAmountActivity promote = Robolectric.buildActivity(PromoteAmountActivity.class, hub).setup().get();
        final TextView shown = (TextView) promote.findViewById(R.id.tv_credit_card);
        Waits.until(state, () -> state.equals(shown.getText().toString()));
    }
}
