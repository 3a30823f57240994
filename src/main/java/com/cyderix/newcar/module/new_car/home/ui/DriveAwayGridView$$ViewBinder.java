/*
 * Connects the tile's fields to views found by id in the inflated item layout and routes taps on
 * the common layout to clickItem. bind runs once, from the view's constructor through
 * ButterKnife.bind. unbind clears the field references but leaves the click listener on the view.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class DriveAwayGridView$$ViewBinder<T extends DriveAwayGridView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if an id is absent from the layout, findRequiredView throws, and
    // the quoted description names the field in the error message.
    view = finder.findRequiredView(source, R.id.car_name, "field 'mCarName'");
    target.mCarName = finder.<TextView>castView(view, R.id.car_name, "field 'mCarName'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.<TextView>castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.tv_downpayment, "field 'mDownPayment'");
    target.mDownPayment = finder.<TextView>castView(view, R.id.tv_downpayment, "field 'mDownPayment'");
    view = finder.findRequiredView(source, R.id.tv_month_payment, "field 'mMonthPayment'");
    target.mMonthPayment = finder.<TextView>castView(view, R.id.tv_month_payment, "field 'mMonthPayment'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.<SimpleDraweeView>castView(view, R.id.image, "field 'image'");
    // One lookup serves both purposes: the same view fills mLayout and receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.common_layout, "field 'mLayout' and method 'clickItem'");
    target.mLayout = finder.<RelativeLayout>castView(view, R.id.common_layout, "field 'mLayout'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCarName = null;
    target.mRemark = null;
    target.mDownPayment = null;
    target.mMonthPayment = null;
    target.image = null;
    target.mLayout = null;
  }
}
