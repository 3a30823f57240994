/*
 * Binds the Shuang11View dialog's close icon and poster image to the target's fields through the
 * ButterKnife finder, and sends poster taps to the target's posterImgClick. unbind sets both
 * fields back to null so the dialog stops holding the views.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class Shuang11View$$ViewBinder<T extends Shuang11View> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = (ImageView) finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.poster_img, "field 'mPosterImg' and method 'posterImgClick'");
    target.mPosterImg = (SimpleDraweeView) finder.castView(view, R.id.poster_img, "field 'mPosterImg'");
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps reaches
    // posterImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.posterImgClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mClose = null;
    target.mPosterImg = null;
  }
}
