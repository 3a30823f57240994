/*
 * Search from the main screen: a word that names one brand brings that brand as the only
 * suggestion (the first list typed is shown), picking it opens the brand's series and keeps it in
 * the history, which the clear button empties; an emptied search word goes back to hot and history.
 */
package com.cyderix.newcar.search.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.sqllite.dbManager.HistorySearchDBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Opens search the way the main screen does: openSearch only records its intent on
     * MainActivity's shadow, and that same intent then builds SearchActivity through the full
     * create, start and resume setup, so any extras the main screen adds reach the search screen.
     */
    private SearchActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openSearch();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Looked up again on each call rather than kept, because the waits poll until the list exists;
     * the cast needs the view under that id to be a RecyclerView.
     */
    private static RecyclerView suggestions(SearchActivity search) {
        return (RecyclerView) search.findViewById(R.id.asso_result_listview_id);
    }

    @Test
    public void aBrandNameSuggestsThatBrandWhichOpensItsSeriesAndIsKeptInHistory() {
        final SearchActivity search = openFromMain();
        ((EditText) search.findViewById(R.id.search_edittext_id)).setText("丰田");
        // Polls until the suggestion list exists and its adapter holds at least one row; the null
        // check covers the first polls, made before the list is inflated.
        Waits.until("the suggestions", () -> suggestions(search) != null && suggestions(search).getAdapter().getItemCount() > 0);
        RecyclerView asso = suggestions(search);
        // Exactly one row: the typed word names one brand, so a second row would mean more than
        // one list reached the adapter.
        assertEquals(1, asso.getAdapter().getItemCount());
        // Lets the main looper run for 100 ms so the rows are laid out;
        // findViewHolderForAdapterPosition gives null for a position that has no bound holder yet.
        Waits.idleFor(100);
        asso.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ChooseCarTypeActivity.class.getName(), next.getComponent().getClassName());
        // The history write is waited for and not asserted at once; a size of exactly 1 also shows
        // the keyword was stored only once.
        Waits.until("the history", () -> HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).getData().size() == 1);
        assertEquals("丰田", HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).getData().get(0).getKeyWord());

        // A second search screen reads the history from the database, so the entry saved above is
        // what makes the history block visible here.
        final SearchActivity again = openFromMain();
        View history = again.findViewById(R.id.history_search_layout_id);
        assertEquals(View.VISIBLE, history.getVisibility());
        again.findViewById(R.id.history_clean_btn).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(!again.findViewById(R.id.history_search_listview_id).isShown());   // the list goes with it
        // Clearing empties the stored history as well as hiding the views.
        assertTrue(HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).getData().isEmpty());
    }

    @Test
    public void anEmptiedSearchWordGoesBackToHotAndHistory() {
        final SearchActivity search = openFromMain();
        EditText edit = (EditText) search.findViewById(R.id.search_edittext_id);
        edit.setText("宝马");
        Waits.until("the suggestions", () -> suggestions(search) != null && suggestions(search).getAdapter().getItemCount() > 0);
        RecyclerView asso = suggestions(search);
        // The adapter taken before the click is checked after it, so the same adapter must have
        // been emptied, not replaced.
        search.findViewById(R.id.search_delete_all_keyword_id).performClick();
        Waits.idleFor(100);
        assertEquals(0, asso.getAdapter().getItemCount());
        // The fragments are found by tag, so these tags must match the ones SearchActivity adds
        // them under; a missing tag gives null and the call on it then throws.
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("SearchAssoFragment").isHidden());
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("SearchHotHisFragment").isVisible());
    }
}
