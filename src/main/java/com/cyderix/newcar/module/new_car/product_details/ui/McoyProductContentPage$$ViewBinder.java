/*
 * Binds the error view of a McoyProductContentPage: bind looks up the view with id err and stores
 * it uncast in mErrorView, and unbind clears that field.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class McoyProductContentPage$$ViewBinder<T extends McoyProductContentPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.err, "field 'mErrorView'");
    target.mErrorView = view;
  }

  @Override public void unbind(T target) {
    target.mErrorView = null;
  }
}
