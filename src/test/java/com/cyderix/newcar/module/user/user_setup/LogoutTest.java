/*
 * Logout from SetupActivity: the server drops the user's token, the saved user and token are
 * cleared, and the screen closes; logged out, the settings hide the logout button.
 */
package com.cyderix.newcar.module.user.user_setup;

import android.Manifest;
import android.view.View;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheUser() {
        // newUserLoggedIn returns the user's id, which is needed for the server's token check.
        String id = Accounts.newUserLoggedIn("13900000901");
        // Confirming the token exists before logout makes the assertFalse after it meaningful.
        assertTrue(StandInServerApp.server().hasToken(id));
        // Robolectric denies runtime permissions that were never granted, so these are granted
        // before SetupActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // While a user is logged in, the logout button is visible.
        assertEquals(View.VISIBLE, setup.findViewById(R.id.ok).getVisibility());

        Accounts.tap(setup.findViewById(R.id.ok));
        // Logout involves a server call, so the test waits for the screen to finish before
        // checking state.
        Waits.until("the screen to close", setup::isFinishing);
        assertFalse(StandInServerApp.server().hasToken(id));
        assertFalse(UserModel.getInstance().isExistUserId());
        // "0" and "" are what the two models return once their saved values are cleared.
        assertEquals("0", UserModel.getInstance().readUserId());
        assertEquals("", TokenModel.getInstance().getTokenString());

        // A fresh activity reads the cleared state during setup, so the button's visibility
        // reflects the logged-out user.
        SetupActivity loggedOut = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.ok).getVisibility());
    }
}
