/*
 * Screen where the user types a new password twice and confirms it. The type, phone number and
 * code arrive as intent extras (or from saved state) and are kept across recreation. The type
 * picks the title, and the phone number and code are passed on to ResetPasswordPresenter. Two text
 * watchers each check their own field against regex and enable OK only while both fields match it.
 * OK then checks that the two entries are equal before calling the presenter. The screen registers
 * itself in LoginActivityModel under a timestamped key, removes itself and cancels the request on
 * destroy, and calls exit on that model when the presenter reports success.
 */
package com.cyderix.newcar.module.user.user_setting_password.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_setting_password.contract.ResetPasswordContract;
import com.cyderix.newcar.module.user.user_setting_password.model.LoginActivityModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.ResetPasswordPresenter;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.view.TitleView;

import java.util.Date;

public class ResetPasswordActivity extends BaseAppCompatActivity implements ResetPasswordContract.View {
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.password)
    EditText passwordEditText;
    @Bind(R.id.password_again)
    EditText passwordAgainEditText;
    @Bind(R.id.password_show)
    CheckBox passwordShow;
    @Bind(R.id.password_again_show)
    CheckBox passwordAgainShow;
    @Bind(R.id.ok)
    Button ok;

    /**
     * Request code for startActivityForResult in openActivity, so a caller can match the result to
     * this screen.
     */
    public static final int START_RESET_PASSWORD_ACTIVITY = 10002;
    /**
     * Type values: RETRIEVE_PASSWORD is the default when the extra is missing; any value other
     * than these two leaves the title unset.
     */
    public static final int RETRIEVE_PASSWORD = 104;  //找回密码
    public static final int UPDATE_PASSWORD = 105;    //更新密码


    private String mobile;
    private String code;
    private int type;

    private ResetPasswordPresenter presenter;

    /**
     * Each flag is set by its own watcher, and both start false, so OK stays disabled until both
     * fields have been typed into.
     */
    private boolean passwordFlag = false;
    private boolean againPasswordFlag = false;

    /**
     * Key under which this instance is registered in LoginActivityModel; it is set in initData.
     */
    private String className = "";

    /**
     * Accepts 8 to 16 ASCII letters or digits, not all digits and not all letters. For example,
     * "abc12345" passes, "12345678" and "abcdefgh" fail a lookahead, and "abc1234" is too short.
     */
    private String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    /**
     * Starts the screen for a result under START_RESET_PASSWORD_ACTIVITY and passes the three
     * values as extras.
     */
    public static void openActivity(Activity activity, int type, String mobile, String code) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, START_RESET_PASSWORD_ACTIVITY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        Date d = new Date();
        // The key is the local class name plus "_" plus the current milliseconds. Two open
        // instances get different keys, so one's removal does not drop the other.
        className = getLocalClassName() + "_" + d.getTime();
        LoginActivityModel.getInstance().addActivity(this, className);

        presenter = new ResetPasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // Saved state wins over the intent, so values written in onSaveInstanceState survive
        // recreation. Missing keys fall back to RETRIEVE_PASSWORD and empty strings.
        if (bundle != null) {
            type = bundle.getInt("type", RETRIEVE_PASSWORD);
            mobile = bundle.getString("mobile", "");
            code = bundle.getString("code", "");
        } else {
            Bundle bundle1 = getIntent().getExtras();
            type = bundle1.getInt("type", RETRIEVE_PASSWORD);
            mobile = bundle1.getString("mobile", "");
            code = bundle1.getString("code", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same keys that onCreateBundle reads back.
        outState.putInt("type", type);
        outState.putString("mobile", mobile);
        outState.putString("code", code);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        if (type == RETRIEVE_PASSWORD) {
            mTitleView.setCenterTitleText(getString(R.string.retrieve_password));
        } else if (type == UPDATE_PASSWORD) {
            mTitleView.setCenterTitleText(getString(R.string.new_password));
        }
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        passwordEditText.addTextChangedListener(new PasswordTextWatcher());
        passwordAgainEditText.addTextChangedListener(new AgainPasswordTextWatcher());

        // Starts disabled. Here the bg_login_button_enabled drawable goes with the disabled state,
        // and bg_login_button with the enabled state.
        ok.setEnabled(false);
        ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
    }

    @OnClick(R.id.password_show)
    void showPasswordOnCick() {
        if (passwordShow.isChecked()) {
            //显示密码
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            //隐藏密码
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the visibility change.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    @OnClick(R.id.password_again_show)
    void showPasswordAgainOnCick() {
        if (passwordAgainShow.isChecked()) {
            //显示密码
            passwordAgainEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            //隐藏密码
            passwordAgainEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordAgainEditText.setSelection(passwordAgainEditText.getText().length());

    }

    @OnClick(R.id.ok)
    void OKOnCick() {
        // The button is enabled only when both fields match regex, so this check only has to catch
        // two valid but different entries.
        if (!passwordEditText.getText().toString().equals(passwordAgainEditText.getText().toString())) {
            //两次密码不一致
            errMsg(getString(R.string.err_reset_password));
        } else {
            // The mobile and code from the intent are passed through unchanged.
            presenter.resetPassword(passwordEditText.getText().toString(), mobile, code);
        }
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void errMsg(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public String getNewPassword() {
        // Always returns null; OKOnCick passes the password to the presenter directly.
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only this instance's key, then cancels any reset request still running.
        LoginActivityModel.getInstance().removeActivity(className);
        presenter.cancel();
    }

    @Override
    public void openMainActivity() {
        // Called by the presenter on completion; it delegates to exit on the same
        // LoginActivityModel this screen registered with.
        LoginActivityModel.getInstance().exit();
    }

    private class AgainPasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Rechecks only the second field and combines it with the first field's last flag. For
            // example, a valid first field and "abc" here give false, so OK is disabled.
            if (passwordAgainEditText.getText().toString().matches(regex)) {
                againPasswordFlag = true;
            } else {
                againPasswordFlag = false;
            }

            if (againPasswordFlag && passwordFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Mirror of the other watcher: each edit rechecks this field alone and reuses the
            // second field's stored flag.
            if (passwordEditText.getText().toString().matches(regex)) {
                passwordFlag = true;
            } else {
                passwordFlag = false;
            }
            if (againPasswordFlag && passwordFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishes without setting a result.
            finish();
        }
    }
}
