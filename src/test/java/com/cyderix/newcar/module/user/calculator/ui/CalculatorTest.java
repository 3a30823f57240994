/*
 * The loan calculator as the tool grid opens it: a car chosen through the brand, series and car
 * pages (stand-in /api/car/selectcarandfilter, getserialbybrandsid, selectcar) comes back to the
 * calculator, whose holders turn its price and displacement into the expenses, insurance and loan
 * totals; a change of down payment or insurance changes them. A tap on the car's name picks another
 * car; a tap on the expenses total unfolds its items.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeBean;
import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarBrandActivity;
import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarTypeActivity;
import com.cyderix.newcar.car.calculator.ui.CarActivity;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds every screen itself from the intent the screen before it started, and hands
 * results back by hand. Robolectric neither starts those activities nor routes their results.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /** Opens the calculator as UserMainToolsView does, through BaseAppCompatActivity.open. */
    static CalculatorActivity openCalculator() {
        // The ActivityInfo goes in as a Serializable under ACTIVITY_PARAM_KEY, the same key that
        // BaseAppCompatActivity.open uses. setup() then drives the activity through create, start,
        // resume and visible, so its views exist when it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseAppCompatActivity.ACTIVITY_PARAM_KEY, new CalculatorActivity.ActivityInfo());
        intent.putExtras(bundle);
        return Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search, children in index order: returns the first TextView whose whole text
     * equals the given text, or null when none matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = withText(((ViewGroup) root).getChildAt(k), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of the letter list (not the hot-brand header) that shows this brand, as its adapter makes it. */
    static View brandRow(ListView list, String name) {
        // The adapter is still null until the brands have loaded, so this returns null and
        // Waits.until keeps polling.
        if (list.getAdapter() == null) {
            return null;
        }
        // Starts past the header positions so that a brand shown in the hot-brand header is not
        // matched. getView with a null convertView builds a fresh row on each call.
        for (int k = list.getHeaderViewsCount(); k < list.getAdapter().getCount(); k++) {
            View row = list.getAdapter().getView(k, null, list);
            // Only letter-list rows contain choose_brand_list; that child is returned because it
            // is the view the row's click goes to.
            if (row.findViewById(R.id.choose_brand_list) != null && withText(row, name) != null) {
                return row.findViewById(R.id.choose_brand_list);
            }
        }
        return null;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks 大众 (brand 4), its series 401 and that series' 1.6L car, and returns them to the calculator. */
    static CalculatorActivity calculatorWithChosenCar() {
        CalculatorActivity calc = openCalculator();
        calc.findViewById(R.id.car_type_layout).performClick();
        // Pops the intent the calculator started for a result, so a later call sees only what is
        // started after it.
        Intent toBrands = shadowOf(calc).getNextStartedActivityForResult().intent;
        assertEquals(CalculatorChooseCarBrandActivity.class.getName(), toBrands.getComponent().getClassName());

        final CalculatorChooseCarBrandActivity brands = Robolectric.buildActivity(
                CalculatorChooseCarBrandActivity.class, toBrands).setup().get();
        final ListView brandList = (ListView) brands.findViewById(R.id.car_brand_list);
        Waits.until("brands", () -> brandRow(brandList, "大众") != null);
        // Looked up again because the wait's lambda keeps no row; a newly built row is clicked.
        brandRow(brandList, "大众").performClick();
        Intent toSeries = shadowOf(brands).getNextStartedActivityForResult().intent;

        final CalculatorChooseCarTypeActivity series = Robolectric.buildActivity(
                CalculatorChooseCarTypeActivity.class, toSeries).setup().get();
        final ExpandableListView seriesList = (ExpandableListView) series.findViewById(R.id.cartype_expendlistview_id);
        Waits.until("series", () -> seriesList.getExpandableListAdapter() != null);
        // Stays -1 unless a child with id 401 is found; when several match, the last match wins.
        long packed = -1;
        for (int g = 0; g < seriesList.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < seriesList.getExpandableListAdapter().getChildrenCount(g); c++) {
                CalculatorChooseCarTypeBean bean = (CalculatorChooseCarTypeBean) seriesList.getExpandableListAdapter().getChild(g, c);
                if ("401".equals(bean.getId())) {
                    packed = ExpandableListView.getPackedPositionForChild(g, c);
                }
            }
        }
        // The packed group/child position is turned into the flat list position that
        // performItemClick expects; the view is null and the id is 0.
        seriesList.performItemClick(null, seriesList.getFlatListPosition(packed), 0);
        Intent toCars = shadowOf(series).getNextStartedActivityForResult().intent;

        final CarActivity cars = Robolectric.buildActivity(CarActivity.class, toCars).setup().get();
        final ListView carList = (ListView) cars.findViewById(R.id.list_view);
        // Waits for exactly four rows: two displacement headers and one car under each, as the
        // comment below lists.
        Waits.until("cars", () -> carList.getAdapter() != null && carList.getAdapter().getCount() == 4);
        // rows: 1.2T header, 2017款 1.2T 自动豪华版, 1.6L header, 2017款 1.6L 自动舒适版 (11.69万)
        carList.performItemClick(null, 3, 0);
        ShadowActivity carsShadow = shadowOf(cars);
        // CarActivity finishes with RESULT_OK, and its extras carry the car's id, its price in 万
        // ("11.69") and its displacement.
        assertEquals(Activity.RESULT_OK, carsShadow.getResultCode());
        Intent car = carsShadow.getResultIntent();
        assertEquals(40101, car.getIntExtra(CarActivity.CAR_ID_KEY, 0));
        assertEquals("11.69", car.getStringExtra(CarActivity.CAR_PRICE_KEY));
        assertEquals(1.6f, car.getFloatExtra(CarActivity.DISPLACEMENT_KEY, 0), 0.001);

        // Results go back up the chain by hand: the car to the series page, then the series page's
        // own result to the brand page.
        shadowOf(series).receiveResult(toCars, Activity.RESULT_OK, car);
        shadowOf(brands).receiveResult(toSeries, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        // Lets 100 ms of queued work run, so that the chosen car has reached the calculator before
        // it is returned.
        Waits.idleFor(100);
        return calc;
    }

    @Test
    public void chosenCarPriceGivesTheHoldersTotals() {
        CalculatorActivity calc = calculatorWithChosenCar();
        // 11.69万 becomes 116900 yuan.
        assertEquals("116900", text(calc, R.id.tv_naked_car_price));
        assertTrue(text(calc, R.id.tv_car_model).contains("2017款 1.6L 自动舒适版"));
        // Tapping the car's name starts brand selection again rather than editing the price.
        Views.tapThrough(calc.findViewById(R.id.tv_car_model));
        Intent again = shadowOf(calc).getNextStartedActivityForResult().intent;
        assertEquals(CalculatorChooseCarBrandActivity.class.getName(), again.getComponent().getClassName());
        // purchase tax round(116900 / 1.17 * 0.1) = 9991, compulsory 950, 1.0-1.6L tax 420, plates 500
        assertEquals(9991 + 950 + 420 + 500, calc.mNecessaryExpenses);
        // The item list starts folded.
        assertFalse(calc.findViewById(R.id.ll_necessary).isShown());
        Views.tapThrough(calc.findViewById(R.id.tv_necessary_expenses_price));
        assertTrue(calc.findViewById(R.id.ll_necessary).isShown());   // the total unfolds its items
        // every item on: 707 + 2326 + 607 + 481 + 175 + 175 + 53 + 371 + 53 + 135
        assertEquals(5083, calc.mCommercialInsurance);
        // 30% down: 35070 + insurance + expenses; loan 81830; 36 months at 27% interest: 22094
        assertEquals("52,014", text(calc, R.id.tv_downpayment));
        assertEquals("81,830", text(calc, R.id.tv_loan_commitment));
        // 81830 × 0.27 = 22094.1, rounded to 22094. The total is 52014 + 81830 + 22094 = 155938.
        assertEquals("22,094", text(calc, R.id.tv_interest));
        assertEquals("155,938", text(calc, R.id.tv_total_price));
        // 103924 / 36 = 2886.78, shown as 2887, so the payment is rounded, not truncated.
        assertEquals("2,887", text(calc, R.id.tv_monthly_payment));   // (81830 + 22094) / 36
        assertFalse(calc.findViewById(R.id.full_total_price).isShown());   // the 全款 total is not on the 贷款 tab

        // Switching to the 全款 tab swaps which total is shown.
        calc.findViewById(R.id.tv_full_payment).performClick();
        assertTrue(calc.findViewById(R.id.full_total_price).isShown());
        assertFalse(calc.findViewById(R.id.tv_total_price).isShown());
    }

    @Test
    public void downPaymentAndInsuranceChangeTheTotals() {
        CalculatorActivity calc = calculatorWithChosenCar();
        LinearLayout ratios = (LinearLayout) calc.findViewById(R.id.car_ratio_tv);
        // Ratios are found by their label text inside car_ratio_tv.
        withText(ratios, "50%").performClick();
        // 50% down: 58450 + 5083 + 11861; loan 58450, interest round(58450 * 0.27) = 15782
        assertEquals("75,394", text(calc, R.id.tv_downpayment));
        assertEquals("58,450", text(calc, R.id.tv_loan_commitment));
        // 58450 × 0.27 = 15781.5, shown as 15782: halves round up.
        assertEquals("15,782", text(calc, R.id.tv_interest));

        // Uses CalculatorRulesTest.click so the ButterKnife tap is followed by its idle frame.
        // Custom drops every insurance item, so the down payment falls by the 5083 insurance:
        // 75394 − 5083 = 70311.
        CalculatorRulesTest.click(calc.findViewById(R.id.custom_insurance));
        assertEquals(0, calc.mCommercialInsurance);
        assertEquals("70,311", text(calc, R.id.tv_downpayment));
    }
}
