/*
 * Copies the seven views of one row, namely the clickable row layout, car name, financial product
 * text, payment text, period text, divider frame and car photo, into the holder's fields in bind.
 * It sets each of them back to null in unbind.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class HomeLikeAdapter$ViewHolder$$ViewBinder<T extends HomeLikeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_like_list_layout, "field 'likeView'");
    // likeView is the row layout that HomeLikeAdapter.getView gives the click listener to.
    target.likeView = finder.castView(view, R.id.home_like_list_layout, "field 'likeView'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
    target.carName = finder.castView(view, R.id.car_name, "field 'carName'");
    view = finder.findRequiredView(source, R.id.car_financial_products, "field 'carFinancialProducts'");
    target.carFinancialProducts = finder.castView(view, R.id.car_financial_products, "field 'carFinancialProducts'");
    view = finder.findRequiredView(source, R.id.car_money, "field 'carMoney'");
    target.carMoney = finder.castView(view, R.id.car_money, "field 'carMoney'");
    view = finder.findRequiredView(source, R.id.car_month, "field 'carMonth'");
    target.carMonth = finder.castView(view, R.id.car_month, "field 'carMonth'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a FrameLayout used as a divider, which the adapter hides under the last row only.
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.car_photo, "field 'carPhoto'");
    // carPhoto is a SimpleDraweeView, so the adapter can set the image straight from a parsed URL.
    target.carPhoto = finder.castView(view, R.id.car_photo, "field 'carPhoto'");
  }

  /**
   * Setting the fields to null releases the row's views from the holder. A missing id in bind
   * makes findRequiredView fail with the given field description.
   */
  @Override public void unbind(T target) {
    target.likeView = null;
    target.carName = null;
    target.carFinancialProducts = null;
    target.carMoney = null;
    target.carMonth = null;
    target.line = null;
    target.carPhoto = null;
  }
}
