/*
 * The budget car finder on the main screen's second tab: its list comes from /api/findcar/getdata
 * through the job queue and its rows are laid out below the tab bar, the price tab reads unpicked
 * over the full list, a row reads its engines smallest to largest, a price range picked in the tab
 * bar keeps the cars in that range and drops the others, a car opens its loan products, and the sort
 * tab reorders the list, coloured as a chosen filter, until 默认排序 puts the list back and the tab
 * reads unpicked again.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionTermAdapter;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercises the find-car tab of MainActivity through its views. openTab clicks the tab and returns
 * the FindCarFragment's root, list waits for rows, and pick and pickMore tap terms in a tab-bar
 * popup or in the more-filter popup. Each test reads the list through names, which keeps only
 * BudgetObj items, and reads tab labels or the popup total. After each pick a test either waits
 * with Waits.until or idles the looper for a fixed span, because the list and labels change only
 * once the looper has run.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarFragmentTest {

    /**
     * The 100 ms idle lets the tab's fragment be added. The last FindCarFragment in the manager is
     * returned; if there is none, getView throws a NullPointerException.
     */
    private static View openTab(MainActivity main) {
        main.findViewById(R.id.find_car_layout).performClick();
        Waits.idleFor(100);
        FindCarFragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindCarFragment) {
                fragment = (FindCarFragment) f;
            }
        }
        return fragment.getView();
    }

    private static ListView list(View root) {
        final ListView list = ((EndLoadListView) root.findViewById(R.id.list_view)).getRefreshableView();
        // More than one item is required, so a list holding a single item is not taken as loaded.
        Waits.until("the cars", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    /**
     * tab is the view id clicked to open a popup, and term is the adapter position tapped in that
     * popup's R.id.item grid.
     */
    private static void pick(View root, int tab, int term) {
        root.findViewById(tab).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView terms = (RecyclerView) pop.getContentView().findViewById(R.id.item);
        // The idle lays out the popup grid so the holder at position term exists when it is looked
        // up.
        Waits.idleFor(100);
        terms.findViewHolderForAdapterPosition(term).itemView.performClick();
        // The 1000 ms idle lets the pick be applied; callers still wait on the result they expect.
        Waits.idleFor(1000);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object o = list.getAdapter().getItem(k);
            if (o instanceof BudgetFilterCarDataModel.BudgetObj) {
                names.add(((BudgetFilterCarDataModel.BudgetObj) o).getCarSerialShowName());
            }
        }
        return names;
    }

    /** Picks a term of one module in the more-filter popup, as a finger taps it. */
    static void pickMore(View popup, int module, int term) {
        // Every RecyclerView in the popup is cast to the term adapter. Only grids whose module id
        // matches have the term at that position clicked.
        for (RecyclerView grid : Views.find(popup, RecyclerView.class)) {
            BudgetFilterCarConditionTermAdapter terms = (BudgetFilterCarConditionTermAdapter) grid.getAdapter();
            if (terms.getBaseInfoObj().getModuleId() == module) {
                // Measuring and laying out binds the holders, so position term can be found; a
                // position outside this box would give a null holder.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 2000);
                grid.findViewHolderForAdapterPosition(term).itemView.performClick();
            }
        }
    }

    /** The engine and fuel line of a row as the list draws it. */
    private static String quota(ListView list, int position) {
        // A null convert view makes the adapter build a new row, so the text read is exactly what
        // it sets for this position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.car_quota)).getText().toString();
    }

    @Test
    public void aPriceRangeKeepsTheCarsInItAndACarOpensItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openTab(main);
        final ListView list = list(root);
        // The full count is kept so the wait after the price pick can tell that the list changed.
        final int all = list.getAdapter().getCount();
        Waits.idleFor(100);
        // The list has child views only once it has been laid out with rows in view.
        assertTrue("the cars are laid out below the tab bar", list.getChildCount() > 1);
        final TextView price = (TextView) root.findViewById(R.id.price_text);
        Waits.until("the price tab unpicked", () -> "价格不限".equals(price.getText().toString()));
        assertEquals(11, names(list).size());

        // Position 2 of the price popup; the label assertion below shows it is the 10-15万 range.
        pick(root, R.id.price_layout, 2);
        // Any change of count ends the wait; the next line pins the exact four names and their
        // order.
        Waits.until("10-15万 cars", () -> list.getAdapter().getCount() != all);
        assertEquals(Arrays.asList("思域", "朗逸", "卡罗拉", "博越"), names(list));
        assertEquals("10-15万", price.getText().toString());
        assertEquals("排量1.0T-1.5T 油耗5.4-6.0L", quota(list, 1));

        // A click at position 1 with a null view goes through the list's item click listener,
        // which starts the products activity.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSortTabPutsTheDearestFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openTab(main);
        final ListView list = list(root);
        // The default order is kept to compare against after the sort is reset.
        final List<String> byDefault = names(list);
        pick(root, R.id.sort_layout, 2);
        // The wait also requires all 11 cars, so a list that is only partly refreshed is not
        // checked.
        Waits.until("the dearest first", () -> names(list).size() == 11 && "奥迪Q5".equals(names(list).get(0)));
        assertEquals("帝豪", names(list).get(10));
        TextView sort = (TextView) root.findViewById(R.id.sort_text);
        assertEquals("价格最高", sort.getText().toString());
        // The orange label colour marks the sort tab as a chosen filter.
        assertEquals(main.getResources().getColor(R.color.color_orange), sort.getCurrentTextColor());

        // Position 0 resets the sort; the list must match the saved order again and the label must
        // go back to the unselected colour.
        pick(root, R.id.sort_layout, 0);
        Waits.until("the default order", () -> names(list).equals(byDefault));
        assertEquals("默认排序", sort.getText().toString());
        assertEquals(main.getResources().getColor(R.color.color_budget_condition_unselected_text),
                sort.getCurrentTextColor());
    }

    @Test
    public void afterAFilterWithNoCarsTheNextFilterIsCountedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openTab(main);
        final ListView list = list(root);
        // Opens the more-filter popup; its total label is where the counts below are read.
        root.findViewById(R.id.more_filter_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final TextView total = (TextView) popup.findViewById(R.id.total_amount);
        Waits.idleFor(100);

        pickMore(popup, 5, 1);   // 紧凑型车
        Waits.until("the compact cars", () -> "查看4个车型".equals(total.getText().toString()));
        pickMore(popup, 6, 3);   // 2.0L以上: no compact car has one
        Waits.until("no cars", () -> "暂无符合条件的车型".equals(total.getText().toString()));
        // The list behind the popup follows each pick, so it is empty while the popup reports no
        // cars.
        assertEquals(0, names(list).size());

        pickMore(popup, 6, 0);   // 排量不限
        Waits.until("the compact cars again", () -> "查看4个车型".equals(total.getText().toString()));
        // Four cars, not eleven, come back, so the compact-car pick stayed in force after
        // displacement was reset.
        assertEquals(4, names(list).size());
    }
}
