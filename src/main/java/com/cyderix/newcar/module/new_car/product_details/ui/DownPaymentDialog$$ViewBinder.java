/*
 * Connects a DownPaymentDialog's view fields to the views of its inflated layout and later clears
 * them again. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target, and unbind sets those same fields back to null. Only bt_comfirm gets a
 * click listener here, which forwards to the dialog's OnSubmit. bind must therefore run after the
 * layout is set and before any field is used.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class DownPaymentDialog$$ViewBinder<T extends DownPaymentDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call throws an exception whose message uses the description string when
   * the id is absent from source. A layout missing any of these views therefore stops binding at
   * that view and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_not_support, "field 'bt_not_support'");
    target.bt_not_support = finder.castView(view, R.id.bt_not_support, "field 'bt_not_support'");
    // The description names both the field and OnSubmit because this one lookup serves the field
    // assignment and the click wiring that follows.
    view = finder.findRequiredView(source, R.id.bt_comfirm, "field 'bt_comfirm' and method 'OnSubmit'");
    target.bt_comfirm = finder.castView(view, R.id.bt_comfirm, "field 'bt_comfirm'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // the confirm button calls OnSubmit once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnSubmit();
        }
      });
    // close is only bound here; the dialog attaches its dismiss listener itself.
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'll_rate'");
    target.ll_rate = finder.castView(view, R.id.ll_rate, "field 'll_rate'");
    view = finder.findRequiredView(source, R.id.tv_downpayment, "field 'tv_downpayment'");
    target.tv_downpayment = finder.castView(view, R.id.tv_downpayment, "field 'tv_downpayment'");
    view = finder.findRequiredView(source, R.id.tv_downpayment_tip, "field 'tv_downpayment_tip'");
    target.tv_downpayment_tip = finder.castView(view, R.id.tv_downpayment_tip, "field 'tv_downpayment_tip'");
    view = finder.findRequiredView(source, R.id.tv_downpayment_money, "field 'tv_downpayment_money'");
    target.tv_downpayment_money = finder.castView(view, R.id.tv_downpayment_money, "field 'tv_downpayment_money'");
    view = finder.findRequiredView(source, R.id.tv_loan_discount_money, "field 'tv_loan_discount_money'");
    target.tv_loan_discount_money = finder.castView(view, R.id.tv_loan_discount_money, "field 'tv_loan_discount_money'");
    view = finder.findRequiredView(source, R.id.tv_loan_discount_end_money, "field 'tv_loan_discount_end_money'");
    target.tv_loan_discount_end_money = finder.castView(view, R.id.tv_loan_discount_end_money, "field 'tv_loan_discount_end_money'");
    view = finder.findRequiredView(source, R.id.tv_monthly_tip, "field 'tv_monthly_tip'");
    target.tv_monthly_tip = finder.castView(view, R.id.tv_monthly_tip, "field 'tv_monthly_tip'");
    view = finder.findRequiredView(source, R.id.tv_monthly_money, "field 'tv_monthly_money'");
    target.tv_monthly_money = finder.castView(view, R.id.tv_monthly_money, "field 'tv_monthly_money'");
    view = finder.findRequiredView(source, R.id.tv_monthly_start_rate, "field 'tv_monthly_start_rate'");
    target.tv_monthly_start_rate = finder.castView(view, R.id.tv_monthly_start_rate, "field 'tv_monthly_start_rate'");
    view = finder.findRequiredView(source, R.id.tv_monthly_end_rate, "field 'tv_monthly_end_rate'");
    target.tv_monthly_end_rate = finder.castView(view, R.id.tv_monthly_end_rate, "field 'tv_monthly_end_rate'");
    view = finder.findRequiredView(source, R.id.tv_loan_tip, "field 'tv_loan_tip'");
    target.tv_loan_tip = finder.castView(view, R.id.tv_loan_tip, "field 'tv_loan_tip'");
    view = finder.findRequiredView(source, R.id.tv_loan_money, "field 'tv_loan_money'");
    target.tv_loan_money = finder.castView(view, R.id.tv_loan_money, "field 'tv_loan_money'");
  }

  /**
   * Only the field references are cleared; the listener set in bind stays attached to the confirm
   * button's view.
   */
  @Override public void unbind(T target) {
    target.bt_not_support = null;
    target.bt_comfirm = null;
    target.close = null;
    target.ll_rate = null;
    target.tv_downpayment = null;
    target.tv_downpayment_tip = null;
    target.tv_downpayment_money = null;
    target.tv_loan_discount_money = null;
    target.tv_loan_discount_end_money = null;
    target.tv_monthly_tip = null;
    target.tv_monthly_money = null;
    target.tv_monthly_start_rate = null;
    target.tv_monthly_end_rate = null;
    target.tv_loan_tip = null;
    target.tv_loan_money = null;
  }
}
