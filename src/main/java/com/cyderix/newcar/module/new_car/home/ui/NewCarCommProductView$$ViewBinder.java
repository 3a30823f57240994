/*
 * Connects NewCarCommProductView's three text fields and its image to views in its layout, and
 * routes clicks on common_layout to the view's OnCick method. A lookup fails at bind time when an
 * id is missing or the view has another type.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class NewCarCommProductView$$ViewBinder<T extends NewCarCommProductView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car, "field 'carTextView'");
    target.carTextView = finder.castView(view, R.id.car, "field 'carTextView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitleTextView'");
    target.subTitleTextView = finder.castView(view, R.id.sub_title, "field 'subTitleTextView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The click area has no field. unbind leaves its listener installed, and that listener holds
    // the target, so clicks after unbind still reach OnCick.
    view = finder.findRequiredView(source, R.id.common_layout, "method 'OnCick'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished, so a double tap triggers OnCick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.OnCick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.carTextView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.image = null;
  }
}
