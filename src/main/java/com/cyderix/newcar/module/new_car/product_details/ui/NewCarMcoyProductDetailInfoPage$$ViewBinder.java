/*
 * Binds the three section views of a NewCarMcoyProductDetailInfoPage: bind looks up the details,
 * common and bottom views by id and casts each into its custom view type, and unbind clears the
 * three fields.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NewCarMcoyProductDetailInfoPage$$ViewBinder<T extends NewCarMcoyProductDetailInfoPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_details_view, "field 'product_details_view'");
    // The cast requires the layout's view with this id to be a NewCarProductDetailsView or a
    // subclass; any other type makes the bind fail.
    target.product_details_view = (NewCarProductDetailsView) finder.castView(view, R.id.product_details_view, "field 'product_details_view'");
    view = (View) finder.findRequiredView(source, R.id.product_common_view, "field 'product_common_view'");
    target.product_common_view = (NewCarProductCommonView) finder.castView(view, R.id.product_common_view, "field 'product_common_view'");
    view = (View) finder.findRequiredView(source, R.id.product_bottom_view, "field 'product_bottom_view'");
    target.product_bottom_view = (NewCarProductBottomView) finder.castView(view, R.id.product_bottom_view, "field 'product_bottom_view'");
  }

  @Override public void unbind(T target) {
    target.product_details_view = null;
    target.product_common_view = null;
    target.product_bottom_view = null;
  }
}
