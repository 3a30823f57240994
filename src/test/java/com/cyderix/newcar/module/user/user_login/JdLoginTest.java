/*
 * JD sign-in from LoginActivity's JD row, on the stand-in's OAuth server: JdWebActivity opens the
 * authorize page, catches its redirect, trades the code for JD's uid and hands it back; the uid that
 * no user holds yet leads to binding a phone (type 102), whose SMS code logs the user in, and the
 * server keeps the uid on that user.
 */
package com.cyderix.newcar.module.user.user_login;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyderix.newcar.Views;
import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.ui.ShareValidateCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JdLoginTest {

    private static final String PHONE = "13900005001";

    @Test
    public void aJdUidWithNoUserBindsAPhoneAndLogsIn() throws Exception {
        Accounts.logOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.tap(login.findViewById(R.id.jd));
        ShadowActivity.IntentForResult jdIntent = shadowOf(login).getNextStartedActivityForResult();
        // That leaves the intent among the started activities too: take it off, so that the wait for
        // the phone binding below is not met at once by it.
        assertSame(jdIntent.intent, shadowOf(login).getNextStartedActivity());
        JdWebActivity jd = Robolectric.buildActivity(JdWebActivity.class, jdIntent.intent).setup().get();

        WebView web = Views.find(jd.findViewById(R.id.full_web_view), WebView.class).get(0);
        String authorize = shadowOf(web).getLastLoadedUrl();
        assertTrue(authorize, authorize.startsWith(StandInServerApp.server().getBaseUrl() + "/oauth/authorize"));
        HttpURLConnection page = (HttpURLConnection) new URL(authorize).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        Waits.until("JD's uid", jd::isFinishing);
        Intent result = shadowOf(jd).getResultIntent();
        assertEquals(2, shadowOf(jd).getResultCode());

        shadowOf(login).receiveResult(jdIntent.intent, 2, result);
        Waits.until("the phone binding", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ShareValidateCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShareValidateCodeActivity.ADD_PHONE_NUMBER, next.getIntExtra("type", 0));

        ShareValidateCodeActivity bind = Robolectric.buildActivity(ShareValidateCodeActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.verification_code)).setText(Accounts.askCode(bind, PHONE));
        Accounts.tap(bind.findViewById(R.id.ok));
        Waits.until("the login", () -> UserModel.getInstance().isExistUserId());
        assertEquals(PHONE, UserModel.getInstance().getUser().getTelphone());
        assertEquals(result.getStringExtra("uid"), StandInServerApp.server().thirdPartyId(PHONE, 4));
    }
}
