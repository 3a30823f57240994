/*
 * Links a HeaderHolder to its inflated header row: bind looks up the required view with id title
 * and casts it into the header field, and unbind clears that field again.
 */
package com.cyderix.newcar.car.budget_car_choose.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class ChooseCarAdapter$HeaderHolder$$ViewBinder<T extends ChooseCarAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'header'");
    target.header = finder.castView(view, R.id.title, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
