/*
 * Binds QuotationFilterView.mGridView to the required view with id recycler_view, cast to the
 * field's type; unbind clears that field again.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationFilterView$$ViewBinder<T extends QuotationFilterView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.recycler_view, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
