/*
 * Wires a FeaturesAdapter row holder to its row layout: bind finds the icon and text views by id
 * in the source view and casts them into the holder's fields, and unbind sets both fields back to
 * null.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class FeaturesAdapter$ViewHolder$$ViewBinder<T extends FeaturesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed along so that a missing view is reported against the field
    // it was meant for.
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = (View) finder.findRequiredView(source, R.id.tv_features, "field 'tv_features'");
    target.tv_features = (TextView) finder.castView(view, R.id.tv_features, "field 'tv_features'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_features = null;
  }
}
