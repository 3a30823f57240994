/*
 * ButterKnife binder for UserMainToolsView: bind looks up the required common_tools_view in the
 * source and casts it into the target's mToolsGridView, and unbind clears that field.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.AbScrollGridView;

public class UserMainToolsView$$ViewBinder<T extends com.cyderix.newcar.module.user.user_mine_home.ui.UserMainToolsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the source, findRequiredView fails and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.common_tools_view, "field 'mToolsGridView'");
    target.mToolsGridView = finder.castView(view, R.id.common_tools_view, "field 'mToolsGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolsGridView = null;
  }
}
