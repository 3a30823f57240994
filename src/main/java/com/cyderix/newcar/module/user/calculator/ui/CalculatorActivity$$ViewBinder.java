/*
 * Attaches each view field of a CalculatorActivity to the view with the matching resource id and
 * later clears those fields again. The base binder runs first in both directions, so fields the
 * activity inherits are handled before the ones listed here. Each lookup uses findRequiredView,
 * which makes every one of these views mandatory in the layout.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * The description string passed with each id appears in the Butter Knife error raised when the
   * layout has no view with that id, so an id removed from the layout fails here at bind time
   * rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each field follows the same two steps: find the view by id, then castView it to the declared
    // field type, so a view of the wrong widget class fails here.
    view = finder.findRequiredView(source, R.id.ll_calculator_bg, "field 'llCalculatorBg'");
    target.llCalculatorBg = finder.castView(view, R.id.ll_calculator_bg, "field 'llCalculatorBg'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'");
    target.tvLoan = finder.castView(view, R.id.tv_loan, "field 'tvLoan'");
    view = finder.findRequiredView(source, R.id.tv_full_payment, "field 'tvFullPayment'");
    target.tvFullPayment = finder.castView(view, R.id.tv_full_payment, "field 'tvFullPayment'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.fl_total_price, "field 'flTotalPrice'");
    target.flTotalPrice = finder.castView(view, R.id.fl_total_price, "field 'flTotalPrice'");
    view = finder.findRequiredView(source, R.id.fl_car_des, "field 'flCarDes'");
    target.flCarDes = finder.castView(view, R.id.fl_car_des, "field 'flCarDes'");
    view = finder.findRequiredView(source, R.id.fl_loan_des, "field 'flLoanDes'");
    target.flLoanDes = finder.castView(view, R.id.fl_loan_des, "field 'flLoanDes'");
    view = finder.findRequiredView(source, R.id.fl_necessary_expenses, "field 'flNecessaryExpenses'");
    target.flNecessaryExpenses = finder.castView(view, R.id.fl_necessary_expenses, "field 'flNecessaryExpenses'");
    view = finder.findRequiredView(source, R.id.fl_commercial_insurance, "field 'flCommercialInsurance'");
    target.flCommercialInsurance = finder.castView(view, R.id.fl_commercial_insurance, "field 'flCommercialInsurance'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'");
    target.tvCalculate = finder.castView(view, R.id.tv_calculate, "field 'tvCalculate'");
    view = finder.findRequiredView(source, R.id.fl_mask_root, "field 'flMaskRoot'");
    target.flMaskRoot = finder.castView(view, R.id.fl_mask_root, "field 'flMaskRoot'");
    // vMask is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    target.vMask = view;
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared in the same order as bind assigns them; the order itself carries no dependency.
    target.llCalculatorBg = null;
    target.rlBack = null;
    target.tvLoan = null;
    target.tvFullPayment = null;
    target.tvReset = null;
    target.flTotalPrice = null;
    target.flCarDes = null;
    target.flLoanDes = null;
    target.flNecessaryExpenses = null;
    target.flCommercialInsurance = null;
    target.tvWarning = null;
    target.tvCalculate = null;
    target.flMaskRoot = null;
    target.vMask = null;
    target.llList = null;
    target.tvCancel = null;
    target.llContainer = null;
  }
}
