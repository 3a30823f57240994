/*
 * Connects four views in the inflated order layout to the matching fields of a
 * UserMainMyOrderView, and releases them again. bind looks up each id and casts the view to the
 * field's type. unbind sets the same four fields back to null.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class UserMainMyOrderView$$ViewBinder<T extends UserMainMyOrderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required, so a missing view makes the bind fail rather than leave the field
        // null; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.car_loan_order_layout, "field 'mOrderView'");
        target.mOrderView = finder.castView(view, R.id.car_loan_order_layout, "field 'mOrderView'");
        view = finder.findRequiredView(source, R.id.car_loan_order_login_layout, "field 'mLoginOrderView'");
        target.mLoginOrderView = finder.castView(view, R.id.car_loan_order_login_layout, "field 'mLoginOrderView'");
        view = finder.findRequiredView(source, R.id.coupon_layout, "field 'mCouponLayout'");
        target.mCouponLayout = finder.castView(view, R.id.coupon_layout, "field 'mCouponLayout'");
        view = finder.findRequiredView(source, R.id.login_arrow_right1, "field 'mLoginArrowRight1'");
        target.mLoginArrowRight1 = finder.castView(view, R.id.login_arrow_right1, "field 'mLoginArrowRight1'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind filled, so the target no longer holds the views.
        target.mOrderView = null;
        target.mLoginOrderView = null;
        target.mCouponLayout = null;
        target.mLoginArrowRight1 = null;
    }
}
