/*
 * Binds the term label (id text) and its container (id text_layout) of a cell to ViewHolder.mText
 * and mLayout, each required and cast to its field's type; unbind clears both so the holder lets
 * go of the cell's views.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class QuotationFilterViewAdapter$ViewHolder$$ViewBinder<T extends QuotationFilterViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.text_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.text_layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
    target.mLayout = null;
  }
}
