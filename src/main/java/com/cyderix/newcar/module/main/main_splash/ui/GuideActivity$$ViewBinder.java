/*
 * Binds the three views GuideActivity uses from its layout into the activity's fields. Each is
 * looked up by id as a required view and cast to the field's type, and unbind clears them. The
 * quoted field names in the description strings are used in ButterKnife's error message when a
 * view is missing or has the wrong type.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.guide_viewpager, "field 'mGuideViewPager'");
    target.mGuideViewPager = (ViewPager) finder.castView(view, R.id.guide_viewpager, "field 'mGuideViewPager'");
    view = (View) finder.findRequiredView(source, R.id.splash_indicator, "field 'indicator'");
    target.indicator = (LinearLayout) finder.castView(view, R.id.splash_indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.guide_go_home, "field 'goHome'");
    target.goHome = (TextView) finder.castView(view, R.id.guide_go_home, "field 'goHome'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mGuideViewPager = null;
    target.indicator = null;
    target.goHome = null;
  }
}
