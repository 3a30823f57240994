/*
 * Binds the four ItemHolder fields to views in one item row: the clickable row container, the name
 * text, the logo image and the header strip. Unbind sets every field back to null so the holder
 * stops referencing the row's views.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class CalculatorChooseCarAdapter$ItemHolder$$ViewBinder<T extends com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarAdapter.ItemHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_brand_list, "field 'chooseBrandList'");
    target.chooseBrandList = finder.castView(view, R.id.choose_brand_list, "field 'chooseBrandList'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.brand_logo, "field 'brandLogo'");
    target.brandLogo = finder.castView(view, R.id.brand_logo, "field 'brandLogo'");
    // The header field is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  @Override public void unbind(T target) {
    target.chooseBrandList = null;
    target.text = null;
    target.brandLogo = null;
    target.header = null;
  }
}
