/*
 * Looks up the title bar, the pull-to-refresh scroll view, four user section views, the error
 * layout and the login bottom line in the source, and assigns each one to the matching
 * UserFragment field. Each view except the last is cast to its field's type. Every lookup is
 * required, so a layout without any of these ids fails during bind instead of leaving a field
 * null. unbind sets all eight fields back to null so the fragment drops its view references once
 * its views are released.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainHeaderView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainMyOrderView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainPrivilegeView;
import com.cyderix.newcar.module.user.user_mine_home.ui.UserMainToolsView;
import com.cyderix.newcar.view.TitleView;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The finder uses each description string, such as field 'mTitleView', in its error message
    // when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = (TitleView) finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.refresh_scrollview, "field 'mRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.header_view, "field 'mUserMainHeaderView'");
    target.mUserMainHeaderView = (UserMainHeaderView) finder.castView(view, R.id.header_view, "field 'mUserMainHeaderView'");
    view = finder.findRequiredView(source, R.id.privilege_view, "field 'mUserMainPrivilegeView'");
    target.mUserMainPrivilegeView = (UserMainPrivilegeView) finder.castView(view, R.id.privilege_view, "field 'mUserMainPrivilegeView'");
    view = finder.findRequiredView(source, R.id.tool_view, "field 'mUserMainToolsView'");
    target.mUserMainToolsView = (UserMainToolsView) finder.castView(view, R.id.tool_view, "field 'mUserMainToolsView'");
    view = finder.findRequiredView(source, R.id.order_view, "field 'mUserMainMyOrderView'");
    target.mUserMainMyOrderView = (UserMainMyOrderView) finder.castView(view, R.id.order_view, "field 'mUserMainMyOrderView'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = (LinearLayout) finder.castView(view, R.id.error_view, "field 'errorView'");
    // userLoginBottomLine is declared as a plain View, so the found view is assigned directly with
    // no castView step.
    view = finder.findRequiredView(source, R.id.user_login_bottom_line, "field 'userLoginBottomLine'");
    target.userLoginBottomLine = view;
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mRefreshScrollView = null;
    target.mUserMainHeaderView = null;
    target.mUserMainPrivilegeView = null;
    target.mUserMainToolsView = null;
    target.mUserMainMyOrderView = null;
    target.errorView = null;
    target.userLoginBottomLine = null;
  }
}
