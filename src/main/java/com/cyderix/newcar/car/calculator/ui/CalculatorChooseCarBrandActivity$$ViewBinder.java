/*
 * Binds the brand activity's list, letter index and title bar after the base activity's fields are
 * bound, and clears them in the same order on unbind. Each view is required and is cast to its
 * custom widget type.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;
import com.cyderix.newcar.view.TitleView;

public class CalculatorChooseCarBrandActivity$$ViewBinder<T extends com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarBrandActivity>
    extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are ready before the subclass fields are
    // bound.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.car_brand_list, "field 'mListView'");
    target.mListView = (PinnedHeaderListView) finder.castView(view, R.id.car_brand_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.letter_list, "field 'mLetterListView'");
    target.mLetterListView = (LetterListView) finder.castView(view, R.id.letter_list, "field 'mLetterListView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = (TitleView) finder.castView(view, R.id.title_view, "field 'mTitleView'");
  }

  @Override public void unbind(T target) {
    // The base binder's fields are cleared before this class's own fields.
    super.unbind(target);
    target.mListView = null;
    target.mLetterListView = null;
    target.mTitleView = null;
  }
}
