/*
 * Binds CarActivity's title bar, pinned-section list and year header fields to their layout views
 * after the parent binder has run. Each lookup fails with the quoted field name if the view is
 * missing or has another type.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.PinnedSectionListView;
import com.cyderix.newcar.view.TitleView;

public class CarActivity$$ViewBinder<T extends CarActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = (TitleView) finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PinnedSectionListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.car_header_view, "field 'headerView'");
    target.headerView = (CarHeaderView) finder.castView(view, R.id.car_header_view, "field 'headerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the three references drops the views once the activity is unbound.
    target.mTitleView = null;
    target.listView = null;
    target.headerView = null;
  }
}
