/*
 * Binds HeaderHolder.header to the required view with id title, cast to the field's type; unbind
 * clears that reference so the holder drops the view.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationCarBrandAdapter$HeaderHolder$$ViewBinder<T extends QuotationCarBrandAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'header'");
    target.header = finder.castView(view, R.id.title, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
