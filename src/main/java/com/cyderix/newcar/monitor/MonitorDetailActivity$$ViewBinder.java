/*
 * Wires the eleven TextView fields of a MonitorDetailActivity to the views in its inflated layout,
 * and later releases them. bind first delegates to the base activity's binder. Then, for each
 * field, it looks up the required view by resource id and casts it to TextView. The quoted field
 * name is what ButterKnife puts in its error if the view is missing or is of another type. unbind
 * mirrors this: it calls the parent, then nulls the same eleven fields so the activity stops
 * holding its views.
 */
package com.cyderix.newcar.monitor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class MonitorDetailActivity$$ViewBinder<T extends MonitorDetailActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binder runs first, so whatever it binds for BaseAppCompatActivity is in place
    // before this subclass's fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it holds the found view only until the cast assigns it
    // to its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_request_type, "field 'mTvRequestType'");
    target.mTvRequestType = (TextView) finder.castView(view, R.id.tv_request_type, "field 'mTvRequestType'");
    view = finder.findRequiredView(source, R.id.tv_request_url, "field 'mTvRequestUrl'");
    target.mTvRequestUrl = (TextView) finder.castView(view, R.id.tv_request_url, "field 'mTvRequestUrl'");
    view = finder.findRequiredView(source, R.id.tv_domain_ip, "field 'mTvDomainIp'");
    target.mTvDomainIp = (TextView) finder.castView(view, R.id.tv_domain_ip, "field 'mTvDomainIp'");
    view = finder.findRequiredView(source, R.id.tv_request_method, "field 'mTvRequestMethod'");
    target.mTvRequestMethod = (TextView) finder.castView(view, R.id.tv_request_method, "field 'mTvRequestMethod'");
    view = finder.findRequiredView(source, R.id.tv_response_code, "field 'mTvResponseCode'");
    target.mTvResponseCode = (TextView) finder.castView(view, R.id.tv_response_code, "field 'mTvResponseCode'");
    view = finder.findRequiredView(source, R.id.tv_time_consuming, "field 'mTvTimeConsuming'");
    target.mTvTimeConsuming = (TextView) finder.castView(view, R.id.tv_time_consuming, "field 'mTvTimeConsuming'");
    view = finder.findRequiredView(source, R.id.tv_request_header, "field 'mTvRequestHeader'");
    target.mTvRequestHeader = (TextView) finder.castView(view, R.id.tv_request_header, "field 'mTvRequestHeader'");
    view = finder.findRequiredView(source, R.id.tv_request_body, "field 'mTvRequestBody'");
    target.mTvRequestBody = (TextView) finder.castView(view, R.id.tv_request_body, "field 'mTvRequestBody'");
    view = finder.findRequiredView(source, R.id.tv_response_header, "field 'mTvResponseHeader'");
    target.mTvResponseHeader = (TextView) finder.castView(view, R.id.tv_response_header, "field 'mTvResponseHeader'");
    view = finder.findRequiredView(source, R.id.tv_response_body, "field 'mTvResponseBody'");
    target.mTvResponseBody = (TextView) finder.castView(view, R.id.tv_response_body, "field 'mTvResponseBody'");
    // The error view is bound like the others, although the activity writes to it only when a
    // record carries an error message.
    view = finder.findRequiredView(source, R.id.tv_request_error, "field 'mTvRequestError'");
    target.mTvRequestError = (TextView) finder.castView(view, R.id.tv_request_error, "field 'mTvRequestError'");
  }

  @Override public void unbind(T target) {
    // Clearing runs after the parent unbind. Each field nulled here is one set in bind, so a field
    // added to one method must also be added to the other.
    super.unbind(target);

    target.mTvRequestType = null;
    target.mTvRequestUrl = null;
    target.mTvDomainIp = null;
    target.mTvRequestMethod = null;
    target.mTvResponseCode = null;
    target.mTvTimeConsuming = null;
    target.mTvRequestHeader = null;
    target.mTvRequestBody = null;
    target.mTvResponseHeader = null;
    target.mTvResponseBody = null;
    target.mTvRequestError = null;
  }
}
