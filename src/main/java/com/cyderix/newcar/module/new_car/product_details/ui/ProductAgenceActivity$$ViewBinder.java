/*
 * Binds the product agency screen's seven annotated view fields to views in its inflated layout,
 * and clears them again on unbind. bind runs the superclass binding first. It then looks up each
 * required view by resource id and casts it to the field's declared type. The quoted field name is
 * only used to describe the field if a lookup or cast fails. unbind reverses bind field by field.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class ProductAgenceActivity$$ViewBinder<T extends ProductAgenceActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field for initView to use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.car_flag, "field 'mCarFlag'");
    target.mCarFlag = finder.castView(view, R.id.car_flag, "field 'mCarFlag'");
    view = finder.findRequiredView(source, R.id.car_grand, "field 'mCarGrand'");
    target.mCarGrand = finder.castView(view, R.id.car_grand, "field 'mCarGrand'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mAgenceList'");
    target.mAgenceList = finder.castView(view, R.id.list_view, "field 'mAgenceList'");
    view = finder.findRequiredView(source, R.id.list_drawer, "field 'mRight4sLayer'");
    target.mRight4sLayer = finder.castView(view, R.id.list_drawer, "field 'mRight4sLayer'");
    view = finder.findRequiredView(source, R.id.product_agent_header_layout, "field 'mProductAgentHeaderLayout'");
    target.mProductAgentHeaderLayout = finder.castView(view, R.id.product_agent_header_layout, "field 'mProductAgentHeaderLayout'");
    view = finder.findRequiredView(source, R.id.no_car_kind_layout, "field 'mNoCarKindLayout'");
    target.mNoCarKindLayout = finder.castView(view, R.id.no_car_kind_layout, "field 'mNoCarKindLayout'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity stops holding view references once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleView = null;
    target.mCarFlag = null;
    target.mCarGrand = null;
    target.mAgenceList = null;
    target.mRight4sLayer = null;
    target.mProductAgentHeaderLayout = null;
    target.mNoCarKindLayout = null;
  }
}
