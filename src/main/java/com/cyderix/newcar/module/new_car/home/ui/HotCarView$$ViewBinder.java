/*
 * Wires the six product cards and the title of a HotCarView to views found in its inflated layout,
 * and clears those fields again on unbind. bind looks up each id in source and casts the view to
 * the field's declared type. A missing id, or a view of another type, fails at bind time, and the
 * quoted field name appears in the error message.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class HotCarView$$ViewBinder<T extends HotCarView> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids must exist inside the layout that HotCarView inflates, because source is that inflated
   * layout and not the outer view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_comm_view_1, "field 'topCommonView1'");
    target.topCommonView1 = finder.castView(view, R.id.top_comm_view_1, "field 'topCommonView1'");
    view = finder.findRequiredView(source, R.id.top_comm_view_2, "field 'topCommonView2'");
    target.topCommonView2 = finder.castView(view, R.id.top_comm_view_2, "field 'topCommonView2'");
    view = finder.findRequiredView(source, R.id.top_comm_view_3, "field 'topCommonView3'");
    target.topCommonView3 = finder.castView(view, R.id.top_comm_view_3, "field 'topCommonView3'");
    view = finder.findRequiredView(source, R.id.bottom_comm_view_1, "field 'bottomCommonView1'");
    target.bottomCommonView1 = finder.castView(view, R.id.bottom_comm_view_1, "field 'bottomCommonView1'");
    view = finder.findRequiredView(source, R.id.bottom_comm_view_2, "field 'bottomCommonView2'");
    target.bottomCommonView2 = finder.castView(view, R.id.bottom_comm_view_2, "field 'bottomCommonView2'");
    view = finder.findRequiredView(source, R.id.bottom_comm_view_3, "field 'bottomCommonView3'");
    target.bottomCommonView3 = finder.castView(view, R.id.bottom_comm_view_3, "field 'bottomCommonView3'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  /**
   * Only the fields are nulled; the views themselves are untouched, and a later update on the
   * target would reach null fields.
   */
  @Override public void unbind(T target) {
    target.topCommonView1 = null;
    target.topCommonView2 = null;
    target.topCommonView3 = null;
    target.bottomCommonView1 = null;
    target.bottomCommonView2 = null;
    target.bottomCommonView3 = null;
    target.mTitle = null;
  }
}
