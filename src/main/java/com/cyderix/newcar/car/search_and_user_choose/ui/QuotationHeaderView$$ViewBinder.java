/*
 * Looks up the required filter and hot_brand views in the inflated header, casts them to
 * QuotationFilterView and QuotationHotBrandView, and stores them in the header's fields; unbind
 * clears both references.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationHeaderView$$ViewBinder<T extends QuotationHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If either id is missing from the layout, binding fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.filter, "field 'filterView'");
    target.filterView = finder.castView(view, R.id.filter, "field 'filterView'");
    view = finder.findRequiredView(source, R.id.hot_brand, "field 'hotBrandView'");
    target.hotBrandView = finder.castView(view, R.id.hot_brand, "field 'hotBrandView'");
  }

  @Override public void unbind(T target) {
    target.filterView = null;
    target.hotBrandView = null;
  }
}
