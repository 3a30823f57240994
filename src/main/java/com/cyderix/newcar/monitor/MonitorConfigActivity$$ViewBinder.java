/*
 * Binds MonitorConfigActivity: after the base activity's bindings, it finds the switch and gives
 * each of host, bt_into_net_cache and bt_clear its own debounced click listener. All three forward
 * to onClickListener, which tells them apart by view id. unbind clears the base bindings and then
 * the switch reference.
 */
package com.cyderix.newcar.monitor;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class MonitorConfigActivity$$ViewBinder<T extends MonitorConfigActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mSwitchOnOff = finder.castView((View) finder.findRequiredView(source, R.id.switch_on_off, "field 'mSwitchOnOff'"), R.id.switch_on_off, "field 'mSwitchOnOff'");
    View view;
    // Each of these views is required; a layout lacking one of these ids fails binding with the
    // method description.
    view = finder.findRequiredView(source, R.id.host, "method 'onClickListener'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending. A
    // fast double tap therefore does not open two screens or clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_into_net_cache, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_clear, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSwitchOnOff = null;
  }
}
