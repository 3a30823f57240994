/*
 * Wires the views of a ProductCommView to its fields and click handlers, and releases them again.
 * bind looks up each required view by id under the given source, casts it to the field's type and
 * stores it on the target. The chart and the detailed layout also get debounced click listeners
 * that call the target's two handlers, and both handlers open the same dialog. unbind nulls the
 * view fields so the target no longer holds them, while the click listeners set in bind stay
 * attached to their views.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class ProductCommView$$ViewBinder<T extends ProductCommView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description naming the field or method, which is used in
   * the error raised when that id is missing under source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_amount, "field 'totalAmountText'");
    target.totalAmountText = finder.castView(view, R.id.total_amount, "field 'totalAmountText'");
    view = finder.findRequiredView(source, R.id.down_payment_text, "field 'downPaymentText'");
    target.downPaymentText = finder.castView(view, R.id.down_payment_text, "field 'downPaymentText'");
    view = finder.findRequiredView(source, R.id.loan_limit_text, "field 'loanLimitText'");
    target.loanLimitText = finder.castView(view, R.id.loan_limit_text, "field 'loanLimitText'");
    view = finder.findRequiredView(source, R.id.loan_tail_text, "field 'loanTailText'");
    target.loanTailText = finder.castView(view, R.id.loan_tail_text, "field 'loanTailText'");
    view = finder.findRequiredView(source, R.id.loan_cost_text, "field 'loanCostText'");
    target.loanCostText = finder.castView(view, R.id.loan_cost_text, "field 'loanCostText'");
    view = finder.findRequiredView(source, R.id.tax_text, "field 'taxText'");
    target.taxText = finder.castView(view, R.id.tax_text, "field 'taxText'");
    view = finder.findRequiredView(source, R.id.payments, "field 'payments'");
    target.payments = finder.castView(view, R.id.payments, "field 'payments'");
    view = finder.findRequiredView(source, R.id.down_payment, "field 'downPayment'");
    target.downPayment = finder.castView(view, R.id.down_payment, "field 'downPayment'");
    view = finder.findRequiredView(source, R.id.down_payment_num_choose_view, "field 'downPaymentNumChooseView'");
    target.downPaymentNumChooseView = finder.castView(view, R.id.down_payment_num_choose_view, "field 'downPaymentNumChooseView'");
    view = finder.findRequiredView(source, R.id.for_the_month_num_choose_view, "field 'forTheMonthChooseView'");
    target.forTheMonthChooseView = finder.castView(view, R.id.for_the_month_num_choose_view, "field 'forTheMonthChooseView'");
    // One lookup of the chart serves both the mChart field and its click handler, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart' and method 'OnChartLayoutCick'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnChartLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.loan_tail_layout, "field 'loanTailLayout'");
    target.loanTailLayout = finder.castView(view, R.id.loan_tail_layout, "field 'loanTailLayout'");
    view = finder.findRequiredView(source, R.id.tax_layout, "field 'taxLayout'");
    target.taxLayout = finder.castView(view, R.id.tax_layout, "field 'taxLayout'");
    // detailed_layout is never stored in a field and only gets a listener, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.detailed_layout, "method 'OnDetailedLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnDetailedLayoutCick();
      }
    });
  }

  /**
   * After this every bound field is null, so target methods that touch these views must not run
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.totalAmountText = null;
    target.downPaymentText = null;
    target.loanLimitText = null;
    target.loanTailText = null;
    target.loanCostText = null;
    target.taxText = null;
    target.payments = null;
    target.downPayment = null;
    target.downPaymentNumChooseView = null;
    target.forTheMonthChooseView = null;
    target.mChart = null;
    target.loanTailLayout = null;
    target.taxLayout = null;
  }
}
