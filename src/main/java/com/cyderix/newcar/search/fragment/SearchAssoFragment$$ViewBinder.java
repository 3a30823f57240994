/*
 * Connects SearchAssoFragment to its layout by looking up the view with id asso_result_listview_id
 * and storing it as a RecyclerView.
 */
package com.cyderix.newcar.search.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class SearchAssoFragment$$ViewBinder<T extends SearchAssoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.asso_result_listview_id, "field 'mAssoResultListView'");
    target.mAssoResultListView = (RecyclerView) finder.castView(view, R.id.asso_result_listview_id, "field 'mAssoResultListView'");
  }

  /**
   * Clears the field, so the fragment's null checks skip adapter work after unbinding.
   */
  @Override public void unbind(T target) {
    target.mAssoResultListView = null;
  }
}
