/*
 * Binds the condition container field and routes taps on the more view through a debounced
 * listener to OnMoreCick. The more view has no field, so unbind clears only conditionLayout and
 * leaves the listener attached.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class HomeConditionTagView$$ViewBinder<T extends HomeConditionTagView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.condition, "field 'conditionLayout'");
    target.conditionLayout = finder.<LinearLayout>castView(view, R.id.condition, "field 'conditionLayout'");
    // A missing id throws, with the quoted method name as the description.
    view = finder.findRequiredView(source, R.id.more, "method 'OnMoreCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnMoreCick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.conditionLayout = null;
  }
}
