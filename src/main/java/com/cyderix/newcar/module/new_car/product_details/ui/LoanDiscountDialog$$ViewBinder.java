/*
 * Binds a LoanDiscountDialog to its content view. bind looks up three row layouts, three text
 * views and the confirm button by id, casting each into the matching dialog field. unbind sets all
 * seven fields back to null, so the dialog stops referencing the views.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class LoanDiscountDialog$$ViewBinder<T extends LoanDiscountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist in the layout; when it does not, the quoted field
    // name identifies which one is missing.
    view = (View) finder.findRequiredView(source, R.id.ll_discount, "field 'll_discount'");
    target.ll_discount = (LinearLayout) finder.castView(view, R.id.ll_discount, "field 'll_discount'");
    view = (View) finder.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    target.ll_present = (LinearLayout) finder.castView(view, R.id.ll_present, "field 'll_present'");
    view = (View) finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = (LinearLayout) finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view = (View) finder.findRequiredView(source, R.id.tv_loan_discount, "field 'tv_loan_discount'");
    target.tv_loan_discount = (TextView) finder.castView(view, R.id.tv_loan_discount, "field 'tv_loan_discount'");
    view = (View) finder.findRequiredView(source, R.id.tv_loan_present, "field 'tv_loan_present'");
    target.tv_loan_present = (TextView) finder.castView(view, R.id.tv_loan_present, "field 'tv_loan_present'");
    view = (View) finder.findRequiredView(source, R.id.tv_loan_pay, "field 'tv_loan_pay'");
    target.tv_loan_pay = (TextView) finder.castView(view, R.id.tv_loan_pay, "field 'tv_loan_pay'");
    view = (View) finder.findRequiredView(source, R.id.bt_comfirm, "field 'bt_comfirm'");
    target.bt_comfirm = (Button) finder.castView(view, R.id.bt_comfirm, "field 'bt_comfirm'");
  }

  /**
   * Clearing must cover the same fields that bind assigned, otherwise the dialog would keep
   * referencing the old views.
   */
  @Override public void unbind(T target) {
    target.ll_discount = null;
    target.ll_present = null;
    target.ll_pay = null;
    target.tv_loan_discount = null;
    target.tv_loan_present = null;
    target.tv_loan_pay = null;
    target.bt_comfirm = null;
  }
}
