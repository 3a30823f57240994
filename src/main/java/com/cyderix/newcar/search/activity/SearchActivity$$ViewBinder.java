/*
 * Binds the search activity's views with Butter Knife. bind lets the base activity binder bind its
 * views first, then looks up the required search bar by its id and casts it into mSearchBarView.
 * unbind clears the base class's fields and then nulls that reference.
 */
package com.cyderix.newcar.search.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.SearchBarView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, so the field is never left
    // null after a successful bind.
    view = finder.findRequiredView(source, R.id.search_bar_layout, "field 'mSearchBarView'");
    target.mSearchBarView = (SearchBarView) finder.castView(view, R.id.search_bar_layout, "field 'mSearchBarView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mSearchBarView = null;
  }
}
