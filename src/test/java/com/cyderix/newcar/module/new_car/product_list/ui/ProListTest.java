/*
 * The product list for a car, as the home tab opens it: the car and its products come from the
 * stand-in, and moving the down payment and the term asks again and changes the monthly figures
 * and the down payment shown.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.NumChooseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProListTest {

    public static ProListActivity open(int carId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ProListActivity.openSourceIdActivity(home, carId, "2507");
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ProListActivity.class, next).setup().get();
    }

    public static List<String> monthly(ProListActivity a) {
        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        List<String> out = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.month_pay)).getText().toString());
        }
        return out;
    }

    static String downPayment(ProListActivity a) {
        return ((TextView) a.findViewById(R.id.down_payment_view)).getText().toString();
    }

    @Test
    public void downPaymentAndTermChangeTheMonthlyFigures() {
        final ProListActivity a = open(10101);
        Waits.until("products", () -> monthly(a).size() > 0);
        List<String> at30x36 = monthly(a);
        String down30 = downPayment(a);
        assertTrue(down30, down30.contains("9.65"));   // 30% of 32.18万

        ((NumChooseView) a.findViewById(R.id.down_payment_num_choose_view)).setData(5);   // 50%
        Waits.until("50% figures", () -> !downPayment(a).equals(down30) && !monthly(a).equals(at30x36));
        assertTrue(downPayment(a), downPayment(a).contains("16.09"));
        List<String> at50x36 = monthly(a);

        ((NumChooseView) a.findViewById(R.id.periodization_num_choose_view)).setData(0);   // 12 months
        Waits.until("12-month figures", () -> !monthly(a).equals(at50x36));
        List<String> at50x12 = monthly(a);
        assertEquals(3, at50x12.size());   // a 12/24-month product joins at 12 months
        assertTrue(Double.parseDouble(at50x12.get(0)) > Double.parseDouble(at50x36.get(0)));   // the top product
        assertNotEquals(at30x36, at50x12);
    }
}
