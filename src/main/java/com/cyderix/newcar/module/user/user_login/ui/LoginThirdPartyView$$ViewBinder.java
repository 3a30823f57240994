/*
 * Binds the five platform buttons in the third-party login layout to LoginThirdPartyView's fields
 * and routes each click to the matching handler method on the same view. bind finds each id
 * through the Finder, casts it to the field type and attaches a debounced click listener. unbind
 * clears the five fields but leaves the listeners on the views.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class LoginThirdPartyView$$ViewBinder<T extends LoginThirdPartyView> implements ButterKnife.ViewBinder<T> {
  /**
   * Unlike the activity binder, this one has no base class, so nothing is bound before these
   * lookups; source is the view passed to ButterKnife.bind, here the inflated mMyView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or differently typed view throws with this description, which names both the field
    // and its handler.
    view = (View) finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'weixinOnCick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    // Repeat taps are dropped until the debouncer re-enables clicks on the next main-thread pass,
    // so weixinOnCick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.weixinOnCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'weiboOnCick'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.weiboOnCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'qqOnCick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.qqOnCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jd, "field 'jd' and method 'jdOnCick'");
    target.jd = finder.castView(view, R.id.jd, "field 'jd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.jdOnCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.baidu, "field 'baidu' and method 'baiduOnCick'");
    target.baidu = finder.castView(view, R.id.baidu, "field 'baidu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.baiduOnCick();
      }
    });
  }

  /**
   * Only the five fields are cleared; the view tree and its listeners stay as they are.
   */
  @Override public void unbind(T target) {
    target.weixin = null;
    target.weibo = null;
    target.qq = null;
    target.jd = null;
    target.baidu = null;
  }
}
