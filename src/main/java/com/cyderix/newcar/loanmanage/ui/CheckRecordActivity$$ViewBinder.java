/*
 * Attaches the review-record screen's title bar and recycler view to its fields after the base
 * activity's bindings. On unbind it clears both fields so the activity stops holding those views.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class CheckRecordActivity$$ViewBinder<T extends CheckRecordActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTitleView = null;
    target.recycler_view = null;
  }
}
