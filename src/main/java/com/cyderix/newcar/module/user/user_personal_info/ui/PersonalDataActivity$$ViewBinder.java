/*
 * Connects a PersonalDataActivity to its inflated layout. bind first runs the base activity
 * binder. It then looks up each required view by resource id and casts it into the matching field
 * of the target. It also gives six row layouts a debounced click listener that calls the
 * activity's handler for that row. unbind calls the base unbind and then nulls the eight view
 * fields. Each lookup carries a description naming its field or method, so a missing id fails with
 * a message that says which binding broke.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each field takes a lookup and then a cast, and the cast fails if the view with that id is
    // not the field's declared type; for example, img must be a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.born, "field 'born'");
    target.born = finder.castView(view, R.id.born, "field 'born'");
    view = finder.findRequiredView(source, R.id.constellation, "field 'constellation'");
    target.constellation = finder.castView(view, R.id.constellation, "field 'constellation'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.residence, "field 'residence'");
    target.residence = finder.castView(view, R.id.residence, "field 'residence'");
    // Click bindings only attach listeners, and the row layouts are not stored on the target, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.header_layout, "method 'OnHeaderLayoutCick'");
    // DebouncingOnClickListener ignores clicks that arrive while another click is still being
    // handled in the same frame, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnHeaderLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.name_layout, "method 'OnNameLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnNameLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.sex_layout, "method 'OnSexLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnSexLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.born_layout, "method 'OnBornLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBornLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.city_layout, "method 'OnCityLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnCityLayoutCick();
      }
    });
    view = finder.findRequiredView(source, R.id.residence_layout, "method 'OnResidenceLayoutCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnResidenceLayoutCick();
      }
    });
  }

  /**
   * Only the field bindings are cleared here; the listeners set in bind stay attached to the row
   * layout views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleView = null;
    target.name = null;
    target.sex = null;
    target.born = null;
    target.constellation = null;
    target.city = null;
    target.img = null;
    target.residence = null;
  }
}
