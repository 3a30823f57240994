/*
 * Binds AlreadyRepaymentActivity's title bar and list to their layout views by id, and clears them
 * again on unbind.
 */
package com.cyderix.newcar.repayment.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

/**
 * AlreadyRepaymentActivity$$ViewBinder是butterknife生成的类
 */
public class AlreadyRepaymentActivity$$ViewBinder<T extends AlreadyRepaymentActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the parent class's fields are bound as well.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name when the id is not in the layout, so a
    // broken layout shows up at bind time.
    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");

    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleView = null;
    target.mListView = null;
  }
}
