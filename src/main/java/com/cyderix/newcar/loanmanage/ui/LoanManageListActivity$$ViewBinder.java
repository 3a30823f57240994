/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again on
 * unbind. The parent binder runs first in both directions, so base-class views are handled before
 * these four. Each lookup goes through findRequiredView, which fails the bind when the id is
 * missing, and castView then converts the view to the field's type.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

public class LoanManageListActivity$$ViewBinder<T extends LoanManageListActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field name is used only in the error message if the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = (TitleView) finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'loanManageListView'");
    target.loanManageListView = (EndLoadListView) finder.castView(view, R.id.list_view, "field 'loanManageListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mNoOrderView'");
    target.mNoOrderView = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'mNoOrderView'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy'");
    target.mTvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'mTvBuy'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views after unbind, so code that runs later
    // must not touch them.
    target.mTitleView = null;
    target.loanManageListView = null;
    target.mNoOrderView = null;
    target.mTvBuy = null;
  }
}
