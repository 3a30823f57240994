/*
 * Binds the grid field and attaches a debounced click handler to the more view, which calls
 * OnCick. The more view is not kept in a field, so unbind clears only mGridView and the listener
 * stays on the view.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.MyGridView;

public class HomeCarTagView$$ViewBinder<T extends HomeCarTagView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.<MyGridView>castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.more, "method 'OnCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGridView = null;
  }
}
