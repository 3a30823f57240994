/*
 * Choosing the trim and the 4S dealer from a product's details: the trims of the car's series come
 * from /api/car/list, the dealers of the chosen trim from /api/car/cardealer, and the dealer picked
 * goes back to the details page.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductAgenceTest {

    static String className(Intent i) {
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void dealersOfTheChosenTrim() {
        final NewCarProductDetailsActivity details = ProductDetailsTest.open(10101, 501);
        Waits.until("details", () -> ProductDetailsTest.chart(details).getData() != null);
        details.findViewById(R.id.rl_ang).performClick();   // the car row (the binder joins openProductAgence to it)
        ShadowActivity.IntentForResult next = shadowOf(details).getNextStartedActivityForResult();
        while (!ProductAgenceActivity.class.getName().equals(className(next.intent))) {   // past the page's own start
            next = shadowOf(details).getNextStartedActivityForResult();
        }

        final ProductAgenceActivity a = Robolectric.buildActivity(ProductAgenceActivity.class, next.intent).setup().get();
        final ListView trims = (ListView) a.findViewById(R.id.list_view);
        Waits.until("trims", () -> trims.getAdapter() != null && trims.getAdapter().getCount() > 0);
        assertEquals("2017款", trims.getAdapter().getItem(0));   // the year header, then the trims of series 101
        trims.performItemClick(null, 1, 1);

        final ListView dealers = (ListView) a.findViewById(R.id.sub_list_view);
        Waits.until("dealers", () -> dealers.getAdapter() != null && dealers.getAdapter().getCount() > 1);
        assertEquals(2, dealers.getAdapter().getCount());   // the average price, then the Beijing Audi dealer
        TextView name = (TextView) dealers.getAdapter().getView(1, null, dealers).findViewById(R.id.product_4s_name);
        assertEquals("华通奥迪", name.getText().toString());

        dealers.performItemClick(null, 1, 1);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(10101, result.getIntExtra("carId", 0));
        assertEquals("9001", result.getStringExtra("dealerId"));
    }
}
