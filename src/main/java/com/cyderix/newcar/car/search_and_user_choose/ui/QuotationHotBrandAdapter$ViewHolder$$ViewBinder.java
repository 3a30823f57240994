/*
 * Binds the required logo (hot_br_logo) and name (hot_br_tx) views of a grid cell to
 * ViewHolder.hotBrandlogo and hotBrandName, casting each to its field's type; unbind nulls both so
 * the holder no longer refers to the cell's views.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationHotBrandAdapter$ViewHolder$$ViewBinder<T extends QuotationHotBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_br_logo, "field 'hotBrandlogo'");
    target.hotBrandlogo = finder.castView(view, R.id.hot_br_logo, "field 'hotBrandlogo'");
    view = finder.findRequiredView(source, R.id.hot_br_tx, "field 'hotBrandName'");
    target.hotBrandName = finder.castView(view, R.id.hot_br_tx, "field 'hotBrandName'");
  }

  @Override public void unbind(T target) {
    target.hotBrandlogo = null;
    target.hotBrandName = null;
  }
}
