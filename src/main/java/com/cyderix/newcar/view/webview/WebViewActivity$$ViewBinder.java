/*
 * Binds WebViewActivity's view fields to the views in its layout and clears them again. bind first
 * lets the base binder handle the inherited fields, then looks up each required id and assigns it,
 * casting where the field needs a narrower type. unbind nulls the same fields after the base class
 * has cleared its own.
 */
package com.cyderix.newcar.view.webview;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's fields are bound before this activity's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.web_view_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.web_view_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBackView'");
    // mBackView and mCloseView are plain View fields, so no cast is needed.
    target.mBackView = view;
    view = finder.findRequiredView(source, R.id.close, "field 'mCloseView'");
    target.mCloseView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.data_load_progress, "field 'mDataLoadProgress'");
    target.mDataLoadProgress = finder.castView(view, R.id.data_load_progress, "field 'mDataLoadProgress'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields are null, so any access to them must happen between bind and unbind.
    super.unbind(target);

    target.mContainer = null;
    target.mBackView = null;
    target.mCloseView = null;
    target.mTitleView = null;
    target.rightImg = null;
    target.mDataLoadProgress = null;
    target.webView = null;
  }
}
