/*
 * Test helper: starts WePayActivity with a trade on the SDK's own mock (AppConfig.debugMode) and
 * follows its pages, running the main looper while the mock answers on its own threads.
 */
package com.talrinor.wepay.kuang.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrinor.wepay.TradeInfo;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

final class PayFlow {

    private PayFlow() {
    }

    /** An order with no token: the mock starts it on the new-card page. */
    static TradeInfo newCardOrder() {
        TradeInfo t = new TradeInfo();
        t.merchantNo = "M1";
        t.orderNo = "O1";
        t.payAmount = "123.45";
        t.amountCents = 12345;
        t.goodsName = "car";
        t.commodityName = "car";
        return t;
    }

    /** An order of a user with a token: the mock starts it on the saved-card page. */
    static TradeInfo savedCardOrder() {
        TradeInfo t = newCardOrder();
        t.token = "tok";
        return t;
    }

    /** The latest start's controller, to recreate the activity as the system does. */
    static ActivityController<WePayActivity> started;

    static WePayActivity start(TradeInfo trade) {
        AppConfig.debugMode = true;
        AppConfig.countdownTimer.stopCountdown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WePayActivity.class);
        intent.putExtra("tradeInfo", trade);
        started = Robolectric.buildActivity(WePayActivity.class, intent).setup();
        return started.get();
    }

    static Fragment top(WePayActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ResourceIdUtil.idOf("wepay_main_fragment_container"));
    }

    static Fragment overlay(WePayActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ResourceIdUtil.idOf("wepay_main_fragment_dialog_container"));
    }

    /** Runs the main looper (device time too) until the page on top is of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T await(WePayActivity a, Class<T> page) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Fragment f : new Fragment[] {top(a), overlay(a)}) {
                if (page.isInstance(f) && f.isResumed() && f.getView() != null) {
                    return (T) f;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Fragment f = top(a);
        throw new AssertionError("timed out waiting for " + page.getSimpleName() + ", top is "
                + (f == null ? null : f.getClass().getSimpleName()));
    }

    static <T extends View> T view(View root, String id) {
        return (T) root.findViewById(ResourceIdUtil.idOf(id));
    }

    static void type(View root, String id, String text) {
        ((TextView) view(root, id)).setText(text);
    }

    static String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** Clicks the operate button of the page's action bar. */
    static void next(View root, String barId) {
        View operate = view(view(root, barId), "wepay_actionbar_txt_bar_operate");
        if (!operate.isEnabled() || !operate.isShown()) {
            throw new AssertionError("the operate button of " + barId + " is not usable");
        }
        operate.performClick();
    }

    /** From the start to the card details form of a new card. */
    static CardInfoFragment toCardInfo(WePayActivity a) {
        View v = await(a, BankCardMobileFragment.class).getView();
        type(v, "wepay_mobile_input_bankcardnum", "6222021234567890");
        type(v, "wepay_mobile_input_mobile", "13800001234");
        next(v, "wepay_mobile_bar_title");
        return await(a, CardInfoFragment.class);
    }

    /** From the start through both new-card pages to the confirm page. */
    static ConfirmPayFragment toConfirmByNewCard(WePayActivity a) {
        View v = toCardInfo(a).getView();
        type(v, "wepay_cardinfo_input_valid", "0930");
        type(v, "wepay_cardinfo_input_cvv2", "123");
        type(v, "wepay_cardinfo_input_card_holder_name", "Zhang San");
        type(v, "wepay_cardinfo_input_id_card", "110101199001010000");
        type(v, "wepay_cardinfo_input_mobile", "13800001234");
        next(v, "wepay_cardinfo_bar_title");
        return await(a, ConfirmPayFragment.class);
    }

    /** From the start on the saved-card page, signed with its first card, to the confirm page. */
    static ConfirmPayFragment toConfirmBySavedCard(WePayActivity a) {
        next(await(a, MobileJdFragment.class).getView(), "wepay_mobilejd_bar_title");
        return await(a, ConfirmPayFragment.class);
    }

    /** Pays a saved-card order by SMS (with the birthday the mock asks for) up to the result page. */
    static ResultFragment toPaidResult(WePayActivity a) {
        ConfirmPayFragment confirm = toConfirmBySavedCard(a);
        enterSms(confirm, "123456");
        confirm.birthdayInput.setText("0101");
        next(confirm.getView(), "wepay_confirmpay_bar_title");
        return await(a, ResultFragment.class);
    }

    static void enterSms(ConfirmPayFragment page, String code) {
        page.smsCodeInput.setCheckCode(code);
    }

    /** The text of the latest CustomToast, which shows it in its own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView(), "wepay_toast_txt_tip");
    }

    static String string(String name) {
        return RuntimeEnvironment.getApplication().getString(ResourceIdUtil.stringOf(name));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
