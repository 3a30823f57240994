/*
 * Binds Insurance's six child views by id from the inflated layout into its package-visible
 * fields. The Insurance constructor calls ButterKnife.bind and then immediately uses these fields
 * for attributes and listeners. Every lookup is required, so a layout missing one of these ids
 * fails with the quoted field name. unbind sets all six fields to null.
 */
package com.cyderix.newcar.common.ui.insurance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class Insurance$$ViewBinder<T extends Insurance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.select_describe, "field 'select_describe'");
    target.select_describe = finder.castView(view, R.id.select_describe, "field 'select_describe'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.select_icon, "field 'select_icon'");
    target.select_icon = finder.castView(view, R.id.select_icon, "field 'select_icon'");
    // The cast must yield a CheckBox, because Insurance registers its check listener and reads
    // isChecked on this field.
    view = finder.findRequiredView(source, R.id.select_insurance, "field 'select_insurance'");
    target.select_insurance = finder.castView(view, R.id.select_insurance, "field 'select_insurance'");
    view = finder.findRequiredView(source, R.id.select_insurance_ll, "field 'select_insurance_ll'");
    target.select_insurance_ll = finder.castView(view, R.id.select_insurance_ll, "field 'select_insurance_ll'");
  }

  /**
   * After this runs, any Insurance method that touches these fields would hit null.
   */
  @Override public void unbind(T target) {
    target.describe = null;
    target.select_describe = null;
    target.price = null;
    target.select_icon = null;
    target.select_insurance = null;
    target.select_insurance_ll = null;
  }
}
