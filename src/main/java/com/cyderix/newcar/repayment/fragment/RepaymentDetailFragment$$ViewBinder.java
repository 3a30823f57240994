/*
 * Connects the views in a RepaymentDetailFragment's layout to its fields and clears them again.
 * bind looks up each of eleven ids in source through the ButterKnife Finder, casts each view to
 * its field's type (TitleView for mTitleView, TextView for the rest) and stores it on target.
 * unbind sets the same eleven fields back to null.
 */
package com.cyderix.newcar.repayment.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.TitleView;

public class RepaymentDetailFragment$$ViewBinder<T extends RepaymentDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field, such as "field 'tv_phone'", when the
     * id is absent from source. So the layout must contain all eleven ids for bind to finish.
     * castView fails the same way if a view's class does not match its field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.tv_should_pay = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay, "field 'tv_should_pay'"), R.id.tv_should_pay, "field 'tv_should_pay'");
        target.tv_should_pay_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay_money, "field 'tv_should_pay_money'"), R.id.tv_should_pay_money, "field 'tv_should_pay_money'");
        target.tv_should_pay_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay_date, "field 'tv_should_pay_date'"), R.id.tv_should_pay_date, "field 'tv_should_pay_date'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.tv_capital = finder.castView((View) finder.findRequiredView(source, R.id.tv_capital, "field 'tv_capital'"), R.id.tv_capital, "field 'tv_capital'");
        target.tv_interest = finder.castView((View) finder.findRequiredView(source, R.id.tv_interest, "field 'tv_interest'"), R.id.tv_interest, "field 'tv_interest'");
        target.tv_punish_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_punish_money, "field 'tv_punish_money'"), R.id.tv_punish_money, "field 'tv_punish_money'");
        target.tv_remaining_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_remaining_money, "field 'tv_remaining_money'"), R.id.tv_remaining_money, "field 'tv_remaining_money'");
        target.tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    }

    /**
     * Setting every field to null lets the fragment let go of its views. The fields set in bind
     * and the fields cleared here must stay the same list, so a new binding needs a line in both
     * methods.
     */
    @Override public void unbind(T target) {
        target.mTitleView = null;
        target.tv_should_pay = null;
        target.tv_should_pay_money = null;
        target.tv_should_pay_date = null;
        target.tv_date = null;
        target.tv_money = null;
        target.tv_capital = null;
        target.tv_interest = null;
        target.tv_punish_money = null;
        target.tv_remaining_money = null;
        target.tv_phone = null;
    }
}
