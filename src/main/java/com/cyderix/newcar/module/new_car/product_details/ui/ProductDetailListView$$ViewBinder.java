/*
 * Binds the list view of a ProductDetailListView to its mListView field and hooks the close button
 * and the top layout to the target's handlers through debounced listeners. unbind clears only
 * mListView, because the two clickable views are never stored in fields.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class ProductDetailListView$$ViewBinder<T extends ProductDetailListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // close and top_layout call separate handlers, and both handlers end in the same close
    // routine.
    view = finder.findRequiredView(source, R.id.close, "method 'OnCloseCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCloseCick();
      }
    });
    view = finder.findRequiredView(source, R.id.top_layout, "method 'OnTopLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnTopLayoutCick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
