/*
 * Binds RepaymentActivity's pull-to-refresh list and title bar to their layout views, after the
 * base class's own bindings, and sets them to null on unbind.
 */
package com.cyderix.newcar.repayment.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

/**
 * RepaymentActivity$$ViewBinder是butterknife生成的类
 */
public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The list view id is cast to EndLoadListView; a missing id stops binding with an error that
    // names the field.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'endLoadListView'");
    target.endLoadListView = finder.castView(view, R.id.list_view, "field 'endLoadListView'");

    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After this runs, endLoadListView is null, which getDataCompleted in RepaymentActivity checks
    // for.
    target.endLoadListView = null;
    target.mTitleView = null;
  }
}
