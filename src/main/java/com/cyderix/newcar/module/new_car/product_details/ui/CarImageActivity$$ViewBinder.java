/*
 * Wires CarImageActivity's title bar, tab strip, page counter and finance-plan label to their
 * layout views, after the parent binder has bound its own fields; unbind clears them again. Each
 * view is looked up as required and cast to the field's type, so a missing id or a wrong widget
 * type fails at bind time instead of later.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class CarImageActivity$$ViewBinder<T extends CarImageActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    target.mTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.car_image_tabs, "field 'mTablayout'"), R.id.car_image_tabs, "field 'mTablayout'");
    target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
    target.mCurrentNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_image_current_number, "field 'mCurrentNumber'"), R.id.car_image_current_number, "field 'mCurrentNumber'");
    // The finance label is fetched once into view because it serves both as a field and as the
    // click source.
    view = (View) finder.findRequiredView(source, R.id.car_image_total_finances, "field 'mTotalFinances' and method 'OnTotalFinances'");
    target.mTotalFinances = (TextView) finder.castView(view, R.id.car_image_total_finances, "field 'mTotalFinances'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run OnTotalFinances twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnTotalFinances();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTablayout = null;
    target.mTitleView = null;
    target.mCurrentNumber = null;
    target.mTotalFinances = null;
  }
}
