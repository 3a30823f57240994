/*
 * The budget condition picker opened from the home tab: the live count follows the brand picked,
 * and "show cars" opens the budget car list with that condition, which lists only that brand's cars;
 * a list opened on a condition with no cars still counts the next condition picked.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.Views;
import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarActivity;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionBrandAdapter;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.view.EndLoadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the budget condition picker and the budget car list under Robolectric, checking screen
 * text and list contents after Waits has run the main looper. The first test follows the intents
 * each screen starts. It goes from the main activity to the picker, where the total label tracks
 * the brand clicked, then from that label to the car list, which must show that brand's two
 * series. The second opens the car list directly on a module and term that show the no-data
 * layout. It then picks the unlimited displacement term in the more-filter popup and expects the
 * count of all cars back.
 */
@RunWith(RobolectricTestRunner.class)
public class BudgetFilterConditionActivityTest {

    @Test
    public void aBrandPickedCountsItsCarsAndShowCarsListsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openBudgetFilterCondition();
        // Robolectric does not launch the started activity; the test builds it from this intent,
        // so it gets whatever extras the main activity set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The count is shown only while the picker is the top activity, as the device reports it.
        Views.runningTask(MainActivity.class.getName(), BudgetFilterConditionActivity.class.getName());
        BudgetFilterConditionActivity condition = Robolectric.buildActivity(BudgetFilterConditionActivity.class, intent).setup().get();
        final TextView total = (TextView) condition.findViewById(R.id.budget_total_view);
        // Before any brand is picked, the label counts all 11 cars.
        Waits.until("the count of all cars", () -> "查看11个车型".equals(total.getText().toString()));

        // The brand grid is told apart from other RecyclerViews in the content view by its adapter
        // type; the first match is used.
        RecyclerView brands = null;
        for (RecyclerView grid : Views.find(condition.findViewById(R.id.condition_contentview), RecyclerView.class)) {
            if (grid.getAdapter() instanceof BudgetFilterCarConditionBrandAdapter) {
                brands = grid;
                break;
            }
        }
        // A RecyclerView binds its view holders only once it is measured and laid out. Without
        // this, findViewHolderForAdapterPosition returns null and the loop below throws.
        brands.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        brands.layout(0, 0, 1080, 2000);
        // Every item whose name matches is clicked, since the loop does not stop at the first.
        for (int k = 0; k < brands.getAdapter().getItemCount(); k++) {
            View item = brands.findViewHolderForAdapterPosition(k).itemView;
            if ("丰田".equals(((TextView) item.findViewById(R.id.brand_name)).getText().toString())) {
                item.performClick();
            }
        }
        Waits.until("the count of 丰田", () -> "查看2个车型".equals(total.getText().toString()));

        // Clicking the total label starts the car list for the condition picked.
        total.performClick();
        Intent list = shadowOf(condition).getNextStartedActivity();
        BudgetFilterCarActivity cars = Robolectric.buildActivity(BudgetFilterCarActivity.class, list).setup().get();
        final ListView rows = ((EndLoadListView) cars.findViewById(R.id.list_view)).getRefreshableView();
        // The wait needs both an adapter and at least one BudgetObj row, since names skips other
        // items.
        Waits.until("the cars", () -> rows.getAdapter() != null && names(rows).size() > 0);
        assertEquals(Arrays.asList("卡罗拉", "RAV4荣放"), names(rows));
        assertFalse(cars.findViewById(R.id.suspension).isShown());   // no floating icon is served
    }

    @Test
    public void aListOpenedOnAFilterWithNoCarsCountsTheNextFilter() {
        // The list is opened straight from an intent carrying a module and a term, without the
        // picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BudgetFilterCarActivity.class)
                .putExtra(BudgetFilterCarActivity.JUMP_SOURCE_KEY, true)
                .putExtra(BudgetFilterCarActivity.MOUDLE_ID_KEY, "6").putExtra(BudgetFilterCarActivity.TERM_ID_KEY, 63);
        BudgetFilterCarActivity cars = Robolectric.buildActivity(BudgetFilterCarActivity.class, intent).setup().get();
        final View none = cars.findViewById(R.id.not_data_layout);
        Waits.until("no car above 2.0L", () -> none.getVisibility() == View.VISIBLE);
        cars.findViewById(R.id.more_filter_layout).performClick();
        // The latest popup is the one the more-filter click just showed; its content holds the
        // total label and the term grids.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final TextView total = (TextView) popup.findViewById(R.id.total_amount);
        // A short idle lets the popup's views settle before its terms are clicked.
        Waits.idleFor(100);

        FindCarFragmentTest.pickMore(popup, 6, 0);   // 排量不限
        // A count of all 11 cars shows the popup still counts a new pick after a filter that
        // showed no cars.
        Waits.until("the count of all cars", () -> "查看11个车型".equals(total.getText().toString()));
    }

    /**
     * Only BudgetObj items are named, so the result can be shorter than the adapter's count.
     */
    static List<String> names(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < rows.getAdapter().getCount(); k++) {
            Object o = rows.getAdapter().getItem(k);
            if (o instanceof BudgetFilterCarDataModel.BudgetObj) {
                names.add(((BudgetFilterCarDataModel.BudgetObj) o).getCarSerialShowName());
            }
        }
        return names;
    }
}
