/*
 * Copies the list view and the title view of the liked-cars section into the fields of a
 * HomeLikeView in bind, and sets both fields back to null in unbind. A missing id makes
 * findRequiredView fail with the given field description.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.MyListView;

public class HomeLikeView$$ViewBinder<T extends HomeLikeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // The field named recyclerView holds a MyListView, which is the type declared for it in
    // HomeLikeView.
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.home_like_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.home_like_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleView = null;
  }
}
