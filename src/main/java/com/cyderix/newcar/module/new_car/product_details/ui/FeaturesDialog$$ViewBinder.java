/*
 * Binds a FeaturesDialog to its content view: bind looks up the features list and the confirm
 * button by id and casts them into the dialog's fields, and unbind clears both fields to null.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class FeaturesDialog$$ViewBinder<T extends FeaturesDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_features, "field 'lv_features'");
    target.lv_features = (ListView) finder.castView(view, R.id.lv_features, "field 'lv_features'");
    view = (View) finder.findRequiredView(source, R.id.bt_comfirm, "field 'bt_comfirm'");
    target.bt_comfirm = (Button) finder.castView(view, R.id.bt_comfirm, "field 'bt_comfirm'");
  }

  @Override public void unbind(T target) {
    target.lv_features = null;
    target.bt_comfirm = null;
  }
}
