/*
 * The city picker opened from the home tab: it lists the stand-in's cities by letter, its A-Z index
 * moves the list, and the city picked is returned (cityId, cityName), kept as the user's city and
 * shown on the home tab;
 * a hot city picked is listed among the recent cities the next time.
 */
package com.cyderix.newcar.city.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.ui.NewCarFragment;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void aPickedCityIsReturnedKeptAndShownOnTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewCarFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewCarFragment) {
                home = (NewCarFragment) f;
            }
        }
        home.getView().findViewById(R.id.left_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        final ListView list = (ListView) cities.findViewById(R.id.city_list);
        Waits.until("the cities", () -> list.getAdapter() != null && list.getAdapter().getCount() > 5);
        // the A-Z index: a drag down it moves the list on
        assertTrue(Views.dragDownMovesTheList(cities.findViewById(R.id.letter_list), list));

        ListAdapter adapter = list.getAdapter();
        boolean picked = false;
        for (int k = 0; k < adapter.getCount() && !picked; k++) {
            View row = adapter.getView(k, null, list);
            TextView text = (TextView) row.findViewById(R.id.text);
            if (text != null && "上海".equals(text.getText().toString())) {
                text.performClick();
                picked = true;
            }
        }
        assertTrue(picked);
        ShadowActivity shadow = shadowOf(cities);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2401, shadow.getResultIntent().getIntExtra("cityId", 0));
        assertEquals("上海", shadow.getResultIntent().getStringExtra("cityName"));
        assertEquals(2401, CityListModel.getInstance().getMyCityId());

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadow.getResultIntent());
        Waits.idleFor(100);
        assertEquals("上海", ((TextView) home.getView().findViewById(R.id.left_text)).getText().toString());
    }

    private static List<String> pick(RecyclerView cities, String name) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = cities.getAdapter();
        for (int k = 0; k < adapter.getItemCount(); k++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cities, adapter.getItemViewType(k));
            adapter.bindViewHolder(holder, k);
            String text = ((TextView) holder.itemView).getText().toString();
            names.add(text);
            if (text.equals(name)) {
                holder.itemView.performClick();
            }
        }
        return names;
    }

    @Test
    public void aHotCityPickedIsListedAmongTheRecentOnes() {
        // The app's start loads the city list; opened before it lands, the picker loads it again
        // and both replies are added up, so the test waits as the splash screen does on a phone.
        Waits.until("the city list of the app's start", () -> CityListModel.getInstance().getCityList().size() > 0);
        final CityActivity cities = Robolectric.buildActivity(CityActivity.class).setup().get();
        final CityCommView hot = (CityCommView) cities.findViewById(R.id.hot);
        Waits.until("the hot cities", () -> hot.recyclerView.getAdapter() != null && hot.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "杭州"), pick(hot.recyclerView, "杭州"));
        assertEquals("杭州", shadowOf(cities).getResultIntent().getStringExtra("cityName"));

        CityActivity again = Robolectric.buildActivity(CityActivity.class).setup().get();
        CityCommView recent = (CityCommView) again.findViewById(R.id.history);
        assertEquals(Arrays.asList("杭州"), pick(recent.recyclerView, ""));
    }
}
