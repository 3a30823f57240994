/*
 * Binds the four views of the loan description holder and clears them on unbind. tvRatio and
 * tvRepaymentPeriod are declared as plain View, so they are assigned straight from
 * findRequiredView. The two containers go through castView so that a layout view which is not a
 * LinearLayout fails at bind time.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class LoanDesHolder$$ViewBinder<T extends LoanDesHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvRatio = (View) finder.findRequiredView(source, R.id.tv_ratio_scrollview, "field 'tvRatio'");
        target.mRatioContainer = finder.castView((View) finder.findRequiredView(source, R.id.car_ratio_tv, "field 'mRatioContainer'"), R.id.car_ratio_tv, "field 'mRatioContainer'");
        target.tvRepaymentPeriod = (View) finder.findRequiredView(source, R.id.repayment_period_scrollview, "field 'tvRepaymentPeriod'");
        target.mRepaymentContainer = finder.castView((View) finder.findRequiredView(source, R.id.repayment_period_tv, "field 'mRepaymentContainer'"), R.id.repayment_period_tv, "field 'mRepaymentContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvRatio = null;
        target.mRatioContainer = null;
        target.tvRepaymentPeriod = null;
        target.mRepaymentContainer = null;
    }
}
