/*
 * The product list for a car, as the home tab opens it: the car and its products come from the
 * stand-in, and moving the down payment and the term asks again and changes the monthly figures
 * and the down payment shown, and a press on a product's name opens that product's details; the sort,
 * own-company and promotions switches ask again for the products in that order or with that filter.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProListTest {

    /**
     * Public so other tests can reuse it: opens the list as the home tab would, from a bare
     * activity, and builds ProListActivity from the captured intent.
     */
    public static ProListActivity open(int carId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ProListActivity.openSourceIdActivity(home, carId, "2507");
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ProListActivity.class, next).setup().get();
    }

    /**
     * Reads month_pay from each product row, skipping headers and footers; callers wait until the
     * size is non-zero.
     */
    public static List<String> monthly(ProListActivity a) {
        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        List<String> out = new ArrayList<String>();
        if (list.getAdapter() == null) {   // the first answer has not come yet
            return out;
        }
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.month_pay)).getText().toString());
        }
        return out;
    }

    /**
     * The text may carry a unit around the amount, so callers check it with contains.
     */
    static String downPayment(ProListActivity a) {
        return ((TextView) a.findViewById(R.id.down_payment_view)).getText().toString();
    }

    @Test
    public void downPaymentAndTermChangeTheMonthlyFigures() {
        final ProListActivity a = open(10101);
        Waits.until("products", () -> monthly(a).size() > 0);
        List<String> at30x36 = monthly(a);
        String down30 = downPayment(a);
        // 32.18 × 0.3 = 9.654, shown as 9.65.
        assertTrue(down30, down30.contains("9.65"));   // 30% of 32.18万

        ((NumChooseView) a.findViewById(R.id.down_payment_num_choose_view)).setData(5);   // 50%
        // Waits for both the down payment label and the rows to change, so the test goes on only
        // when both reflect 50%.
        Waits.until("50% figures", () -> !downPayment(a).equals(down30) && !monthly(a).equals(at30x36));
        // 32.18 × 0.5 = 16.09.
        assertTrue(downPayment(a), downPayment(a).contains("16.09"));
        List<String> at50x36 = monthly(a);

        ((NumChooseView) a.findViewById(R.id.periodization_num_choose_view)).setData(0);   // 12 months
        Waits.until("12-month figures", () -> !monthly(a).equals(at50x36));
        List<String> at50x12 = monthly(a);
        assertEquals(3, at50x12.size());   // the 12/24-month product comes in, the 36-60-month one goes
        assertTrue(Double.parseDouble(at50x12.get(0)) > Double.parseDouble(at50x36.get(0)));   // the top product
        assertNotEquals(at30x36, at50x12);

        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        // Puts the first product row, just after the headers, a third of the way down the list so
        // it is laid out and can be touched.
        list.setSelectionFromTop(list.getHeaderViewsCount(), list.getHeight() / 3);   // the top product in view
        Waits.idleFor(100);
        // A child index is the adapter position minus the first visible position, so this finds
        // the view of the first product row.
        android.view.View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        // The adapter's item for that row; its id is what the details intent must carry.
        ProListData.ProductInfo top = (ProListData.ProductInfo) list.getItemAtPosition(list.getPositionForView(row));
        // Drains every intent already started, so the next one read is the press's.
        while (org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() != null) {   // the permission request
        }
        Views.touch(row.findViewById(R.id.title_view));
        Intent details = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("a press on the product's name opened nothing", details);
        assertEquals(NewCarProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details page has to be opened for the product whose row was pressed.
        assertEquals((int) top.getId(), details.getIntExtra("productId", 0));
    }

    /**
     * Unlike monthly(), it assumes the adapter is set, so it is called only after products have
     * arrived.
     */
    static List<String> titles(ProListActivity a) {
        ListView list = ((EndLoadListView) a.findViewById(R.id.prolist_data)).getRefreshableView();
        List<String> out = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_view)).getText().toString());
        }
        return out;
    }

    @Test
    public void sortAndFiltersAskAgain() {
        final ProListActivity a = open(10101);
        // Three products come back at the opening 30% and 36 months.
        Waits.until("products", () -> monthly(a).size() == 3);
        android.view.View bar = a.findViewById(R.id.condition_header_view);
        assertEquals(android.view.View.INVISIBLE, bar.getVisibility());   // floats over the list once it scrolls
        List<String> labels = new ArrayList<String>();   // the four tabs side by side, each with a readable label
        int[] at = new int[2];
        // Only TextViews with text and a non-zero size count, each recorded with its y position in
        // the window.
        for (TextView t : Views.find(bar, TextView.class)) {
            if (t.length() > 0 && t.getTextSize() > 0) {
                t.getLocationInWindow(at);
                labels.add(t.getText() + "@" + at[1]);
            }
        }
        // The expected string uses the last label's y for all four, so the check holds only if
        // exactly these four labels, in this order, sit on one line.
        assertEquals(String.format("[综合排序@%1$d, 资质@%1$d, 自营@%1$d, 优惠@%1$d]", at[1]), labels.toString());

        bar.findViewById(R.id.together_sort_view).performClick();
        // The sort list is read from the newest popup window the application shadow recorded.
        ListView sorts = (ListView) org.robolectric.Shadows.shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sort_listview);
        // Kept as the baseline; the wait below ends once the sorted answer is bound.
        final List<String> byDefault = monthly(a);   // the top product first
        sorts.performItemClick(null, 1, 1);   // 月供最低
        Waits.until("sorted", () -> !monthly(a).equals(byDefault));
        List<String> sorted = monthly(a);
        // Each neighbouring pair must be non-decreasing, so the whole list runs from the lowest
        // monthly figure up.
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.toString(), Double.parseDouble(sorted.get(i - 1)) <= Double.parseDouble(sorted.get(i)));
        }

        bar.findViewById(R.id.credentials_view).performClick();   // 资质: the qualification filter opens
        android.view.ViewGroup quals = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(a.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.container_view);
        // The qualification popup must hold at least one filter group.
        assertTrue(quals != null && quals.getChildCount() > 0);
        // The first GridView in the popup is the income choices.
        GridView incomes = Views.find(quals, GridView.class).get(0);
        // Built through the adapter with no convertView, so the label is checked even if the grid
        // is not laid out.
        android.view.View choice = incomes.getAdapter().getView(0, null, incomes);   // the choices show their labels
        assertTrue(Views.find(choice, TextView.class).stream()
                .anyMatch(t -> "5000以下".equals(t.getText().toString())));

        bar.findViewById(R.id.yx_self_view).performClick();   // 易鑫自营: company 31 only
        // Two of the three products belong to the own company.
        Waits.until("own company", () -> monthly(a).size() == 2);
        assertTrue(titles(a).toString(), titles(a).get(0).contains("易鑫金融") && titles(a).get(1).contains("易鑫金融"));
        // A second click turns the filter off again, bringing the count back to three.
        bar.findViewById(R.id.yx_self_view).performClick();
        Waits.until("all companies", () -> monthly(a).size() == 3);

        bar.findViewById(R.id.promotions_view).performClick();   // only products with a benefit
        // Only one of the three products has a benefit.
        Waits.until("promotions", () -> monthly(a).size() == 1);
        assertTrue(titles(a).get(0), titles(a).get(0).contains("低首付轻松贷"));
    }
}
