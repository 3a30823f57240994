/*
 * Links NewCarCommTitleView's title text, link text, link layout and divider to views in its
 * layout, and nulls all four on unbind. The divider is stored as a plain View and needs no cast.
 * The other three fail at bind time if their view is missing or of the wrong type.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NewCarCommTitleView$$ViewBinder<T extends NewCarCommTitleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.next_text, "field 'nextTextView'");
    target.nextTextView = finder.castView(view, R.id.next_text, "field 'nextTextView'");
    view = finder.findRequiredView(source, R.id.next_layout, "field 'nextLayout'");
    target.nextLayout = finder.castView(view, R.id.next_layout, "field 'nextLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * After this runs, the null checks in the target's public methods make each of them do nothing.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.nextTextView = null;
    target.nextLayout = null;
    target.line = null;
  }
}
