/*
 * Binds QuotationHotBrandView.mGridView to the required grid_view view, cast to its field's type;
 * unbind clears the field again.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationHotBrandView$$ViewBinder<T extends QuotationHotBrandView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A layout without grid_view makes binding fail with a message naming mGridView.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
