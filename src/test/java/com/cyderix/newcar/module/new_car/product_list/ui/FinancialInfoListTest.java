/*
 * The finance plans of a car (from its photo album): the products at 30% and 36 months, and the
 * down-payment and term pickers asking again for other monthly figures; a down payment that no
 * product offers shows the empty view.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test opens the list from a bare activity standing in for the album, then builds
 * FinancialInfoListActivity from the intent that activity started.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialInfoListTest {

    /**
     * Returns each product row's monthly figure text in list order; empty while the adapter is
     * unset, so callers wait on its size.
     */
    static List<String> monthly(FinancialInfoListActivity a) {
        ListView list = ((com.cyderix.newcar.view.EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        List<String> out = new ArrayList<String>();
        if (list.getAdapter() == null) {
            return out;
        }
        // Header and footer views the list wraps around its rows are skipped, so only product rows
        // are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so rows that are off screen
            // are read too.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.month_pay)).getText().toString());
        }
        return out;
    }

    /**
     * tab is the view id of a picker tab and item a position in its popup list.
     */
    static void pick(FinancialInfoListActivity a, int tab, int item) {
        a.findViewById(tab).performClick();
        // Any tab other than downPayment is treated as the term picker.
        ListView popup = tab == R.id.downPayment ? findPopupList(a, DownPaymentPopupWindow.class)
                : findPopupList(a, RepaymentPeriodPopupWindow.class);
        popup.performItemClick(null, item, item);
        Waits.idleFor(1000);   // the pull-to-refresh header scrolls in, then asks
    }

    /**
     * Reaches the popup through the activity's private field by name and calls its getListView
     * reflectively; any failure, including an unbuilt popup giving null, becomes an AssertionError
     * so the test fails instead of erroring.
     */
    static ListView findPopupList(FinancialInfoListActivity a, Class<?> cls) {
        try {
            String field = cls == DownPaymentPopupWindow.class ? "mDownPaymentPopupWindow" : "mRepaymentPeriodPopupWindow";
            java.lang.reflect.Field f = FinancialInfoListActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            Object w = f.get(a);
            return (ListView) w.getClass().getMethod("getListView").invoke(w);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pickersChangeTheMonthlyFigures() {
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // The strings agree with a 32.18 price at 30%: 32.18 × 0.3 = 9.654, shown as 9.65, and
        // 32.18 − 9.65 = 22.53.
        FinancialInfoListActivity.openFinancialInfoListActivity(album, 10101, "0", 0.3f, 36, "9.65", "22.53", "32.18", "2507");
        Intent intent = shadowOf(album).getNextStartedActivity();
        final FinancialInfoListActivity a = Robolectric.buildActivity(FinancialInfoListActivity.class, intent).setup().get();
        Waits.until("plans", () -> monthly(a).size() > 0);
        // Kept as the baseline; the next wait ends only when the rows differ from it, that is once
        // the new answer is bound.
        final List<String> at30x36 = monthly(a);
        assertEquals("30%", ((TextView) a.findViewById(R.id.downPayment).findViewById(R.id.tab_item_text)).getText().toString());

        // Assumes popup position n is n×10% here, so 5 is 50% and, further down, 1 is 10%.
        pick(a, R.id.downPayment, 5);   // 50%
        Waits.until("50% plans", () -> monthly(a).size() > 0 && !monthly(a).equals(at30x36));
        final List<String> at50x36 = monthly(a);
        // A larger down payment leaves a smaller loan, so the first product's monthly figure
        // falls; this compares first rows, assuming the same product heads both lists, and needs
        // month_pay to hold a bare number.
        assertTrue(Double.parseDouble(at50x36.get(0)) < Double.parseDouble(at30x36.get(0)));

        pick(a, R.id.repayment_period, 0);   // 12 months
        Waits.until("12-month plans", () -> monthly(a).size() > 0 && !monthly(a).equals(at50x36));
        // The same loan over 12 months instead of 36 gives a higher monthly figure.
        assertTrue(Double.parseDouble(monthly(a).get(0)) > Double.parseDouble(at50x36.get(0)));

        pick(a, R.id.downPayment, 1);   // 10%: no product goes that low
        // The empty case is checked through not_data_layout's visibility, not through the row
        // count.
        Waits.until("no plans", () -> a.findViewById(R.id.not_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAlbumsDownPaymentIsTheFirstAsked() {
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // At 50% both halves of 32.18 are 16.09.
        FinancialInfoListActivity.openFinancialInfoListActivity(album, 10101, "0", 0.5f, 36, "16.09", "16.09", "32.18", "2507");
        FinancialInfoListActivity a = Robolectric.buildActivity(FinancialInfoListActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        // Checked straight after setup with no wait: the tab shows the rate passed in before any
        // answer arrives.
        assertEquals("50%", ((TextView) a.findViewById(R.id.downPayment).findViewById(R.id.tab_item_text)).getText().toString());
    }
}
