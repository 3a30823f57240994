/*
 * Login through LoginActivity on the stand-in: the SMS code that the server issued logs the user in
 * (user and token saved, the screen closes), a wrong code is refused with the server's message, and
 * an empty phone number is caught before any request, and the code of an SMS that arrives while it
 * is awaited fills the code field. Each mode shows its own fields only: 密码登录 hides the code form
 * and shows the password form.
 */
package com.cyderix.newcar.module.user.user_login;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The phone the server logs in as user id "100001", as the first test asserts.
     */
    private static final String PHONE = "13800138000";

    /**
     * Clearing the saved user and token makes each test start logged out. The granted READ_SMS
     * lets the activity read the SMS store without a permission request.
     */
    @Before
    public void loggedOut() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
    }

    @Test
    public void theIssuedCodeLogsInAndAWrongCodeIsRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Returns the code the server issued for this phone; the tests type it themselves.
        String code = Accounts.askCode(activity, PHONE);

        // Picks a code sure to differ from the issued one: "000000" unless that was issued, then
        // "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.verification_code)).setText(wrong);
        Accounts.tap(activity.findViewById(R.id.ok));
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing.
        Waits.until("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code must leave no user saved and the screen open.
        assertFalse(UserModel.getInstance().isExistUserId());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.verification_code)).setText(code);
        Accounts.tap(activity.findViewById(R.id.ok));
        Waits.until("the login", activity::isFinishing);
        assertEquals("100001", UserModel.getInstance().readUserId());
        assertEquals(PHONE, UserModel.getInstance().getUser().getTelphone());
        // Only a non-empty access token is checked; its value comes from the server.
        assertTrue(TokenModel.getInstance().getToken().getAccessToken().length() > 0);
    }

    @Test
    public void eachModeShowsOnlyItsOwnFields() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.verification_code).isShown());
        assertFalse(activity.findViewById(R.id.new_password).isShown());
        // The password toggle hides the code field and shows the password field.
        Accounts.tap(activity.findViewById(R.id.password));
        assertTrue(activity.findViewById(R.id.new_password).isShown());
        assertFalse(activity.findViewById(R.id.verification_code).isShown());
    }

    @Test
    public void anEmptyPhoneNumberIsMarkedAndNoCodeIsAsked() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone field empty, tapping validate_code shows tel_err and the button stays
        // visible.
        Accounts.tap(activity.findViewById(R.id.validate_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tel_err).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.validate_code).getVisibility());
    }

    @Test
    public void theCodeOfAnArrivingSmsFillsTheCodeField() {
        String phone = "13900005002";
        // The phone must exist on the server before a code can be asked for it.
        StandInServerApp.server().addUser(phone, "abc12345");
        // The phone's SMS store, as the message with the server's code reaches it.
        ShadowContentResolver.registerProviderInternal("sms", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The single row is built on each query, so its body holds whatever code the
                // server issued most recently, including one issued after registration.
                MatrixCursor inbox = new MatrixCursor(new String[]{"body"});
                inbox.addRow(new Object[]{"your code is " + StandInServerApp.server().lastSmsCode(phone)});
                return inbox;
            }

            @Override
            public String getType(Uri uri) {
                // Only query is used; the remaining operations return null or 0 and store nothing.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.askCode(activity, phone);
        activity.getContentResolver().notifyChange(Uri.parse("content://sms/inbox/1"), null);
        // Passes once the code field shows exactly the server's latest code.
        Waits.until("the code filled in", () -> StandInServerApp.server().lastSmsCode(phone).equals(
                ((EditText) activity.findViewById(R.id.verification_code)).getText().toString()));
    }
}
