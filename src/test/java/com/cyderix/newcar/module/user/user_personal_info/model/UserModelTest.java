/*
 * Proves that a password login (PushUserPresenter through UserLoginPasswordHttpMethods) leaves
 * UserModel holding the user as the app uses it: the phone and address that the server sends
 * AES-encoded come back decoded through AESUtil, and the user id is kept in its preferences.
 */
package com.cyderix.newcar.module.user.user_personal_info.model;

import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    @Before
    @After
    public void loggedOut() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    @Test
    public void keepsTheDecodedPhoneOfTheLoggedInUser() {
        assertFalse(UserModel.getInstance().isExist());

        new PushUserPresenter().login("13800138000", "123456");
        Waits.until("login", () -> "100001".equals(UserModel.getInstance().getUserId()));

        User user = UserModel.getInstance().getUser();
        assertEquals("13800138000", user.getTelphone());
        assertEquals("北京市朝阳区", user.getAddress());
        assertTrue(UserModel.getInstance().isExist());
        assertEquals("100001", UserModel.getInstance().readUserId());
    }
}
