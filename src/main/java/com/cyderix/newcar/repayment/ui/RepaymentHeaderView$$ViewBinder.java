/*
 * Binds the repayment header's views and click handlers into RepaymentHeaderView when that view
 * calls ButterKnife.bind with its inflated layout. Ten text views, the money button and two
 * layouts are bound to fields. Four views get click listeners that call the view's handler
 * methods; one of them, already_layout, has only a handler and no field. unbind clears the fields
 * but leaves the click listeners on the views.
 */
package com.cyderix.newcar.repayment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.home.ui.NewCarButtonView;

public class RepaymentHeaderView$$ViewBinder<T extends RepaymentHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the source, or a view whose type does not match its field, makes
   * ButterKnife fail with the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repayment_title, "field 'repaymentTitle'");
    target.repaymentTitle = finder.castView(view, R.id.repayment_title, "field 'repaymentTitle'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.limit_text, "field 'limit'");
    target.limit = finder.castView(view, R.id.limit_text, "field 'limit'");
    view = finder.findRequiredView(source, R.id.total_loan, "field 'totalLoan'");
    target.totalLoan = finder.castView(view, R.id.total_loan, "field 'totalLoan'");
    view = finder.findRequiredView(source, R.id.all_stage, "field 'allStage'");
    target.allStage = finder.castView(view, R.id.all_stage, "field 'allStage'");
    view = finder.findRequiredView(source, R.id.already_stage, "field 'alreadyStage'");
    target.alreadyStage = finder.castView(view, R.id.already_stage, "field 'alreadyStage'");
    view = finder.findRequiredView(source, R.id.not_stage, "field 'notStage'");
    target.notStage = finder.castView(view, R.id.not_stage, "field 'notStage'");
    view = finder.findRequiredView(source, R.id.overdue_stage, "field 'overdueStage'");
    target.overdueStage = finder.castView(view, R.id.overdue_stage, "field 'overdueStage'");
    view = finder.findRequiredView(source, R.id.already, "field 'already'");
    target.already = finder.castView(view, R.id.already, "field 'already'");
    view = finder.findRequiredView(source, R.id.no_repayment, "field 'noRepayment'");
    target.noRepayment = finder.castView(view, R.id.no_repayment, "field 'noRepayment'");
    // The description names both a field and a method because this one view is both bound and
    // clickable.
    view = finder.findRequiredView(source, R.id.money_button, "field 'moneyButton' and method 'OnMoneyButton'");
    target.moneyButton = finder.castView(view, R.id.money_button, "field 'moneyButton'");
    // DebouncingOnClickListener ignores repeat clicks that land before the first one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoneyButton();
      }
    });
    view = finder.findRequiredView(source, R.id.advance_details_layout, "field 'advanceDetailsLayout' and method 'OnAdvanceDetailsLayout'");
    target.advanceDetailsLayout = finder.castView(view, R.id.advance_details_layout, "field 'advanceDetailsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnAdvanceDetailsLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.details_layout, "field 'detailsLayout' and method 'OnDetailsLayout'");
    target.detailsLayout = finder.castView(view, R.id.details_layout, "field 'detailsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnDetailsLayout();
      }
    });
    // already_layout has no field, so only the click handler is attached, and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.already_layout, "method 'OnAlreadyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnAlreadyLayout();
      }
    });
  }

  /**
   * Only the field references are dropped. The listeners set in bind stay on the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.repaymentTitle = null;
    target.money = null;
    target.limit = null;
    target.totalLoan = null;
    target.allStage = null;
    target.alreadyStage = null;
    target.notStage = null;
    target.overdueStage = null;
    target.already = null;
    target.noRepayment = null;
    target.moneyButton = null;
    target.advanceDetailsLayout = null;
    target.detailsLayout = null;
  }
}
