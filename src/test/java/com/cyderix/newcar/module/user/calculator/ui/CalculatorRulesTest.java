/*
 * The rules the calculator's holders rest on, for a typed price of 117,000 (purchase tax 10,000):
 * the vehicle tax band of each displacement, the commercial insurance sum as items and the
 * all/economic/basic/custom choices turn them on and off, and the third-party price of 6+ seats.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.common.ui.insurance.Insurance;
import com.cyderix.newcar.common.ui.linearlayout.ListLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {

    /**
     * ButterKnife's click listeners take one tap per frame and are let again by a post; a test that
     * ended right after such a tap leaves them shut, as its looper is cleared, so they are opened.
     */
    @Before
    public void openButterKnifeClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the frame in which ButterKnife lets the next one. */
    static void click(View v) {
        v.performClick();
        Waits.idleFor(20);
    }

    @Test
    public void displacementBandsSetTheVehicleTax() {
        CalculatorActivity calc = CalculatorTest.openCalculator();
        NecessaryExpensesHolder holder = new NecessaryExpensesHolder(calc);
        final int[] sum = {0};
        holder.setOnNecessaryDataChangeListener(new NecessaryExpensesHolder.OnNecessaryDataChangeListener() {
            @Override
            public void getNecessaryPrice(int price) {
                sum[0] = price;
            }

            @Override
            public void getNecessaryType(int type) {
            }
        });
        float[] displacement = {0.9f, 1.0f, 1.3f, 1.6f, 1.8f, 2.0f, 2.4f, 2.5f, 2.8f, 3.0f, 3.5f, 4.0f, 4.4f, 0f};
        int[] tax = {300, 300, 420, 420, 480, 480, 900, 900, 1920, 1920, 3480, 3480, 5280, 480};
        for (int k = 0; k < tax.length; k++) {
            NecessaryExpensesHolder.HolderInfo info = new NecessaryExpensesHolder.HolderInfo();
            info.nakedCarPrice = 117000;
            info.mDisplacement = displacement[k];
            holder.setData(info);
            assertEquals("displacement " + displacement[k], 10000 + 950 + tax[k] + 500, sum[0]);
            assertEquals(String.format("%,d", tax[k]),
                    ((TextView) holder.getRootView().findViewById(R.id.tv_vehicles)).getText().toString());
        }
    }

    @Test
    public void insuranceItemsOnAndOffMakeTheSum() {
        CalculatorActivity calc = CalculatorTest.openCalculator();
        ((EditText) calc.findViewById(R.id.tv_naked_car_price)).setText("117000");
        // all on: 707 + 2327 + 607 + 481 + 176 + 176 + 53 + 371 + 53 + 135
        assertEquals(5086, calc.mCommercialInsurance);
        click(calc.findViewById(R.id.economic_insurance));
        assertEquals(707 + 2327 + 607 + 53 + 135, calc.mCommercialInsurance);
        click(calc.findViewById(R.id.basic_insurance));
        assertEquals(707 + 2327 + 607, calc.mCommercialInsurance);
        click(calc.findViewById(R.id.custom_insurance));
        assertEquals(0, calc.mCommercialInsurance);
        click(calc.findViewById(R.id.all_insurance));
        ((Insurance) calc.findViewById(R.id.insurance_two)).setChecked(false);
        assertEquals(5086 - 2327, calc.mCommercialInsurance);
    }

    @Test
    public void sixSeatsOrMoreRaiseCompulsoryAndLowerThirdParty() {
        CalculatorActivity calc = CalculatorTest.openCalculator();
        ((EditText) calc.findViewById(R.id.tv_naked_car_price)).setText("117000");
        calc.findViewById(R.id.ll_compulsory).performClick();
        ((ListLinearLayout) calc.findViewById(R.id.ll_list)).getChildAt(1).performClick();
        assertEquals(10000 + 1100 + 480 + 500, calc.mNecessaryExpenses);
        // third party 20万 for 6+ seats: 627, free of risk round((627 + 2327) * 0.2) = 591
        assertEquals(5086 - 707 - 607 + 627 + 591, calc.mCommercialInsurance);
    }
}
