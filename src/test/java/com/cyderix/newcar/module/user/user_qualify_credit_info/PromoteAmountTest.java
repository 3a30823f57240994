/*
 * Raise credit limit: the My tab's header opens PromoteAmountActivity with the flags that
 * /api/user/index gives, the hub shows them and the card that /api/user/getinfo gives, and on
 * back it hands the flags (here with the real-name step done) to the header. A tap on a step's state
 * opens that step.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.BindingCreditCardHttpMethod;
import com.cyderix.newcar.module.user.user_qualify_credit_info.http.MyCreditCheckingHttpMethods;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.CreditCardActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.PromoteAmountActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoteAmountTest {

    /**
     * Calls Accounts.logOut after each test, pairing the login each test begins with.
     */
    @After
    public void logOut() {
        Accounts.logOut();
    }

    @Test
    public void showsTheServersStatesAndReturnsTheFlags() {
        Accounts.newUserLoggedIn("13900002613");
        // Uploads a qualification with 201 as first argument and zeros for the rest straight
        // through the HTTP layer, blocking on its first emission, so the server holds it before
        // the My tab asks for its flags.
        MyCreditCheckingHttpMethods.getInstance().getObservable(201, 0, 0, 0, 0, 0).toBlocking().first();
        // Binds a card the same way, blocking, so that /api/user/getinfo already reports a card
        // when the hub opens.
        BindingCreditCardHttpMethod.getInstance().getObservable("5500000000000004", 1).toBlocking().first();
        ActivityController<MainActivity> main = Accounts.myTab();
        // The header holds both the qualification text and the promote-amount entry, so both are
        // looked up inside it.
        final View header = main.get().findViewById(R.id.header_view);
        final TextView qualified = (TextView) header.findViewById(R.id.real_certificate_txt);
        // The header shows the finished qualification only after its flags arrive, so this wait
        // also marks that they have been loaded.
        Waits.until("the header", () -> main.get().getString(R.string.my_qualifications_complete).equals(qualified.getText().toString()));

        header.findViewById(R.id.promote_amount_view).performClick();
        // This intent is kept so the hub's result can be routed back to the My tab at the end.
        Intent open = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        PromoteAmountActivity hub = Robolectric.buildActivity(PromoteAmountActivity.class, open).setup().get();
        // With the qualification done the step shows the edit title, while the real-name step, not
        // yet done, shows an empty text.
        assertEquals(hub.getString(R.string.motifiy_qualifications_title), text(hub, R.id.consummate_qualifications_textview));
        assertEquals("", text(hub, R.id.realname_auth_textview));
        // The card state comes from a separate asynchronous request, so it is waited for instead
        // of asserted at once.
        Waits.until("the card", () -> PromoteAmountActivity.HASBINDING.equals(text(hub, R.id.tv_credit_card)));

        // Tapping a step's state text must still open that step's screen, here the qualification
        // form.
        Views.tapThrough(hub.findViewById(R.id.consummate_qualifications_textview));
        assertEquals(MyCreditCheckingActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());

        hub.findViewById(R.id.realname_auth_view).performClick();
        // The real-name screen is answered with RESULT_OK and an empty intent; the hub marks the
        // step done from that result without a server call.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(hub.getString(R.string.loan_checking_complete), text(hub, R.id.realname_auth_textview));
        Views.tapThrough(hub.findViewById(R.id.realname_auth_textview));
        assertEquals(RealNameAuthActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // With a card bound, the card state opens CreditCardActivity rather than the bind screen.
        Views.tapThrough(hub.findViewById(R.id.tv_credit_card));
        assertEquals(CreditCardActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Back makes the hub set its result with the flags; the My tab then receives it under the
        // intent it opened the hub with.
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(main.get()).receiveResult(open, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // The header's real-name text follows the returned flag, while the qualification text
        // stays complete.
        assertEquals(hub.getString(R.string.real_name_auth_succ_text), ((TextView) header.findViewById(R.id.real_name_txt)).getText().toString());
        assertEquals(main.get().getString(R.string.my_qualifications_complete), qualified.getText().toString());
        // The My tab controller is destroyed explicitly at the end of the test.
        main.destroy();
    }

    @Test
    public void aCardBoundFromTheHubOpensWithItsBankAndNumber() {
        Accounts.newUserLoggedIn("13900002614");
        // The hub is built directly, without the My tab, and told through IS_AUTHED_KEY that the
        // user is authenticated.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PromoteAmountActivity.class)
                .putExtra(PromoteAmountActivity.IS_AUTHED_KEY, true);
        PromoteAmountActivity hub = Robolectric.buildActivity(PromoteAmountActivity.class, open).setup().get();
        // A new user has no card, so the state is UNBINDING.
        Waits.until("no card", () -> PromoteAmountActivity.UNBINDING.equals(text(hub, R.id.tv_credit_card)));
        // With no card, the tap starts a screen for result; its intent is kept to answer it below.
        Views.tapThrough(hub.findViewById(R.id.tv_credit_card));
        Intent bind = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The card is bound through the HTTP layer instead of the bind screen, and only then is
        // the OK result delivered.
        BindingCreditCardHttpMethod.getInstance().getObservable("5500000000000004", 1).toBlocking().first();
        shadowOf(hub).receiveResult(bind, Activity.RESULT_OK, new Intent());
        // The OK result makes the hub fetch the user again; the wait ends when UserModel holds a
        // card number.
        Waits.until("the card", () -> !Utils.isStringNull(UserModel.getInstance().getUser().getCreditCardNumber()));
        Views.tapThrough(hub.findViewById(R.id.tv_credit_card));
        Intent card = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(CreditCardActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the number that UserModel holds and a non-empty bank name as
        // extras.
        assertEquals(UserModel.getInstance().getUser().getCreditCardNumber(), card.getStringExtra(CreditCardActivity.BankNumber));
        assertFalse(Utils.isStringNull(card.getStringExtra(CreditCardActivity.BankName)));
    }

    /**
     * Reads a TextView's text by id, used for every state checked in this class.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
