/*
 * Binds BrowsingHistoryActivity's list, title bar, buy link and empty-state layout to their ids.
 * Both methods call the base activity binder first, so the base class's fields are bound, and
 * cleared, before these four.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class BrowsingHistoryActivity$$ViewBinder<T extends BrowsingHistoryActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup fails with an error naming the field if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
    target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
    target.mTitleView = null;
    target.tv_buy = null;
    target.rl_empty_view = null;
  }
}
