/*
 * Binds SplashAdDisplayActivity's views and string resource. It looks up two required views by
 * resource id and casts them into the target's fields. It attaches debounced click listeners that
 * call clickAd and skip, and loads the skip-count format string. unbind clears only the two view
 * fields and leaves the string in place.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.content.Context;
import android.view.View;

import com.cyderix.newcar.R;

public class SplashAdDisplayActivity$$ViewBinder<T extends com.cyderix.newcar.module.main.main_splash.ui.SplashAdDisplayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception thrown when the required view is missing from
    // the layout.
    view = finder.findRequiredView(source, 2131558773, "field 'mADImage' and method 'clickAd'");
    target.mADImage = finder.castView(view, 2131558773, "field 'mADImage'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so clickAd cannot open two screens from one double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAd();
        }
      });
    view = finder.findRequiredView(source, 2131558774, "field 'mSkip' and method 'skip'");
    target.mSkip = finder.castView(view, 2131558774, "field 'mSkip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skip();
        }
      });
    Context context = finder.getContext(source);
    target.SKIP_TIME_COUNT = context.getResources().getString(R.string.skip_to_home_page);
  }

  @Override public void unbind(T target) {
    target.mADImage = null;
    target.mSkip = null;
  }
}
