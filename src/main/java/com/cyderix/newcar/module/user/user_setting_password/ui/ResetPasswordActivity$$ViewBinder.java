/*
 * Connects ResetPasswordActivity's view fields and click handlers to its layout. bind lets the
 * base binder bind first, then looks up each required view by id, casts it into the matching
 * field, and gives the show-password toggles and the OK button debounced click listeners that call
 * the activity's handlers. unbind clears the same six fields after the base unbind. A layout
 * missing any of these ids makes bind fail rather than leave a field null.
 */
package com.cyderix.newcar.module.user.user_setting_password.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends com.cyderix.newcar.module.user.user_setting_password.ui.ResetPasswordActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every field
    // here is non-null after bind.
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgainEditText'");
    target.passwordAgainEditText = finder.castView(view, R.id.password_again, "field 'passwordAgainEditText'");
    // The same view serves as both the field and the click source, so the description names both.
    view = finder.findRequiredView(source, R.id.password_show, "field 'passwordShow' and method 'showPasswordOnCick'");
    target.passwordShow = finder.castView(view, R.id.password_show, "field 'passwordShow'");
    // DebouncingOnClickListener drops a repeat click that comes before its reset, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswordOnCick();
      }
    });
    view = finder.findRequiredView(source, R.id.password_again_show, "field 'passwordAgainShow' and method 'showPasswordAgainOnCick'");
    target.passwordAgainShow = finder.castView(view, R.id.password_again_show, "field 'passwordAgainShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswordAgainOnCick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    // A tap on the OK button runs OKOnCick only while the button is enabled by the activity's text
    // watchers.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'OKOnCick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OKOnCick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first; the click listeners set in bind are not removed here.
    super.unbind(target);

    target.passwordEditText = null;
    target.passwordAgainEditText = null;
    target.passwordShow = null;
    target.passwordAgainShow = null;
    target.mTitleView = null;
    target.ok = null;
  }
}
