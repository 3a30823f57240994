/*
 * Binds the seven views of one repayment list row into a RepaymentAdapter.ViewHolder and clears
 * them again. The holder's constructor starts this through ButterKnife.bind.
 */
package com.cyderix.newcar.repayment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class RepaymentAdapter$ViewHolder$$ViewBinder<T extends RepaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up in the row view by id and cast to the field's declared type. A missing
   * id, or a view of the wrong type, makes ButterKnife fail with the quoted field description
   * instead of leaving a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stage, "field 'stage'");
    target.stage = finder.castView(view, R.id.stage, "field 'stage'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.overdue, "field 'overdue'");
    target.overdue = finder.castView(view, R.id.overdue, "field 'overdue'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.new_price, "field 'newPrice'");
    target.newPrice = finder.castView(view, R.id.new_price, "field 'newPrice'");
  }

  /**
   * Drops every bound view reference, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.stage = null;
    target.price = null;
    target.time = null;
    target.overdue = null;
    target.status = null;
    target.next = null;
    target.newPrice = null;
  }
}
