/*
 * Copies the image view of one pager page into the holder's imageView field in bind, and sets it
 * back to null in unbind. A missing id makes findRequiredView fail with the given field
 * description.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class HomeImageViewPagerAdapter$ViewHolder$$ViewBinder<T extends HomeImageViewPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
