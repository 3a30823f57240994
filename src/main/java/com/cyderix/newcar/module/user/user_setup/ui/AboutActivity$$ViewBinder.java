/*
 * Connects AboutActivity's annotated fields and click handler to the inflated layout after the
 * base class has done its own binding. bind looks up the title and version views by id and casts
 * them into the target's fields. It also attaches a debouncing listener on the phone view that
 * calls OnPhone. unbind clears the two fields again.
 */
package com.cyderix.newcar.module.user.user_setup.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends com.cyderix.newcar.module.user.user_setup.ui.AboutActivity>
    extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.phone, "method 'OnPhone'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.OnPhone();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the stored fields are cleared; the phone view was never kept in a field, so its
    // listener stays attached to it.
    target.mTitleView = null;
    target.version = null;
  }
}
