/*
 * Binds the title bar and edit field of UpdateNameActivity from its layout after the base class
 * binder runs, and nulls both on unbind.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class UpdateNameActivity$$ViewBinder<T extends UpdateNameActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    // castView casts to the declared type of the target field, which is MyEditText here rather
    // than a plain EditText.
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTitleView = null;
    target.editText = null;
  }
}
