/*
 * Connects the views in a RepaymentDetailOverdueFragment's layout to its fields and later clears
 * them. bind fetches each of nineteen ids from source with the ButterKnife Finder and casts each
 * view to its field's type: TitleView for mTitleView, RelativeLayout for rl_overdue, ImageView for
 * mIvNext and TextView for the rest. It then stores the view on target. unbind sets the same
 * nineteen fields back to null.
 */
package com.cyderix.newcar.repayment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.TitleView;

public class RepaymentDetailOverdueFragment$$ViewBinder<T extends RepaymentDetailOverdueFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if any of the nineteen ids is missing from source,
     * findRequiredView fails with an error naming the field. castView fails likewise when a view's
     * class differs from its field's type, for example if rl_overdue were not a RelativeLayout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
        target.tv_should_pay = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay, "field 'tv_should_pay'"), R.id.tv_should_pay, "field 'tv_should_pay'");
        target.tv_should_pay_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay_money, "field 'tv_should_pay_money'"), R.id.tv_should_pay_money, "field 'tv_should_pay_money'");
        target.tv_should_pay_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay_date, "field 'tv_should_pay_date'"), R.id.tv_should_pay_date, "field 'tv_should_pay_date'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.tv_capital = finder.castView((View) finder.findRequiredView(source, R.id.tv_capital, "field 'tv_capital'"), R.id.tv_capital, "field 'tv_capital'");
        target.tv_interest = finder.castView((View) finder.findRequiredView(source, R.id.tv_interest, "field 'tv_interest'"), R.id.tv_interest, "field 'tv_interest'");
        target.tv_punish_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_punish_money, "field 'tv_punish_money'"), R.id.tv_punish_money, "field 'tv_punish_money'");
        // Both fine-detail rows are looked up as required even though the fragment fills them only
        // when the RepaymentDetail has enough entries, so the layout must still hold both ids.
        target.tv_punish_money_1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_punish_money_1, "field 'tv_punish_money_1'"), R.id.tv_punish_money_1, "field 'tv_punish_money_1'");
        target.tv_punish_money_2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_punish_money_2, "field 'tv_punish_money_2'"), R.id.tv_punish_money_2, "field 'tv_punish_money_2'");
        // The four overdue fields and tv_remaining_money are bound here unconditionally, although
        // the fragment writes text into them only when an overdue entry exists.
        target.tv_overdue = finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue, "field 'tv_overdue'"), R.id.tv_overdue, "field 'tv_overdue'");
        target.tv_overdue_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue_date, "field 'tv_overdue_date'"), R.id.tv_overdue_date, "field 'tv_overdue_date'");
        target.tv_overdue_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue_money, "field 'tv_overdue_money'"), R.id.tv_overdue_money, "field 'tv_overdue_money'");
        target.tv_overdue_money_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue_money_tip, "field 'tv_overdue_money_tip'"), R.id.tv_overdue_money_tip, "field 'tv_overdue_money_tip'");
        target.tv_remaining_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_remaining_money, "field 'tv_remaining_money'"), R.id.tv_remaining_money, "field 'tv_remaining_money'");
        // Only the view reference is stored here. The fragment attaches rl_overdue's click
        // listener later, once an update with an overdue entry arrives.
        target.rl_overdue = finder.castView((View) finder.findRequiredView(source, R.id.rl_overdue, "field 'rl_overdue'"), R.id.rl_overdue, "field 'rl_overdue'");
        // The id is iv_next while the field is mIvNext. The message given to the Finder names the
        // field, so an error points at the Java side rather than at the layout id.
        target.mIvNext = finder.castView((View) finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext'"), R.id.iv_next, "field 'mIvNext'");
    }

    /**
     * Clears exactly the nineteen fields that bind sets. A field added to bind without a matching
     * line here would keep its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTitleView = null;
        target.tv_phone = null;
        target.tv_should_pay = null;
        target.tv_should_pay_money = null;
        target.tv_should_pay_date = null;
        target.tv_date = null;
        target.tv_money = null;
        target.tv_capital = null;
        target.tv_interest = null;
        target.tv_punish_money = null;
        target.tv_punish_money_1 = null;
        target.tv_punish_money_2 = null;
        target.tv_overdue = null;
        target.tv_overdue_date = null;
        target.tv_overdue_money = null;
        target.tv_overdue_money_tip = null;
        target.tv_remaining_money = null;
        target.rl_overdue = null;
        target.mIvNext = null;
    }
}
