/*
 * Wires the prepayment fragment's view fields for ButterKnife. bind looks up each view by resource
 * id in the source, casts it to the field's declared type and assigns it on the target. unbind
 * sets the same nine fields back to null, so the target keeps no view references after unbinding.
 */
package com.cyderix.newcar.repayment.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.TitleView;

public class RepaymentDetailPrepaymentFragment$$ViewBinder<T extends RepaymentDetailPrepaymentFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails if the id is missing from the inflated layout, and castView fails if
   * the view's class does not match the field. The quoted text names the field in that failure's
   * message, which tells you which field to fix.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, since each view is assigned to its field
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_money, "field 'tv_should_pay_money'");
    target.tv_should_pay_money = finder.castView(view, R.id.tv_should_pay_money, "field 'tv_should_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_date, "field 'tv_should_pay_date'");
    target.tv_should_pay_date = finder.castView(view, R.id.tv_should_pay_date, "field 'tv_should_pay_date'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_has_pay, "field 'tv_has_pay'");
    target.tv_has_pay = finder.castView(view, R.id.tv_has_pay, "field 'tv_has_pay'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_has_pay_date, "field 'tv_has_pay_date'");
    target.tv_has_pay_date = finder.castView(view, R.id.tv_has_pay_date, "field 'tv_has_pay_date'");
    view = finder.findRequiredView(source, R.id.lv_prepayment, "field 'lv_prepayment'");
    target.lv_prepayment = finder.castView(view, R.id.lv_prepayment, "field 'lv_prepayment'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
  }

  /**
   * Clears every field that bind set. A field added to bind should also be nulled here.
   */
  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.tv_should_pay_money = null;
    target.tv_should_pay_date = null;
    target.tv_total_money = null;
    target.tv_has_pay = null;
    target.tv_phone = null;
    target.tv_has_pay_date = null;
    target.lv_prepayment = null;
    target.scroll_view = null;
  }
}
