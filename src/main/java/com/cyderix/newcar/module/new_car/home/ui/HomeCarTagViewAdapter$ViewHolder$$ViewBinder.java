/*
 * Looks up the text, image and click layout of one grid row by id and stores them in that row's
 * ViewHolder. The adapter does this once for each newly inflated row and reuses the holder
 * afterwards. Each lookup is required, so a missing id throws with the quoted field name. There
 * are no click bindings here, and unbind only nulls the three fields.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class HomeCarTagViewAdapter$ViewHolder$$ViewBinder<T extends HomeCarTagViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.<TextView>castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.<SimpleDraweeView>castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.<LinearLayout>castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mText = null;
    target.image = null;
    target.mLayout = null;
  }
}
