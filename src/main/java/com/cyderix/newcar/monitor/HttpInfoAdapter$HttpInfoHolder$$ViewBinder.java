/*
 * Binds the four row TextViews of an HttpInfoHolder by id from the row's source view, and clears
 * them again on unbind. Each lookup stands alone, and a missing id fails with that field's
 * description.
 */
package com.cyderix.newcar.monitor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class HttpInfoAdapter$HttpInfoHolder$$ViewBinder<T extends HttpInfoAdapter.HttpInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field order here does not matter; each lookup depends only on its own id in
    // holder_http_item.
    target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    target.mTvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvTimeConsuming = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_consuming, "field 'mTvTimeConsuming'"), R.id.tv_time_consuming, "field 'mTvTimeConsuming'");
    target.mTvUrl = finder.castView((View) finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'"), R.id.tv_url, "field 'mTvUrl'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views once they are unbound, so
    // it must not refresh after this.
    target.mTvDate = null;
    target.mTvStatus = null;
    target.mTvTimeConsuming = null;
    target.mTvUrl = null;
  }
}
