/*
 * Wires FindCarFragment's layout views and click handlers through ButterKnife. bind looks up each
 * required view by id in the source, casts it into the matching field on the target, and attaches
 * click listeners that call the fragment's click methods. unbind later clears the same fields so
 * the fragment stops holding those views.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarExpandTabView;
import com.cyderix.newcar.view.EndLoadListView;

public class FindCarFragment$$ViewBinder<T extends FindCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'OnSearchCick'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps calls OnSearchCick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchCick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_text, "field 'mCityText'");
    target.mCityText = finder.castView(view, R.id.left_text, "field 'mCityText'");
    view = finder.findRequiredView(source, R.id.expand_view, "field 'mBudgetFilterCarExpandTabView'");
    target.mBudgetFilterCarExpandTabView = finder.castView(view, R.id.expand_view, "field 'mBudgetFilterCarExpandTabView'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'leftImg'");
    target.leftImg = finder.castView(view, R.id.left_img, "field 'leftImg'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mEndloadListView'");
    target.mEndloadListView = finder.castView(view, R.id.list_view, "field 'mEndloadListView'");
    view = finder.findRequiredView(source, R.id.not_data_layout, "field 'notData'");
    target.notData = finder.castView(view, R.id.not_data_layout, "field 'notData'");
    view = finder.findRequiredView(source, R.id.suspension, "field 'suspension' and method 'OnSuspensionCick'");
    target.suspension = finder.castView(view, R.id.suspension, "field 'suspension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSuspensionCick();
      }
    });
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_view, "field 'errorView'");
    // The left layout is bound only for its click method and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.left_layout, "method 'OnCityCick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCityCick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.searchLayout = null;
    target.mCityText = null;
    target.mBudgetFilterCarExpandTabView = null;
    target.leftImg = null;
    target.mEndloadListView = null;
    target.notData = null;
    target.suspension = null;
    target.errorView = null;
  }
}
