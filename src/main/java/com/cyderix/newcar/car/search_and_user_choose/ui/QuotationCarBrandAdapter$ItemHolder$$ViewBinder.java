/*
 * Fills the four ItemHolder fields from a row view: each id is looked up as required and, except
 * for header, cast to its field's type, while header is stored as a plain View.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationCarBrandAdapter$ItemHolder$$ViewBinder<T extends QuotationCarBrandAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field name goes with each lookup so that a view missing from the layout is reported by
    // that name.
    view = finder.findRequiredView(source, R.id.choose_brand_list, "field 'chooseBrandList'");
    target.chooseBrandList = finder.castView(view, R.id.choose_brand_list, "field 'chooseBrandList'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.brand_logo, "field 'brandLogo'");
    target.brandLogo = finder.castView(view, R.id.brand_logo, "field 'brandLogo'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.chooseBrandList = null;
    target.text = null;
    target.brandLogo = null;
    target.header = null;
  }
}
