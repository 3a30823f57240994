/*
 * Finds the year scroller and the year button container inside the source view, storing the
 * scroller as a plain View and checking that the container is a LinearLayout. unbind drops both
 * references.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class CarHeaderView$$ViewBinder<T extends CarHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hs_year, "field 'mHsYears'");
    target.mHsYears = view;
    view = finder.findRequiredView(source, R.id.cartype_year, "field 'mLlYearsContainer'");
    target.mLlYearsContainer = (LinearLayout) finder.castView(view, R.id.cartype_year, "field 'mLlYearsContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mHsYears = null;
    target.mLlYearsContainer = null;
  }
}
