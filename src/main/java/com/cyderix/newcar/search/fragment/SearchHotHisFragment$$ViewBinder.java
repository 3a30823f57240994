/*
 * Copies views from the fragment's layout into its five view fields and later clears them. bind
 * looks up each view by resource id and casts it to the field's type; the quoted field name is
 * passed along for the error raised when a view is missing. unbind nulls the same five fields so
 * the fragment no longer holds its views.
 */
package com.cyderix.newcar.search.fragment;

import android.view.View;

import com.cyderix.newcar.R;

public class SearchHotHisFragment$$ViewBinder<T extends SearchHotHisFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so all five ids must exist in the
    // layout being bound.
    view = finder.findRequiredView(source, R.id.hot_search_gridview_id, "field 'mHotSearchGridView'");
    target.mHotSearchGridView = finder.castView(view, R.id.hot_search_gridview_id, "field 'mHotSearchGridView'");
    view = finder.findRequiredView(source, R.id.history_search_listview_id, "field 'mSearchHistoryListView'");
    target.mSearchHistoryListView = finder.castView(view, R.id.history_search_listview_id, "field 'mSearchHistoryListView'");
    view = finder.findRequiredView(source, R.id.hot_search_layout_id, "field 'mHotSearchLayout'");
    target.mHotSearchLayout = finder.castView(view, R.id.hot_search_layout_id, "field 'mHotSearchLayout'");
    view = finder.findRequiredView(source, R.id.history_search_layout_id, "field 'mHistorySearchLayout'");
    target.mHistorySearchLayout = finder.castView(view, R.id.history_search_layout_id, "field 'mHistorySearchLayout'");
    view = finder.findRequiredView(source, R.id.history_clean_btn, "field 'mHistoryCleanBtn'");
    target.mHistoryCleanBtn = finder.castView(view, R.id.history_clean_btn, "field 'mHistoryCleanBtn'");
  }

  @Override public void unbind(T target) {
    target.mHotSearchGridView = null;
    target.mSearchHistoryListView = null;
    target.mHotSearchLayout = null;
    target.mHistorySearchLayout = null;
    target.mHistoryCleanBtn = null;
  }
}
