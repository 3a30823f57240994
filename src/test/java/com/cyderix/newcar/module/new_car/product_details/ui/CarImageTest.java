/*
 * The car's photos from the product list: the album of /api/car/carinfo pages through its groups
 * with the group tab following the page, and its button opens the finance plans of the car at the
 * list's down payment and term.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.new_car.product_list.ui.FinancialInfoListActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarImageTest {

    static Intent next(android.app.Activity a, Class<?> cls) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName())));
        return i;
    }

    @Test
    public void albumPagesWithItsTabsAndOpensThePlans() {
        final ProListActivity list = ProListTest.open(10101);
        Waits.until("products", () -> ProListTest.monthly(list).size() > 0);
        list.findViewById(R.id.prolist_instroduce_logo).performClick();
        Intent album = next(list, CarImageActivity.class);

        CarImageActivity a = Robolectric.buildActivity(CarImageActivity.class, album).setup().get();
        Waits.idleFor(400);   // the pager is filled after 300 ms
        ViewPager pager = (ViewPager) a.findViewById(R.id.car_image_viewpager);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.car_image_tabs);
        assertEquals(9, pager.getAdapter().getCount());   // 外观, 内饰, 空间: three photos each
        assertEquals(3, tabs.getTabCount());
        assertEquals("1/9", ((TextView) a.findViewById(R.id.car_image_current_number)).getText().toString());

        pager.setCurrentItem(4);
        assertEquals("5/9", ((TextView) a.findViewById(R.id.car_image_current_number)).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());

        a.findViewById(R.id.car_image_total_finances).performClick();
        Waits.idleFor(10);   // ButterKnife's click debounce re-enables itself through a post
        Intent plans = next(a, FinancialInfoListActivity.class);
        assertEquals(10101L, plans.getLongExtra("cardid_Key", 0));
        assertEquals("9.65", plans.getStringExtra(FinancialInfoListActivity.DOWNPAYMENT_KEY));
        assertEquals(36, plans.getIntExtra(FinancialInfoListActivity.REPAYMENT_PERIOD_KEY, 0));
    }
}
