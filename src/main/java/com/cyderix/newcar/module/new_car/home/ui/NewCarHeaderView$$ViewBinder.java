/*
 * Connects a NewCarHeaderView to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, then attaches click listeners that
 * forward to the target's coupon, rapid-loan and drive-away handlers. unbind clears the stored
 * view fields so the target no longer holds them. The label passed with each lookup only names the
 * field or method in the error raised when a view is missing or has the wrong type.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class NewCarHeaderView$$ViewBinder<T extends NewCarHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every field set
    // here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.new_car_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.new_car_tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.new_car_tip_left, "field 'tipLeft'");
    target.tipLeft = finder.castView(view, R.id.new_car_tip_left, "field 'tipLeft'");
    view = finder.findRequiredView(source, R.id.new_car_tip_right, "field 'tipRight'");
    target.tipRight = finder.castView(view, R.id.new_car_tip_right, "field 'tipRight'");
    view = finder.findRequiredView(source, R.id.new_car_tip_login, "field 'tipLoginLayout'");
    target.tipLoginLayout = finder.castView(view, R.id.new_car_tip_login, "field 'tipLoginLayout'");
    view = finder.findRequiredView(source, R.id.top_ad, "field 'topAd'");
    target.topAd = finder.castView(view, R.id.top_ad, "field 'topAd'");
    view = finder.findRequiredView(source, R.id.top_indicator, "field 'topIndicator'");
    target.topIndicator = finder.castView(view, R.id.top_indicator, "field 'topIndicator'");
    view = finder.findRequiredView(source, R.id.new_car_tip_layout, "field 'newCarTipLayout'");
    target.newCarTipLayout = finder.castView(view, R.id.new_car_tip_layout, "field 'newCarTipLayout'");
    view = finder.findRequiredView(source, R.id.home_car_tag, "field 'homeCarTag'");
    target.homeCarTag = finder.castView(view, R.id.home_car_tag, "field 'homeCarTag'");
    view = finder.findRequiredView(source, R.id.drive_away_view, "field 'mDriveAwayView'");
    target.mDriveAwayView = finder.castView(view, R.id.drive_away_view, "field 'mDriveAwayView'");
    view = finder.findRequiredView(source, R.id.home_condition_tag, "field 'homeConditionTag'");
    target.homeConditionTag = finder.castView(view, R.id.home_condition_tag, "field 'homeConditionTag'");
    view = finder.findRequiredView(source, R.id.top_ad_layout, "field 'topAdLayout'");
    target.topAdLayout = finder.castView(view, R.id.top_ad_layout, "field 'topAdLayout'");
    // The coupon, rapid-loan and drive-away views are looked up only to attach listeners, and none
    // of them is stored on the target.
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'getCoupon'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap runs
    // the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.new_car_rapid_loan_layout, "method 'OnRapidLoanLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnRapidLoanLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.new_car_drive_away_layout, "method 'OnDriveAwayLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnDriveAwayLayout();
        }
      });
  }

  /**
   * Nulls the same eleven fields that bind set, in the same order; the three click listeners stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.tip = null;
    target.tipLeft = null;
    target.tipRight = null;
    target.tipLoginLayout = null;
    target.topAd = null;
    target.topIndicator = null;
    target.newCarTipLayout = null;
    target.homeCarTag = null;
    target.mDriveAwayView = null;
    target.homeConditionTag = null;
    target.topAdLayout = null;
  }
}
