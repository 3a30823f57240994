/*
 * Looks up each row view of a paid-instalment list item by id, stores it in the ViewHolder, and
 * clears those fields on unbind.
 */
package com.cyderix.newcar.repayment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class AlreadyRepaymentAdapter$ViewHolder$$ViewBinder<T extends AlreadyRepaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is required, so a missing id stops binding with an error that names the field.
    view = (View) finder.findRequiredView(source, R.id.stage, "field 'stage'");
    target.stage = finder.castView(view, R.id.stage, "field 'stage'");

    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");

    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");

    view = (View) finder.findRequiredView(source, R.id.overdue, "field 'overdue'");
    target.overdue = finder.castView(view, R.id.overdue, "field 'overdue'");

    view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");

    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is kept as a plain View, so unlike the text fields above it needs no cast.
    target.line = view;
  }

  @Override public void unbind(T target) {

    // Setting every field to null releases the row's views from the holder.
    target.stage = null;
    target.price = null;
    target.time = null;
    target.overdue = null;
    target.status = null;
    target.line = null;
  }
}
