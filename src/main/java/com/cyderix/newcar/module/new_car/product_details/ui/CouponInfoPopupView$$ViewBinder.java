/*
 * Binds the coupon popup's list view field by id and routes clicks on the close and confirm views
 * to the target's close and confirm methods; unbind clears the list reference afterwards.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class CouponInfoPopupView$$ViewBinder<T extends CouponInfoPopupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so the list, close
    // and confirm views must all exist.
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_coupon, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.confirm();
      }
    });
  }

  /**
   * Only the list field is cleared, since the click listeners live on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
