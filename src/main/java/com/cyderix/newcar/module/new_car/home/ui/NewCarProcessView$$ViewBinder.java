/*
 * Binds NewCarProcessView's title field to the view with id title, failing if it is missing or of
 * the wrong type, and clears the field on unbind.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NewCarProcessView$$ViewBinder<T extends NewCarProcessView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
