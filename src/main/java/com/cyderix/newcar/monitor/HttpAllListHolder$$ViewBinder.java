/*
 * Finds the ListView with id lv_http_list in the source view and stores it in mLvHttpAll. unbind
 * clears that reference.
 */
package com.cyderix.newcar.monitor;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class HttpAllListHolder$$ViewBinder<T extends HttpAllListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id is shared with the other list holders; the field description names mLvHttpAll for the
    // failure message.
    target.mLvHttpAll = finder.castView((View) finder.findRequiredView(source, R.id.lv_http_list, "field 'mLvHttpAll'"), R.id.lv_http_list, "field 'mLvHttpAll'");
  }

  @Override public void unbind(T target) {
    target.mLvHttpAll = null;
  }
}
