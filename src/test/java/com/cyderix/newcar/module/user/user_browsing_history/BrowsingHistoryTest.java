/*
 * Browsing history: the cars that product details wrote to the local table for the logged-in
 * user are listed by BrowsingHistoryActivity, newest first; with none, the empty view shows. A tap
 * on a row's car name opens that car's product list.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.sqllite.dbManager.BrowsingHistoryDBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {

    @Test
    public void listsTheCarsViewedNewestFirst() throws InterruptedException {
        Accounts.newUserLoggedIn("13900001001");
        BrowsingHistoryActivity empty = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_empty_view).getVisibility());
        assertTrue(empty.findViewById(R.id.tv_buy).isShown());

        BrowsingHistoryDBUtils db = BrowsingHistoryDBUtils.getInstance(YXCarLoanApp.getAppContext());
        db.insertData(101, "宝马3系 2017款 320Li", "28.98万", "");
        Thread.sleep(5);
        db.insertData(102, "奥迪A4L 2017款 40TFSI", "30.28万", "");

        BrowsingHistoryActivity activity = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("奥迪A4L 2017款 40TFSI", name(list, 0));
        assertEquals("宝马3系 2017款 320Li", name(list, 1));
        assertFalse(activity.findViewById(R.id.tv_buy).isShown());   // 去选车 belongs to the empty view

        View name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loan_car_name);
        Views.tapThrough(name);   // a tap on the text goes to the view it lies in
        Intent products = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(101, products.getIntExtra("carId", 0));
    }

    private static String name(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.loan_car_name)).getText().toString();
    }
}
