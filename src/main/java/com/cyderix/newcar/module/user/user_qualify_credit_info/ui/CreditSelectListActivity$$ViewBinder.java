/*
 * Wires the activity's title bar and list fields to the views with ids title_view and
 * credit_select_list, after the base class has bound its own fields. On unbind, after the base
 * unbind, it clears both fields again.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class CreditSelectListActivity$$ViewBinder<T extends CreditSelectListActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.credit_select_list, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.credit_select_list, "field 'mlistView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleView = null;
    target.mlistView = null;
  }
}
