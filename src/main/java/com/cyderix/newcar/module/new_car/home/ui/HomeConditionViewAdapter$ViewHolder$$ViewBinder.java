/*
 * Copies the text view and the clickable LinearLayout of one condition grid cell into the holder's
 * fields in bind, and sets both fields back to null in unbind. A missing id makes findRequiredView
 * fail with the given field description.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class HomeConditionViewAdapter$ViewHolder$$ViewBinder<T extends HomeConditionViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    // mLayout is the view that HomeConditionViewAdapter.getView attaches the click listener to, so
    // this binding must succeed for taps to work.
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
    target.mLayout = null;
  }
}
