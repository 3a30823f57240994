/*
 * Finds each of ClassifyItemPrice's five child views by id in the inflated layout and assigns it
 * to the matching package-visible field. A required id that is missing fails with the quoted field
 * name. unbind sets the same five fields back to null, so the row no longer references its views.
 */
package com.cyderix.newcar.common.ui.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class ClassifyItemPrice$$ViewBinder<T extends ClassifyItemPrice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.arrow_down_up_image, "field 'arrowDownUpImage'");
    target.arrowDownUpImage = finder.castView(view, R.id.arrow_down_up_image, "field 'arrowDownUpImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.expand_detail, "field 'expandDetail'");
    target.expandDetail = finder.castView(view, R.id.expand_detail, "field 'expandDetail'");
  }

  @Override public void unbind(T target) {
    target.arrowDownUpImage = null;
    target.title = null;
    target.price = null;
    target.describe = null;
    target.expandDetail = null;
  }
}
