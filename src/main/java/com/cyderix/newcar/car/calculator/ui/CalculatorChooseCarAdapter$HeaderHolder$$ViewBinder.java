/*
 * Binds HeaderHolder's header field to the TextView with id title inside the source view, and
 * clears it again on unbind.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class CalculatorChooseCarAdapter$HeaderHolder$$ViewBinder<T extends com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarAdapter.HeaderHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no title view.
    view = finder.findRequiredView(source, R.id.title, "field 'header'");
    target.header = finder.castView(view, R.id.title, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
