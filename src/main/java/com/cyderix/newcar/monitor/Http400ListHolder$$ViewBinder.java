/*
 * Finds the ListView with id lv_http_list in the holder's source view and stores it in
 * mLvHttpList. unbind clears that reference again.
 */
package com.cyderix.newcar.monitor;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class Http400ListHolder$$ViewBinder<T extends Http400ListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the field description when the layout lacks this id.
    target.mLvHttpList = finder.castView((View) finder.findRequiredView(source, R.id.lv_http_list, "field 'mLvHttpList'"), R.id.lv_http_list, "field 'mLvHttpList'");
  }

  @Override public void unbind(T target) {
    target.mLvHttpList = null;
  }
}
