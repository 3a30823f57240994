/*
 * Binds LoginActivity's layout views into the activity's fields and wires their click and focus
 * callbacks, on top of what the base activity binder binds. bind runs the superclass binding
 * first. It then looks up each id through the Finder and casts the view to the field's type. For
 * views that have a handler, it attaches a listener that forwards to a method on the same target.
 * unbind mirrors this: it calls the superclass first, then nulls every field assigned in bind, so
 * the activity holds no view references afterwards.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.MyEditText;
import com.cyderix.newcar.view.TitleView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * super.bind runs first, so base-class fields are set before this activity's own. Each lookup
   * below then fails through the Finder if the layout lacks the id, and the error message names
   * the field and method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails fast when R.id.countdown is absent. castView converts the found View
    // to the declared field type and fails with the same description if the layout's view has
    // another class.
    target.countdown = finder.castView((View) finder.findRequiredView(source, R.id.countdown, "field 'countdown'"), R.id.countdown, "field 'countdown'");
    // Views that have both a field and a handler are looked up once into the shared local view, so
    // the field and the listener refer to the same instance.
    view = (View) finder.findRequiredView(source, R.id.validate_code, "field 'validateCode' and method 'getValidateCode'");
    target.validateCode = finder.castView(view, R.id.validate_code, "field 'validateCode'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // callback it posts, so a quick double tap reaches getValidateCode once; the clicked view
    // argument is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.getValidateCode();
      }
    });
    target.telEditText = finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'telEditText'"), R.id.tel, "field 'telEditText'");
    target.verificationCodeEditText = finder.castView((View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCodeEditText'"), R.id.verification_code, "field 'verificationCodeEditText'");
    target.telLayout = finder.castView((View) finder.findRequiredView(source, R.id.tel_layout, "field 'telLayout'"), R.id.tel_layout, "field 'telLayout'");
    target.verificationCodeLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_validate_code, "field 'verificationCodeLayout'"), R.id.layout_validate_code, "field 'verificationCodeLayout'");
    target.loginPasswordLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_login_password, "field 'loginPasswordLayout'"), R.id.layout_login_password, "field 'loginPasswordLayout'");
    target.telErrImage = finder.castView((View) finder.findRequiredView(source, R.id.tel_err, "field 'telErrImage'"), R.id.tel_err, "field 'telErrImage'");
    target.verificationCodeErrImage = finder.castView((View) finder.findRequiredView(source, R.id.verification_code_err, "field 'verificationCodeErrImage'"), R.id.verification_code_err, "field 'verificationCodeErrImage'");
    view = (View) finder.findRequiredView(source, R.id.password, "field 'password' and method 'OnLoginPasswordCick'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.OnLoginPasswordCick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'forgetPasswordOnCick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.forgetPasswordOnCick();
      }
    });
    // The phone field in the password section gets a focus listener instead of a click listener,
    // so it is not debounced.
    view = (View) finder.findRequiredView(source, R.id.password_tel, "field 'passwordTelEditText' and method 'passwordTelNumFocusChange'");
    target.passwordTelEditText = finder.castView(view, R.id.password_tel, "field 'passwordTelEditText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
          View p0, boolean p1) {
        // p1 is true when the field gains focus and false when it loses it, and it is forwarded
        // unchanged.
        target.passwordTelNumFocusChange(p1);
      }
    });
    target.newPasswordEditText = finder.castView((View) finder.findRequiredView(source, R.id.new_password, "field 'newPasswordEditText'"), R.id.new_password, "field 'newPasswordEditText'");
    target.passwordTelErrImage = finder.castView((View) finder.findRequiredView(source, R.id.password_tel_err, "field 'passwordTelErrImage'"), R.id.password_tel_err, "field 'passwordTelErrImage'");
    view = (View) finder.findRequiredView(source, R.id.new_password_show, "field 'newPasswordShow' and method 'showPasswordOnCick'");
    target.newPasswordShow = finder.castView(view, R.id.new_password_show, "field 'newPasswordShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.showPasswordOnCick();
      }
    });
    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
    target.thirdPartyLayout = finder.castView((View) finder.findRequiredView(source, R.id.login_third_party_layout, "field 'thirdPartyLayout'"), R.id.login_third_party_layout, "field 'thirdPartyLayout'");
    view = (View) finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'OKOnCick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.OKOnCick();
      }
    });
  }

  /**
   * Runs the base unbind first, then clears each field assigned in bind. The listeners set on the
   * views are left in place, and the cleared fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.countdown = null;
    target.validateCode = null;
    target.telEditText = null;
    target.verificationCodeEditText = null;
    target.telLayout = null;
    target.verificationCodeLayout = null;
    target.loginPasswordLayout = null;
    target.telErrImage = null;
    target.verificationCodeErrImage = null;
    target.password = null;
    target.forgetPassword = null;
    target.passwordTelEditText = null;
    target.newPasswordEditText = null;
    target.passwordTelErrImage = null;
    target.newPasswordShow = null;
    target.mTitleView = null;
    target.thirdPartyLayout = null;
    target.ok = null;
  }
}
