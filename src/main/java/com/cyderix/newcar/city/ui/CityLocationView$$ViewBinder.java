/*
 * Wires a CityLocationView to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. It also attaches debounced click
 * listeners that send taps on the row to OnSelcetCityCick and taps on the error text to
 * OnLoationCick. unbind clears the four fields.
 */
package com.cyderix.newcar.city.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

// Generated code from Butter Knife. Do not modify!
public class CityLocationView$$ViewBinder<T extends CityLocationView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is only used in the error Butter Knife reports when a required view is
    // missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'OnSelcetCityCick'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSelcetCityCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.title, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.err_text, "field 'errTextView' and method 'OnLoationCick'");
    target.errTextView = (TextView) finder.castView(view, R.id.err_text, "field 'errTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnLoationCick();
      }
    });
  }

  /**
   * Nulls the four view references so the target no longer holds its layout's views. The click
   * listeners already set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.textView = null;
    target.titleView = null;
    target.errTextView = null;
  }
}
