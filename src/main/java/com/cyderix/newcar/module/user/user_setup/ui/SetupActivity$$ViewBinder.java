/*
 * Wires SetupActivity's layout to its fields and click handlers. bind looks up each required view
 * from the source, stores the four referenced views on the target, and attaches debounced click
 * listeners that forward to the target's handler methods. It then fills the two string fields from
 * resources. unbind clears only the view fields, so it must follow a bind on the same target.
 */
package com.cyderix.newcar.module.user.user_setup.ui;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class SetupActivity$$ViewBinder<T extends com.cyderix.newcar.module.user.user_setup.ui.SetupActivity> extends com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the base activity's own fields first; skipping this would leave those
    // fields null.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.ok, "field 'button' and method 'OnOkLayoutCick'");
    target.button = finder.castView(view, R.id.ok, "field 'button'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls OnOkLayoutCick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnOkLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'mPasswordLayout' and method 'OnPasswordLayoutCick'");
    target.mPasswordLayout = finder.castView(view, R.id.password_layout, "field 'mPasswordLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnPasswordLayoutCick();
      }
    });
    // Views bound only for a click keep no field on the target; the listener alone refers to the
    // target.
    view = finder.findRequiredView(source, R.id.share_layout, "method 'shareApp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.shareApp();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_layout, "method 'OnCustomerServiceLayoutCick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnCustomerServiceLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.version_layout, "method 'OnVersionLayoutCick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnVersionLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "method 'OnAboutLayoutCick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnAboutLayoutCick();
      }
    });
    // The strings come from the source's context, so they reflect the configuration active at bind
    // time.
    Resources res = finder.getContext(source).getResources();
    target.APP_NAME = res.getString(R.string.app_name);
    target.SHARE_SUB_TITLE = res.getString(R.string.app_share_sub_title);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; APP_NAME, SHARE_SUB_TITLE and the listeners already set on
    // the views stay in place.
    super.unbind(target);
    target.mTitleView = null;
    target.button = null;
    target.version = null;
    target.mPasswordLayout = null;
  }
}
