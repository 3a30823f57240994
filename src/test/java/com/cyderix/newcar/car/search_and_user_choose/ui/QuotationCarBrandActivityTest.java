/*
 * The quotation brand browser opened from the home tab and the filter result list it opens for a
 * price term (/Comm/Api/Car/GetSerialByFilter): only the series priced in that range, in the order
 * of the sort tab picked. The app keeps the browser's filter chips hidden, so the test makes the
 * call a chip makes.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.car.search_and_user_choose.model.ChooseCarResultModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.view.EndLoadListView;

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
public class QuotationCarBrandActivityTest {

    @Test
    public void aPriceChipListsTheSeriesInThatRangeInTheSortPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openOfferLoan();
        Intent intent = shadowOf(main).getNextStartedActivity();
        QuotationCarBrandActivity quotation = Robolectric.buildActivity(QuotationCarBrandActivity.class, intent).setup().get();
        final ListView brands = (ListView) quotation.findViewById(R.id.car_brand_list);
        Waits.until("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() > 6);
        quotation.startChooseCarResultActivity(2, 21);
        Intent next = shadowOf(quotation).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("ModuleId", 0));
        assertEquals(21, next.getIntExtra("TermId", 0));

        final ChooseCarResultActivity result = Robolectric.buildActivity(ChooseCarResultActivity.class, next).setup().get();
        final TabLayout tabs = (TabLayout) result.findViewById(R.id.choose_car_result_tabs);
        final ListView list = ((EndLoadListView) result.findViewById(R.id.choose_result_list_view)).getRefreshableView();
        Waits.until("the cars under 10万", () -> tabs.getTabCount() == 4 && names(list).equals(Arrays.asList("帝豪", "博越")));

        tabs.getTabAt(2).select();
        Waits.until("the dearest first", () -> names(list).equals(Arrays.asList("博越", "帝豪")));
    }

    /** The rows the list shows: its adapter draws the model's list and gives no items out. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (ChooseCarResult.SelectTitleCar car : ChooseCarResultModel.getInstance().getChooseCarResultList()) {
            names.add(car.getName());
        }
        return list.getAdapter() != null && list.getAdapter().getCount() > names.size() ? names : new ArrayList<String>();
    }
}
