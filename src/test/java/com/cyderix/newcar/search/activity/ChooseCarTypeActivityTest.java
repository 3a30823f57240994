/*
 * The series picker opened from a brand of the quotation browser: it lists that brand's series on
 * sale (/api/car/getserialbybrandsid), grouped by level, and a series opens its loan products.
 */
package com.cyderix.newcar.search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.car.search_and_user_choose.ui.QuotationCarBrandActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.search.bean.ChooseCarTypeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarTypeActivityTest {

    @Test
    public void aBrandListsItsSeriesOnSaleAndASeriesOpensItsProducts() {
        QuotationCarBrandActivity quotation = Robolectric.buildActivity(QuotationCarBrandActivity.class).setup().get();
        final ListView brands = (ListView) quotation.findViewById(R.id.car_brand_list);
        // The test waits until the brand adapter is loaded with enough rows before scanning it.
        Waits.until("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() > 6);
        ListAdapter adapter = brands.getAdapter();
        for (int k = 0; k < adapter.getCount(); k++) {
            // A fresh row is built for each position with no view to reuse. Rows without a text
            // view are skipped by the null check.
            View row = adapter.getView(k, null, brands);
            TextView text = (TextView) row.findViewById(R.id.text);
            if (text != null && "本田".equals(text.getText().toString())) {
                Views.tapThrough(text);   // a tap on the text goes to the view it lies in
                break;
            }
        }
        // The brand tap starts the series picker, and its intent carries the brand to that screen.
        Intent intent = shadowOf(quotation).getNextStartedActivity();
        ChooseCarTypeActivity series = Robolectric.buildActivity(ChooseCarTypeActivity.class, intent).setup().get();
        final ExpandableListView list = (ExpandableListView) series.findViewById(R.id.cartype_expendlistview_id);
        Waits.until("the series", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);

        ExpandableListAdapter groups = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        // Collects every child of every group, so the assertion covers all levels together.
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                names.add(((ChooseCarTypeBean) groups.getChild(g, c)).getName());
            }
        }
        // The brand has only one series on sale across all levels.
        assertEquals(Arrays.asList("思域"), names);

        // The child gets a flat position in the list only once its group is expanded.
        list.expandGroup(0);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // Clicking with a null view and id 0 is enough, because the list maps the flat position
        // back to group 0, child 0 and dispatches the child click.
        list.performItemClick(null, flat, 0);
        Intent next = shadowOf(series).getNextStartedActivity();
        assertEquals(ProListActivity.class.getName(), next.getComponent().getClassName());
    }
}
