/*
 * Binds NewCarButtonView's single label field to new_car_button_text, failing at bind time if that
 * view is missing or not a TextView, and nulls the field on unbind.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NewCarButtonView$$ViewBinder<T extends NewCarButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_car_button_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.new_car_button_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
