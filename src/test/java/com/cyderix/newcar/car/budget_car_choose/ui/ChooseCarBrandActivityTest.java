/*
 * The brand picker opened from the budget condition picker: it lists hot brands and brands A-Z
 * from /api/car/selectcarandfilter and its A-Z index moves the list; a brand picked from the A-Z
 * list is returned (chooseBrandId, chooseBrandName) and shown by the condition picker; "all brands"
 * returns -1, which lifts the brand condition.
 */
package com.cyderix.newcar.car.budget_car_choose.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.budgetfiltercar.view.BudgetFilterConditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the brand picker opened from the budget condition picker. The condition activity's
 * more-brand click is read back as a started-for-result intent, and the brand activity is built
 * from it. Its result is handed back to the condition activity through receiveResult. The first
 * test waits for the conditions and the brand list, taps a brand row, and checks that the returned
 * id and name reach the condition picker's label. The second checks the all-brands result without
 * waiting for anything to load.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCarBrandActivityTest {

    @Test
    public void aBrandPickedFromTheLettersIsReturnedToTheConditionPicker() {
        final BudgetFilterConditionActivity condition = Robolectric.buildActivity(BudgetFilterConditionActivity.class).setup().get();
        // Waiting for the content to have children means the conditions are shown before the brand
        // picker is opened.
        Waits.until("the conditions", () -> ((android.view.ViewGroup) condition.findViewById(R.id.condition_contentview)).getChildCount() > 0);
        condition.findViewById(R.id.more_brand).performClick();
        ShadowActivity.IntentForResult started = shadowOf(condition).getNextStartedActivityForResult();
        // The request code the condition activity passes, which its result handling is reached
        // with.
        assertEquals(100, started.requestCode);
        ChooseCarBrandActivity brands = Robolectric.buildActivity(ChooseCarBrandActivity.class, started.intent).setup().get();
        final ListView list = (ListView) brands.findViewById(R.id.car_brand_list);
        // More than six items are required, so a list still being filled is not used.
        Waits.until("the brands", () -> list.getAdapter() != null && list.getAdapter().getCount() > 6);
        // The hot-brand grid holds four entries.
        assertEquals(4, ((GridView) brands.findViewById(R.id.grid_view)).getAdapter().getCount());
        // the A-Z index: a drag down it moves the list on
        assertTrue(Views.dragDownMovesTheList(brands.findViewById(R.id.letter_list), list));

        // Rows are built with getView instead of being taken from the screen, so a brand out of
        // view can still be found; the first 本田 row is tapped.
        ListAdapter adapter = list.getAdapter();
        for (int k = 0; k < adapter.getCount(); k++) {
            View row = adapter.getView(k, null, list);
            TextView text = (TextView) row.findViewById(R.id.text);
            if (text != null && "本田".equals(text.getText().toString())) {
                Views.tapThrough(text);   // a tap on the text goes to the view it lies in
                break;
            }
        }
        ShadowActivity shadow = shadowOf(brands);
        // isFinishing shows the picker called finish after setting its result.
        assertTrue(brands.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A missing extra would read as the default 0; 3 is the id returned for 本田.
        assertEquals(3, shadow.getResultIntent().getIntExtra("chooseBrandId", 0));
        assertEquals("本田", shadow.getResultIntent().getStringExtra("chooseBrandName"));

        // Delivers the brand picker's result intent to the condition activity as though the picker
        // had closed.
        shadowOf(condition).receiveResult(started.intent, Activity.RESULT_OK, shadow.getResultIntent());
        assertEquals("本田", ((TextView) condition.findViewById(R.id.brand_choose_textview)).getText().toString());
    }

    @Test
    public void allBrandsReturnsNoBrand() {
        BudgetFilterConditionActivity condition = Robolectric.buildActivity(BudgetFilterConditionActivity.class).setup().get();
        condition.findViewById(R.id.more_brand).performClick();
        Intent intent = shadowOf(condition).getNextStartedActivityForResult().intent;
        ChooseCarBrandActivity brands = Robolectric.buildActivity(ChooseCarBrandActivity.class, intent).setup().get();
        // No wait for the list is needed, since the all-brands click returns without any loaded
        // brand.
        brands.findViewById(R.id.all_brand_tx).performClick();
        assertTrue(brands.isFinishing());
        // An id of -1 is what the condition picker takes as lifting the brand condition.
        assertEquals(-1, shadowOf(brands).getResultIntent().getIntExtra("chooseBrandId", 0));
        assertEquals("全部品牌", shadowOf(brands).getResultIntent().getStringExtra("chooseBrandName"));
    }
}
