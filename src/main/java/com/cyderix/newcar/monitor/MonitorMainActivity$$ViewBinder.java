/*
 * Binds MonitorMainActivity's tab strip and ViewPager from its layout by resource id, after the
 * base binder has run, and nulls both fields again on unbind. Both views are required, so a layout
 * lacking either makes ButterKnife report an error naming the field.
 */
package com.cyderix.newcar.monitor;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.PageTab;

public class MonitorMainActivity$$ViewBinder<T extends MonitorMainActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.page_tab_layout, "field 'mPageTabLayout'");
    target.mPageTabLayout = (PageTab) finder.castView(view, R.id.page_tab_layout, "field 'mPageTabLayout'");
    view = finder.findRequiredView(source, R.id.page_content_layout, "field 'mPageContentLayout'");
    target.mPageContentLayout = (ViewPager) finder.castView(view, R.id.page_content_layout, "field 'mPageContentLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields bound above are cleared here; the parent has already released its own.
    target.mPageTabLayout = null;
    target.mPageContentLayout = null;
  }
}
