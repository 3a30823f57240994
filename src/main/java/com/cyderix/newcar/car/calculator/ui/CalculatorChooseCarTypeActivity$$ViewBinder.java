/*
 * Binds the chooser screen's title bar and expandable list fields to their layout views by id, on
 * top of the base activity's own bindings, and clears both fields again on unbind.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

// Generated code from Butter Knife. Do not modify!
public class CalculatorChooseCarTypeActivity$$ViewBinder<T extends CalculatorChooseCarTypeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so base-class fields are set before this class's two fields.
    super.bind(finder, target, source);

    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the layout, so both fields
    // are non-null whenever bind returns.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.cartype_expendlistview_id, "field 'mCarTypeExpendListView'");
    target.mCarTypeExpendListView = finder.castView(view, R.id.cartype_expendlistview_id, "field 'mCarTypeExpendListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleView = null;
    target.mCarTypeExpendListView = null;
  }
}
