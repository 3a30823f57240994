/*
 * Copies the title TextView and the grid view out of an inflated layout into the package-private
 * fields of a HomeConditionView in bind, and sets both fields back to null in unbind. Each lookup
 * passes a field description, which findRequiredView uses in its failure message when an id is
 * missing.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.MyGridView;

public class HomeConditionView$$ViewBinder<T extends HomeConditionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the type of the field it is assigned to, here a TextView
    // and then a MyGridView.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.mGridView = null;
  }
}
