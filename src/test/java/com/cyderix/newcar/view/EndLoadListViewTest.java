/*
 * EndLoadListView as the list screens inflate it: its header is the app's YicheLoadingLayout, and
 * scrolling to the last row asks the screen's OnRefreshListener2 for the next page once, and again
 * only after the screen has completed that page; with paging off nothing is asked.
 */
package com.cyderix.newcar.view;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.YicheLoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EndLoadListViewTest {

    /**
     * The list as inflated from the screen layout; paging and refresh callbacks are set on it.
     */
    private EndLoadListView list;
    /**
     * The inner ListView of the wrapper; footers, selection and the adapter are read from it.
     */
    private ListView rows;
    /**
     * Counts of each callback; they start at zero for every test because JUnit makes a new
     * instance per test.
     */
    private int pullUps;
    private int pullDowns;

    @Before
    public void inflate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflating the real screen layout gives the list the header and attributes the app uses.
        activity.setContentView(R.layout.layout_product_detail_list);
        list = (EndLoadListView) activity.findViewById(R.id.list_view);
        List<String> items = new ArrayList<String>();
        // 40 rows, so there is a last row, "车型 39", to scroll to.
        for (int i = 0; i < 40; i++) {
            items.add("车型 " + i);
        }
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDowns++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUps++;
            }
        });
        rows = list.getRefreshableView();
    }

    /** The list scrolled to its last row, and the scroll coming to rest. */
    private void scrollToEnd() {
        rows.setSelection(rows.getCount() - 1);
        ShadowLooper.idleMainLooper();
        // The idle scroll state is reported by hand after the looper has run the selection's
        // layout; this call is where the list checks whether the end was reached.
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void headerIsTheAppsLoadingLayout() {
        // The wrapper's first child is the header.
        assertTrue(list.getChildAt(0) instanceof YicheLoadingLayout);
    }

    @Test
    public void reachingTheEndAsksForTheNextPageOnceUntilThatPageCompletes() {
        int footers = rows.getFooterViewsCount();
        list.setEndLoadEnable(true);
        // Enabling paging adds exactly one footer to those the layout already had.
        assertEquals(footers + 1, rows.getFooterViewsCount());

        scrollToEnd();
        assertEquals(1, pullUps);
        // Reaching the end again before the page completes must not ask again, so pullUps stays at
        // 1.
        scrollToEnd();
        assertEquals(1, pullUps);

        // Completing the page with true re-arms the request, so the next reach of the end asks for
        // page 2.
        list.onRefreshComplete(true);
        scrollToEnd();
        assertEquals(2, pullUps);
        // Reaching the end never triggers the pull-down callback.
        assertEquals(0, pullDowns);

        // The last page: the footer stops its spinner and says so.
        list.onRefreshComplete(false);
        // The footer sits at the adapter's last position, after the 40 rows.
        View footer = rows.getAdapter().getView(rows.getCount() - 1, null, rows);
        assertEquals(View.GONE, footer.findViewById(R.id.pb).getVisibility());
        assertEquals(list.getContext().getString(R.string.loading_error),
                ((TextView) footer.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void withPagingOffTheEndAsksNothing() {
        int footers = rows.getFooterViewsCount();
        list.setEndLoadEnable(true);
        // Turning paging off again removes the footer it added, back to the original count.
        list.setEndLoadEnable(false);
        assertEquals(footers, rows.getFooterViewsCount());

        scrollToEnd();
        // With paging off, reaching the end makes no call at all.
        assertEquals(0, pullUps);
    }
}
