/*
 * Connects TotalPriceHolder's view fields to the views of its layout. bind looks up each of ten
 * ids in the given source, casts the view to the field's declared type and stores it. unbind sets
 * the same ten fields back to null. bind has to run before the holder touches any of these fields,
 * and unbind after it stops using them.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyderix.newcar.R;

public class TotalPriceHolder$$ViewBinder<T extends TotalPriceHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from source, so a layout missing any one of these views stops binding at that point. castView
   * reuses the same text in its message if the view is not of the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.full_total_price, "field 'tvFullTotalPrice'");
    target.tvFullTotalPrice = finder.castView(view, R.id.full_total_price, "field 'tvFullTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_downpayment, "field 'tvDownpayment'");
    target.tvDownpayment = finder.castView(view, R.id.tv_downpayment, "field 'tvDownpayment'");
    view = finder.findRequiredView(source, R.id.tv_monthly_payment, "field 'tvMonthlyPayment'");
    target.tvMonthlyPayment = finder.castView(view, R.id.tv_monthly_payment, "field 'tvMonthlyPayment'");
    view = finder.findRequiredView(source, R.id.tv_loan_commitment, "field 'tvLoanCommitment'");
    target.tvLoanCommitment = finder.castView(view, R.id.tv_loan_commitment, "field 'tvLoanCommitment'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
    target.tvInterest = finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
    view = finder.findRequiredView(source, R.id.total_price_loan_money_bt, "field 'btLoanMoney'");
    target.btLoanMoney = finder.castView(view, R.id.total_price_loan_money_bt, "field 'btLoanMoney'");
    view = finder.findRequiredView(source, R.id.full_total, "field 'fullTotal'");
    target.fullTotal = finder.castView(view, R.id.full_total, "field 'fullTotal'");
    view = finder.findRequiredView(source, R.id.part_total, "field 'partTotal'");
    target.partTotal = finder.castView(view, R.id.part_total, "field 'partTotal'");
    view = finder.findRequiredView(source, R.id.month_pay_time, "field 'monthPayTime'");
    target.monthPayTime = finder.castView(view, R.id.month_pay_time, "field 'monthPayTime'");
  }

  /**
   * Dropping every reference lets the views be released; after this the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTotalPrice = null;
    target.tvFullTotalPrice = null;
    target.tvDownpayment = null;
    target.tvMonthlyPayment = null;
    target.tvLoanCommitment = null;
    target.tvInterest = null;
    target.btLoanMoney = null;
    target.fullTotal = null;
    target.partTotal = null;
    target.monthPayTime = null;
  }
}
