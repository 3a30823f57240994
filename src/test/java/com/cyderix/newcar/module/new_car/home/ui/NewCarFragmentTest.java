/*
 * The home tab as MainActivity opens it on the stand-in: the banners and the hot cars that the
 * server's /api/config/home* endpoints give are shown in the list's one row, and tapping a hot car's
 * title opens the product list for that car, as does a 猜你喜欢 row's car name. The "开走吧" block
 * fills its four cards and 查看全部 opens its page. A tap on a brand chip's name opens that brand's
 * cars. The title bar's search and city open their screens.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.Views;
import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.city.ui.CityActivity;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.activity.SearchActivity;
import com.cyderix.newcar.view.webview.WebViewActivity;
import com.cyderix.newcar.view.AutoScrollViewPager;
import com.cyderix.newcar.view.EndLoadListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCarFragmentTest {

    @Test
    public void showsBannersAndHotCarsAndOpensTheProductList() {
        CityListModel.getInstance().updateDefaultMyCity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = ((EndLoadListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        Waits.until("hot cars", () -> !Views.find(row(list), HotCarView.class).isEmpty());

        AutoScrollViewPager banners = (AutoScrollViewPager) row(list).findViewById(R.id.top_ad);
        assertTrue(banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        HotCarView hotCar = Views.find(row(list), HotCarView.class).get(0);
        NewCarCommProductView car = (NewCarCommProductView) hotCar.findViewById(R.id.top_comm_view_1);
        assertTrue(((TextView) car.findViewById(R.id.car)).getText().length() > 0);

        Views.tapThrough(car.findViewById(R.id.title));
        Waits.idleFor(10); // ButterKnife takes clicks again once its posted reset has run
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2507", next.getStringExtra("sourceId"));
        assertTrue(next.getIntExtra("carId", 0) > 0);

        final TextView liked = (TextView) Views.find(row(list), HomeLikeView.class).get(0).findViewById(R.id.car_name);
        Waits.until("猜你喜欢", () -> liked.getText().length() > 0);
        Views.tapThrough(liked);
        Waits.idleFor(10);
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProListActivity.class.getName(), like.getComponent().getClassName());
        assertEquals("2508", like.getStringExtra("sourceId"));

        final DriveAwayView driveAway = Views.find(row(list), DriveAwayView.class).get(0);
        Waits.until("drive-away cards", () -> ((TextView) driveAway.findViewById(R.id.grid_view_4)
                .findViewById(R.id.car_name)).getText().length() > 0);
        driveAway.findViewById(R.id.tv_view_all).performClick();
        Waits.idleFor(10);
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), all.getComponent().getClassName());

        final GridView brands = (GridView) Views.find(row(list), HomeCarTagView.class).get(0).findViewById(R.id.grid_view);
        Waits.until("brand chips", () -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        View name = brands.getAdapter().getView(0, null, brands).findViewById(R.id.text);
        Views.tapThrough(name);   // a tap on the text goes to the view it lies in
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCarTypeActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(((TextView) name).getText().toString(), brand.getStringExtra("BrandsName"));
    }

    @Test
    public void titleBarOpensSearchAndCity() {
        CityListModel.getInstance().updateDefaultMyCity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleFor(10);
        assertEquals(0, activity.findViewById(R.id.title_layout).getTop());   // on top, over the list
        activity.findViewById(R.id.search_layout).performClick();
        Waits.idleFor(10);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("hot_search_type_key", -1));

        activity.findViewById(R.id.left_layout).performClick();
        Waits.idleFor(10);
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
    }

    private static View row(ListView list) {
        return list.getAdapter().getCount() == 0 ? null : list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }
}
