/*
 * Connects a header view's fields to the child views and string resources they depend on. bind
 * looks up ten views by id in the given source and casts each to its field's type. It then reads
 * three format strings from the resources of the context the finder gets from that source. unbind
 * later clears the view references, so bind must run first, and the views should not be used after
 * unbind.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

/**
 * Binds and releases one target object at a time; the finder decides how ids are looked up in
 * source.
 */
public class DriveAwayHeaderView$$ViewBinder<T extends com.cyderix.newcar.module.new_car.product_list.ui.DriveAwayHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only a label for the failure report if the id is missing. castView
    // then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_drive_header, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.rl_drive_header, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.intro_product, "field 'mProductImage'");
    target.mProductImage = finder.castView(view, R.id.intro_product, "field 'mProductImage'");
    view = finder.findRequiredView(source, R.id.des_one, "field 'mTextOne'");
    target.mTextOne = finder.castView(view, R.id.des_one, "field 'mTextOne'");
    view = finder.findRequiredView(source, R.id.des_two, "field 'mTextTwo'");
    target.mTextTwo = finder.castView(view, R.id.des_two, "field 'mTextTwo'");
    view = finder.findRequiredView(source, R.id.des_three, "field 'mTextThree'");
    target.mTextThree = finder.castView(view, R.id.des_three, "field 'mTextThree'");
    view = finder.findRequiredView(source, R.id.des_four, "field 'mTextFour'");
    target.mTextFour = finder.castView(view, R.id.des_four, "field 'mTextFour'");
    view = finder.findRequiredView(source, R.id.tv_initial_payment, "field 'mInitialPayment'");
    target.mInitialPayment = finder.castView(view, R.id.tv_initial_payment, "field 'mInitialPayment'");
    view = finder.findRequiredView(source, R.id.tv_month_payment, "field 'mMonthPayment'");
    target.mMonthPayment = finder.castView(view, R.id.tv_month_payment, "field 'mMonthPayment'");
    view = finder.findRequiredView(source, R.id.tv_month_num, "field 'mMonthCount'");
    target.mMonthCount = finder.castView(view, R.id.tv_month_num, "field 'mMonthCount'");
    view = finder.findRequiredView(source, R.id.benefit_list_view, "field 'mBenefitListView'");
    target.mBenefitListView = finder.castView(view, R.id.benefit_list_view, "field 'mBenefitListView'");
    // The strings follow the configuration of the context derived from source, so they are fixed
    // at bind time and do not update on their own later.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.MONTH_PAYMENT_UNIT = res.getString(R.string.month_payment_unit);
    target.INSTALLMENT_PERIOD = res.getString(R.string.installment_period);
    target.TEN_THOUSAND_UNIT = res.getString(R.string.ten_thousand_unit);
  }

  @Override
  public void unbind(T target) {
    // Only the ten view references are cleared; the three resource strings stay on the target
    // after unbinding.
    target.mRootLayout = null;
    target.mProductImage = null;
    target.mTextOne = null;
    target.mTextTwo = null;
    target.mTextThree = null;
    target.mTextFour = null;
    target.mInitialPayment = null;
    target.mMonthPayment = null;
    target.mMonthCount = null;
    target.mBenefitListView = null;
  }
}
