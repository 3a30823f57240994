/*
 * Coupons of a loan product on its details page: a logged-in user receives one, and asking for the
 * same coupon again is refused with the server's message.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.cyderix.newcar.Views;
import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_login.model.LoginModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Runs under Robolectric, so the details activity, its dialogs and its toasts all live in the test
 * JVM; login() is public static, so another test can log in the same way before opening a page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCouponTest {

    /** Logs in with the seeded user as LoginPresenter.loginForPwd does: user, then token. */
    @SuppressWarnings("unchecked")
    public static void login() {
        LoginModel model = new LoginModel();
        LoginInfo info = new LoginInfo();
        // The phone goes out AES-encoded and the password as its MD5 digest, the form LoginForPwd
        // expects in the LoginInfo.
        info.setMobile(AESUtil.encode("13800138000"));
        info.setCode(MD5Util.getMD5Str("123456"));
        // toBlocking().first() waits for the first emission, so the user is back before it is
        // stored; the raw cast is why the method suppresses unchecked warnings.
        User user = (User) model.LoginForPwd(info).toBlocking().first();
        // The user has to be stored first, because the token request on the next line reads the id
        // and password back from UserModel.
        UserModel.getInstance().setUser(user);
        // Only waited on; its result is discarded.
        model.getObservable(UserModel.getInstance().readUserId(), UserModel.getInstance().readUserPassword())
                .toBlocking().first();
    }

    /**
     * Runs after every test, even a failed one, so user and token never carry over into a later
     * test in the same process.
     */
    @After
    public void logout() {
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
    }

    @Test
    public void couponReceivedOnceThenRefused() {
        // Logged in before open() builds the page, so the user is in place when the page starts
        // asking the server.
        login();
        final NewCarProductDetailsActivity a = ProductDetailsTest.open(10101, 501);
        final View couponRow = a.findViewById(R.id.rl_coupon);
        Waits.until("details", () -> ProductDetailsTest.chart(a).getData() != null);
        // tv_coupon_2 getting text marks that the coupon reply has reached the page; clicking the
        // row earlier could open an empty popup.
        Waits.until("the coupons shown", () ->
                ((android.widget.TextView) a.findViewById(R.id.tv_coupon_2)).getText().length() > 0);

        couponRow.performClick();
        // The popup is taken as the newest dialog Robolectric recorded, so nothing else may open a
        // dialog between the click and this line.
        Dialog popup = ShadowDialog.getLatestDialog();
        // The first ListView found inside the dialog's decor view is taken as the coupon list.
        final ListView coupons = Views.find(popup.getWindow().getDecorView(), ListView.class).get(0);
        // The server gives this product two coupons; the wait ends only once both are bound.
        Waits.until("coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2);

        // A null view with position and id 0 requests the first coupon.
        coupons.performItemClick(null, 0, 0);
        // String.valueOf turns "no toast yet" (null) into the text "null", so the check stays
        // false until a toast appears.
        Waits.until("received", () -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Without the reset, 领取成功 would still be the latest toast and the wait below would end at
        // once.
        ShadowToast.reset();
        // The same coupon a second time; the refusal comes back as the server's message in a
        // toast.
        coupons.performItemClick(null, 0, 0);
        Waits.until("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
    }
}
