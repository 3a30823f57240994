/*
 * Wires the activity's layout views and UI callbacks into a ShareValidateCodeActivity. bind looks
 * up each view by resource id in the given source, casts it into the matching activity field, and
 * attaches click or focus listeners that forward to the activity's handlers. The base binder runs
 * first in both bind and unbind, so inherited fields are handled before these. unbind clears every
 * field that bind set, so it only makes sense after bind, and it leaves the listeners on the
 * views.
 */
package com.cyderix.newcar.module.user.user_setting_password.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class ShareValidateCodeActivity$$ViewBinder<T extends ShareValidateCodeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {

  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * layout. Every view listed here must therefore exist in activity_share_validate_code, and a
   * missing one stops binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    view = (View) finder.findRequiredView(source, R.id.validate_code, "field 'validateCode' and method 'getValidateCode'");
    target.validateCode = finder.castView(view, R.id.validate_code, "field 'validateCode'");
    // The debouncing listener ignores repeat clicks until the first has been handled. A rapid
    // double tap on the get-code button therefore starts only one countdown and one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getValidateCode();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tel, "field 'telEditText' and method 'telNumFocusChange'");
    target.telEditText = finder.castView(view, R.id.tel, "field 'telEditText'");
    // Only the focus state is passed on. The activity uses it to toggle the clear icon and to
    // validate when focus leaves the field.
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener(){
        @Override
        public void onFocusChange(
          View p0, boolean p1
        ){
          target.telNumFocusChange(p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCodeEditText' and method 'VerificationCodeFocusChange'");
    target.verificationCodeEditText = finder.castView(view, R.id.verification_code, "field 'verificationCodeEditText'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener(){
        @Override
        public void onFocusChange(
          View p0, boolean p1
        ){
          target.VerificationCodeFocusChange(p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tel_layout, "field 'telLayout'");
    target.telLayout = finder.castView(view, R.id.tel_layout, "field 'telLayout'");
    view = (View) finder.findRequiredView(source, R.id.verification_code_layout, "field 'verificationCodeLayout'");
    target.verificationCodeLayout = finder.castView(view, R.id.verification_code_layout, "field 'verificationCodeLayout'");
    view = (View) finder.findRequiredView(source, R.id.tel_err, "field 'telErrImage'");
    target.telErrImage = finder.castView(view, R.id.tel_err, "field 'telErrImage'");
    view = (View) finder.findRequiredView(source, R.id.verification_code_err, "field 'verificationCodeErrImage'");
    target.verificationCodeErrImage = finder.castView(view, R.id.verification_code_err, "field 'verificationCodeErrImage'");
    view = (View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = (View) finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'OKOnCick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    // OK uses the same debouncing, so a double tap sends at most one submit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OKOnCick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bind_phone_tips, "field 'bindPhoneTips'");
    target.bindPhoneTips = finder.castView(view, R.id.bind_phone_tips, "field 'bindPhoneTips'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // After the fields are nulled, the activity's null checks in the countdown tick and the SMS
    // callback see the views as gone.
    target.countdown = null;
    target.validateCode = null;
    target.telEditText = null;
    target.verificationCodeEditText = null;
    target.telLayout = null;
    target.verificationCodeLayout = null;
    target.telErrImage = null;
    target.verificationCodeErrImage = null;
    target.mTitleView = null;
    target.ok = null;
    target.bindPhoneTips = null;
  }
}
