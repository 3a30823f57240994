/*
 * Job 1: WePayActivity's splash checks the network (offline it toasts and finishes), then the
 * certificate call stores the mock's certificate and /wepaysdk/start picks the new-card page for an
 * order without a token and the saved-card page for one with a token.
 */
package com.talrinor.wepay.kuang.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.talrinor.wepay.env.CertStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void orderWithoutTokenOpensTheCardAndPhonePage() {
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        assertTrue(PayFlow.top(a) instanceof SplashFragment);

        View v = PayFlow.await(a, BankCardMobileFragment.class).getView();
        assertNotNull(CertStore.getCertificate());
        assertEquals("123", PayFlow.text(v, "wepay_amount_txt_integer"));
        assertEquals("car", PayFlow.text(v, "wepay_order_txt_commodity"));
        // the splash image, shown once the splash page goes, lies beneath the pages, not over them
        View splash = PayFlow.view(a.getWindow().getDecorView(), "wepay_splash_img");
        ViewGroup root = (ViewGroup) splash.getParent();
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(root.indexOfChild(splash) < root.indexOfChild(PayFlow.view(root, "wepay_main_fragment_parent")));
    }

    @Test
    public void orderWithTokenOpensTheSavedCardPage() {
        WePayActivity a = PayFlow.start(PayFlow.savedCardOrder());
        View v = PayFlow.await(a, MobileJdFragment.class).getView();
        assertTrue(PayFlow.text(v, "wepay_mobilejd_txt_select_bankcard").contains("9239"));
    }

    @Test
    public void offlineStartToastsAndFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WePayActivity a = PayFlow.start(PayFlow.newCardOrder());
        assertTrue(a.isFinishing());
        assertEquals(PayFlow.string("wepay_error_net_unconnect"), PayFlow.toast());
    }
}
