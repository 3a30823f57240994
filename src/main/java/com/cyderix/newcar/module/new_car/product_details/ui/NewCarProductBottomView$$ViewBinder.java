/*
 * Wires the annotated fields of NewCarProductBottomView to the views of its inflated layout, and
 * clears them again. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. The coupon row also gets a click handler that
 * calls target.getCoupon(), and YUAN_UNIT is read from the resources of the source's context.
 * unbind runs after bind and only nulls the view fields.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

/**
 * ButterKnife finds this binder for NewCarProductBottomView when ButterKnife.bind(this, mMyView)
 * runs in initView, so source is the inflated layout root, not the view itself.
 */
public class NewCarProductBottomView$$ViewBinder<T extends NewCarProductBottomView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes every id below mandatory: if the layout lacks one, binding throws
    // with the quoted description, and no later field is assigned.
    view = finder.findRequiredView(source, R.id.ll_loan_discount, "field 'll_loan_discount'");
    target.ll_loan_discount = finder.castView(view, R.id.ll_loan_discount, "field 'll_loan_discount'");
    view = finder.findRequiredView(source, R.id.loan_discount_layout, "field 'loan_discount_layout'");
    target.loan_discount_layout = finder.castView(view, R.id.loan_discount_layout, "field 'loan_discount_layout'");
    view = finder.findRequiredView(source, R.id.loan_package_layout, "field 'loan_package_layout'");
    target.loan_package_layout = finder.castView(view, R.id.loan_package_layout, "field 'loan_package_layout'");
    view = finder.findRequiredView(source, R.id.loan_pay_layout, "field 'loan_pay_layout'");
    target.loan_pay_layout = finder.castView(view, R.id.loan_pay_layout, "field 'loan_pay_layout'");
    view = finder.findRequiredView(source, R.id.ll_belong, "field 'll_belong'");
    target.ll_belong = finder.castView(view, R.id.ll_belong, "field 'll_belong'");
    view = finder.findRequiredView(source, R.id.ll_feature, "field 'll_feature'");
    target.ll_feature = finder.castView(view, R.id.ll_feature, "field 'll_feature'");
    view = finder.findRequiredView(source, R.id.loan_discount, "field 'loan_discount'");
    target.loan_discount = finder.castView(view, R.id.loan_discount, "field 'loan_discount'");
    view = finder.findRequiredView(source, R.id.loan_package, "field 'loan_package'");
    target.loan_package = finder.castView(view, R.id.loan_package, "field 'loan_package'");
    view = finder.findRequiredView(source, R.id.loan_pay, "field 'loan_pay'");
    target.loan_pay = finder.castView(view, R.id.loan_pay, "field 'loan_pay'");
    view = finder.findRequiredView(source, R.id.tv_features, "field 'tv_features'");
    target.tv_features = finder.castView(view, R.id.tv_features, "field 'tv_features'");
    view = finder.findRequiredView(source, R.id.tv_features_1, "field 'tv_features_1'");
    target.tv_features_1 = finder.castView(view, R.id.tv_features_1, "field 'tv_features_1'");
    view = finder.findRequiredView(source, R.id.tv_features_2, "field 'tv_features_2'");
    target.tv_features_2 = finder.castView(view, R.id.tv_features_2, "field 'tv_features_2'");
    view = finder.findRequiredView(source, R.id.tv_features_3, "field 'tv_features_3'");
    target.tv_features_3 = finder.castView(view, R.id.tv_features_3, "field 'tv_features_3'");
    view = finder.findRequiredView(source, R.id.tv_features_4, "field 'tv_features_4'");
    target.tv_features_4 = finder.castView(view, R.id.tv_features_4, "field 'tv_features_4'");
    view = finder.findRequiredView(source, R.id.tv_belong_content, "field 'tv_belong_content'");
    target.tv_belong_content = finder.castView(view, R.id.tv_belong_content, "field 'tv_belong_content'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'mCouponLayout' and method 'getCoupon'");
    target.mCouponLayout = finder.castView(view, R.id.rl_coupon, "field 'mCouponLayout'");
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so rapid taps do not open the coupon popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_1, "field 'tvCoupon1'");
    target.tvCoupon1 = finder.castView(view, R.id.tv_coupon_1, "field 'tvCoupon1'");
    view = finder.findRequiredView(source, R.id.tv_coupon_2, "field 'tvCoupon2'");
    target.tvCoupon2 = finder.castView(view, R.id.tv_coupon_2, "field 'tvCoupon2'");
    // The string comes from the context of the inflated layout, which is the context initView
    // passed to LayoutInflater, so it follows that context's locale.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.YUAN_UNIT = res.getString(R.string.yuan);
  }

  /**
   * Only the view references are released; YUAN_UNIT and the click listener on the coupon row stay
   * in place, so the coupon row can still call getCoupon after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_loan_discount = null;
    target.loan_discount_layout = null;
    target.loan_package_layout = null;
    target.loan_pay_layout = null;
    target.ll_belong = null;
    target.ll_feature = null;
    target.loan_discount = null;
    target.loan_package = null;
    target.loan_pay = null;
    target.tv_features = null;
    target.tv_features_1 = null;
    target.tv_features_2 = null;
    target.tv_features_3 = null;
    target.tv_features_4 = null;
    target.tv_belong_content = null;
    target.rl_layout = null;
    target.mCouponLayout = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
  }
}
