/*
 * Connects the fields of ProductListTipView to the children of its content with matching ids and
 * wires the close button to the dialog's OnCloseCick method. bind looks up each required view,
 * casts it to the field's type and stores it. It then attaches a debouncing click listener to the
 * close view, which is not kept in any field. unbind nulls the twenty-three fields but leaves the
 * close listener in place.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

/**
 * Writes the target's fields and calls its close method directly, so those members must not be
 * private.
 */
public class ProductListTipView$$ViewBinder<T extends ProductListTipView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds the found view only until it is cast and stored.
    View view;
    // Each lookup is required: an id absent from the dialog's content makes bind fail with an
    // exception naming the listed field.
    view = finder.findRequiredView(source, R.id.total_cost, "field 'totalCost'");
    // The cast type comes from the field's declared type (TextView for most entries, LinearLayout
    // for the two layout fields).
    target.totalCost = finder.castView(view, R.id.total_cost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.down_payment, "field 'downPayment'");
    target.downPayment = finder.castView(view, R.id.down_payment, "field 'downPayment'");
    view = finder.findRequiredView(source, R.id.the_price, "field 'thePrice'");
    target.thePrice = finder.castView(view, R.id.the_price, "field 'thePrice'");
    view = finder.findRequiredView(source, R.id.down_payment_ratio, "field 'downPaymentRatio'");
    target.downPaymentRatio = finder.castView(view, R.id.down_payment_ratio, "field 'downPaymentRatio'");
    view = finder.findRequiredView(source, R.id.loan_limit, "field 'loanLimit'");
    target.loanLimit = finder.castView(view, R.id.loan_limit, "field 'loanLimit'");
    view = finder.findRequiredView(source, R.id.the_price_1, "field 'thePrice1'");
    target.thePrice1 = finder.castView(view, R.id.the_price_1, "field 'thePrice1'");
    view = finder.findRequiredView(source, R.id.down_payment_1, "field 'downPayment1'");
    target.downPayment1 = finder.castView(view, R.id.down_payment_1, "field 'downPayment1'");
    view = finder.findRequiredView(source, R.id.loan_tail, "field 'loanTail'");
    target.loanTail = finder.castView(view, R.id.loan_tail, "field 'loanTail'");
    view = finder.findRequiredView(source, R.id.the_price_2, "field 'thePrice2'");
    target.thePrice2 = finder.castView(view, R.id.the_price_2, "field 'thePrice2'");
    view = finder.findRequiredView(source, R.id.tail_ratio, "field 'tailRatio'");
    target.tailRatio = finder.castView(view, R.id.tail_ratio, "field 'tailRatio'");
    view = finder.findRequiredView(source, R.id.for_the_month, "field 'forTheMonth'");
    target.forTheMonth = finder.castView(view, R.id.for_the_month, "field 'forTheMonth'");
    view = finder.findRequiredView(source, R.id.monthly_interest_rate, "field 'monthlyInterestRate'");
    target.monthlyInterestRate = finder.castView(view, R.id.monthly_interest_rate, "field 'monthlyInterestRate'");
    view = finder.findRequiredView(source, R.id.loan_cost, "field 'loanCost'");
    target.loanCost = finder.castView(view, R.id.loan_cost, "field 'loanCost'");
    view = finder.findRequiredView(source, R.id.interest, "field 'interest'");
    target.interest = finder.castView(view, R.id.interest, "field 'interest'");
    view = finder.findRequiredView(source, R.id.counter_fee, "field 'counterFee'");
    target.counterFee = finder.castView(view, R.id.counter_fee, "field 'counterFee'");
    view = finder.findRequiredView(source, R.id.tax, "field 'tax'");
    target.tax = finder.castView(view, R.id.tax, "field 'tax'");
    view = finder.findRequiredView(source, R.id.purchase_tax, "field 'purchaseTax'");
    target.purchaseTax = finder.castView(view, R.id.purchase_tax, "field 'purchaseTax'");
    view = finder.findRequiredView(source, R.id.license_fee, "field 'licenseFee'");
    target.licenseFee = finder.castView(view, R.id.license_fee, "field 'licenseFee'");
    view = finder.findRequiredView(source, R.id.traffic_insurance, "field 'trafficInsurance'");
    target.trafficInsurance = finder.castView(view, R.id.traffic_insurance, "field 'trafficInsurance'");
    view = finder.findRequiredView(source, R.id.tv_product_rate_text, "field 'tv_product_rate_text'");
    // This field keeps its underscored name as declared on the dialog; the description string must
    // match it so failure messages name the right field.
    target.tv_product_rate_text = finder.castView(view, R.id.tv_product_rate_text, "field 'tv_product_rate_text'");
    view = finder.findRequiredView(source, R.id.tax_layout, "field 'taxLayout'");
    target.taxLayout = finder.castView(view, R.id.tax_layout, "field 'taxLayout'");
    view = finder.findRequiredView(source, R.id.ll_final_amount, "field 'll_final_amount'");
    target.ll_final_amount = finder.castView(view, R.id.ll_final_amount, "field 'll_final_amount'");
    // taxLineView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.tax_line_view, "field 'taxLineView'");
    target.taxLineView = view;
    // The close view is looked up only to attach the listener, and its description names the
    // method rather than a field.
    view = finder.findRequiredView(source, R.id.close, "method 'OnCloseCick'");
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a rapid double tap calls OnCloseCick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Dispatches to the dialog's package-visible close handler.
        target.OnCloseCick();
      }
    });
  }

  /**
   * Releases the bound views in the same order as bind; the close view's listener still references
   * the target afterward.
   */
  @Override
  public void unbind(T target) {
    target.totalCost = null;
    target.downPayment = null;
    target.thePrice = null;
    target.downPaymentRatio = null;
    target.loanLimit = null;
    target.thePrice1 = null;
    target.downPayment1 = null;
    target.loanTail = null;
    target.thePrice2 = null;
    target.tailRatio = null;
    target.forTheMonth = null;
    target.monthlyInterestRate = null;
    target.loanCost = null;
    target.interest = null;
    target.counterFee = null;
    target.tax = null;
    target.purchaseTax = null;
    target.licenseFee = null;
    target.trafficInsurance = null;
    target.tv_product_rate_text = null;
    target.taxLayout = null;
    target.ll_final_amount = null;
    target.taxLineView = null;
  }
}
